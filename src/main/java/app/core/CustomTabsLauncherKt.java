/*
 * Opens a URL in a Custom Tab whose toolbar and navigation bar both use the app's primary colour,
 * resolved through the given context.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.alsavel.emergency.R;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTabsLauncherKt {
    public static final void openCustomTab(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        // Uri.parse does not validate the string, so a malformed url still reaches launchUrl.
        new CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary)).setNavigationBarColor(ContextCompat.getColor(context, R.color.colorPrimary)).build().launchUrl(context, Uri.parse(url));
    }
}
