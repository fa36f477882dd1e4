package app.nav.home

import android.content.Context
import app.core.CustomTabsLauncherKt

/** Opens links outside the app's screens. */
object Navigator {
    /** An uploaded file's URL, in a custom tab. */
    @JvmStatic
    fun openUrl(context: Context, url: String) = CustomTabsLauncherKt.openCustomTab(context, url)
}
