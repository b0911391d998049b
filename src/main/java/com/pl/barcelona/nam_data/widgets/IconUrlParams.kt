package com.pl.barcelona.nam_data.widgets

import com.bumptech.glide.d_2

data class IconUrlParams(
    val iconUrl: String
) : d_2(10) {
    /**
     * Prints only iconUrl, under the name Params instead of the class name.
     */
    override fun toString(): String = "Params(iconUrl=$iconUrl)"
}
