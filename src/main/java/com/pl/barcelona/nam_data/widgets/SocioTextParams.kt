/*
 * Holds four display texts and a greeting switch for one widget, with a toString that prints every
 * field under the label Params.
 */
package com.pl.barcelona.nam_data.widgets


data class SocioTextParams(
    val socioText: String,
    val premiumText: String,
    val freemiumText: String,
    val loggedOutText: String,
    val displayGreeting: Boolean
) {
    override fun toString(): String =
        "Params(socioText=$socioText, premiumText=$premiumText, freemiumText=$freemiumText, " +
            "loggedOutText=$loggedOutText, displayGreeting=$displayGreeting)"
}
