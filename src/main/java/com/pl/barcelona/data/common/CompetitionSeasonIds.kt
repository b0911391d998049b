package com.pl.barcelona.data.common

import com.google.gson.annotations.SerializedName

/**
 * Same shape as CompetitionIds, one Competitions per environment.
 */
data class CompetitionSeasonIds(
    @SerializedName("prod")
    val prod: Competitions,
    @SerializedName("stage")
    val stage: Competitions,
    @SerializedName("test")
    val test: Competitions,
    @SerializedName("dev")
    val dev: Competitions
)
