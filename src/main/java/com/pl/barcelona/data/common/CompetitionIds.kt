/*
 * Gson model with one Competitions value per environment, read from the JSON keys prod, stage,
 * test and dev.
 */
package com.pl.barcelona.data.common

import com.google.gson.annotations.SerializedName

data class CompetitionIds(
    @SerializedName("prod")
    val prod: Competitions,
    @SerializedName("stage")
    val stage: Competitions,
    @SerializedName("test")
    val test: Competitions,
    @SerializedName("dev")
    val dev: Competitions
)
