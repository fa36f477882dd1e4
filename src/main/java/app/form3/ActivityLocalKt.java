/*
 * Exposes one static composition local for the current FragmentActivity; its default comes from
 * NoActivityProvider, so reading it where no activity was provided throws IllegalStateException.
 */
package app.form3;

import androidx.fragment.app.FragmentActivity;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ActivityLocalKt {

    public static final ProvidableCompositionLocal<FragmentActivity> getActivityLocal() {
        return activityLocal;
    }
    private static final ProvidableCompositionLocal<FragmentActivity> activityLocal;

    static {
        ProvidableCompositionLocal<FragmentActivity> companion = CompositionLocalKt.staticCompositionLocalOf(NoActivityProvider.instance);
        activityLocal = companion;
    }

}
