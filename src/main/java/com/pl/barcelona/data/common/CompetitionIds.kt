package com.pl.barcelona.data.common

import com.google.gson.annotations.SerializedName

/**
 * Same environment layout as ClubIds; Gson leaves absent keys null.
 */
data class CompetitionIds(
    @SerializedName("prod")
    val prod: CompetitionCounts,
    @SerializedName("stage")
    val stage: CompetitionCounts,
    @SerializedName("test")
    val test: CompetitionCounts,
    @SerializedName("dev")
    val dev: CompetitionCounts
)
