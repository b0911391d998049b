/*
 * Picks one of four fixed locales by matching the device default's language, and falls back to
 * English when none of them match.
 */
package api.response

import java.util.Locale

object LocaleResolver {

    val supportedLocales = listOf(
        Locale.forLanguageTag("en"),
        Locale.forLanguageTag("fr"),
        Locale.forLanguageTag("es"),
        Locale.forLanguageTag("ca")
    )

    fun resolveLocale(): Locale {
        // Only the language is compared, so a default of fr-CA still matches the fr entry.
        return supportedLocales.firstOrNull { locale ->
            locale.language == Locale.getDefault().language
        } ?: Locale.forLanguageTag("en")
    }

}
