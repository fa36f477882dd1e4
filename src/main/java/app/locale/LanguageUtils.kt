/*
 * Reads the device's first configured locale and returns it as a BCP 47 language tag for request
 * headers.
 */
package app.locale

import android.content.Context

object LanguageUtils {
    /** The language of the device's first locale, as the accept-language header wants it (e.g. "ar"). */
    fun getAcceptLanguage(context: Context): String = context.resources.configuration.locales[0].toLanguageTag()
}
