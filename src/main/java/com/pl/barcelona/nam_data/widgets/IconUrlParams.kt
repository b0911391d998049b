/*
 * Carries one widget's icon URL and prints it under the label Params.
 */
package com.pl.barcelona.nam_data.widgets


data class IconUrlParams(
    val iconUrl: String
) {
    override fun toString(): String = "Params(iconUrl=$iconUrl)"
}
