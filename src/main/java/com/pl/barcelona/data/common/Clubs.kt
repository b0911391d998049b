package com.pl.barcelona.data.common

import com.google.gson.annotations.SerializedName

/**
 * The IDs are plain Ints, so Gson leaves 0 for absent keys.
 */
data class Clubs(
    @SerializedName("barcelonaClub")
    val barcelonaClub: Int,
    @SerializedName("barcelonaGround")
    val barcelonaGround: Int,
    @SerializedName("barcelonaWomenClub")
    val barcelonaWomenClub: Int
)
