/*
 * Describes a fixture's gameweek: its id, the number read from the nested gameweek key, and its
 * season and competition phase.
 */
package app.football.model

import com.google.gson.annotations.SerializedName

data class Gameweek2(
    @SerializedName("compSeason")
    val compSeason: model.CompSeason?,
    @SerializedName("competitionPhase")
    val competitionPhase: model.CompetitionPhase?,
    @SerializedName("gameweek")
    val gameweek: Int?,
    @SerializedName("id")
    val id: Int?
)
