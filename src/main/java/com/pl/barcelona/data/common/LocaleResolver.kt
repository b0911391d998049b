/*
 * Picks a language code from the device's first configured locale and falls back to "en" when that
 * language is not one of the four supported codes.
 */
package com.pl.barcelona.data.common

import android.content.res.Resources

class LocaleResolver(private val resources: Resources) {

    companion object {
        const val DEFAULT_LOCALE = "en"
        val SUPPORTED_LOCALES = arrayOf(DEFAULT_LOCALE, "es", "ca", "fr")
    }

    fun getCurrentLocale() = resources
        .configuration
        .locales
        .get(0)
        .let {
            // Only the language part is compared, so es-MX gives "es" while de gives "en".
            if (SUPPORTED_LOCALES.contains(it.language)) {
                it.language
            } else {
                DEFAULT_LOCALE
            }
        }
}
