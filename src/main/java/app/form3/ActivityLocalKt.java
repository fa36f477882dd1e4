package app.form3;

import androidx.fragment.app.FragmentActivity;

import i0.CompositionLocalKt;
import i0.ProvidableCompositionLocal;

/**
 * Exposes the activity supplied to a form through composition.
 */
public final class ActivityLocalKt {

    public static final ProvidableCompositionLocal<FragmentActivity> getActivityLocal() {
        return activityLocal;
    }
    private static final ProvidableCompositionLocal<FragmentActivity> activityLocal;

    static {
        // The default factory throws, so reading this where no activity was provided fails instead
        // of yielding null.
        ProvidableCompositionLocal<FragmentActivity> companion = CompositionLocalKt.d(NoActivityProvider.instance);
        activityLocal = companion;
    }

}
