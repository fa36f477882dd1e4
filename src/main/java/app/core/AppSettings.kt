/*
 * Opens the app's store listing by package name; the new-task flag lets a non-Activity context
 * start it.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The app's page in the store, where a newer version is installed from. */
object AppSettings {
    fun open(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
