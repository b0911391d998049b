/*
 * Gson model holding one Clubs set of numeric IDs per environment, read from the keys prod, stage,
 * test and dev.
 */
package com.pl.barcelona.data.common

import com.google.gson.annotations.SerializedName

data class ClubIds(
    @SerializedName("prod")
    val prod: Clubs,
    @SerializedName("stage")
    val stage: Clubs,
    @SerializedName("test")
    val test: Clubs,
    @SerializedName("dev")
    val dev: Clubs
)
