package com.pl.barcelona.data.common

import com.google.gson.annotations.SerializedName

/**
 * Same shape as CompetitionIds, one CompetitionCounts per environment.
 */
data class CompetitionSeasonIds(
    @SerializedName("prod")
    val prod: CompetitionCounts,
    @SerializedName("stage")
    val stage: CompetitionCounts,
    @SerializedName("test")
    val test: CompetitionCounts,
    @SerializedName("dev")
    val dev: CompetitionCounts
)
