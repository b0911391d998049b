/*
 * Closed set of languages, each holding its two-letter code as id.
 */
package com.pl.barcelona.data.common

sealed class Language(val id: String) {
    object Catalan : Language("ca")
    object French : Language("fr")
    object Spanish : Language("es")
    object English : Language("en")
}
