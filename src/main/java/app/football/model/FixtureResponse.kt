/*
 * Holds one fixture as Gson reads it from JSON, binding each property to its @SerializedName key
 * and reading nested objects such as clock, gameweek, ground, kickoff and teams into their own
 * model classes. Every property is nullable, so a missing or null key leaves that property null
 * instead of failing the parse.
 */
package app.football.model

import com.google.gson.annotations.SerializedName
import model.AltIds
import model.Clock
import app.football.model.Gameweek2
import app.football.model.Ground2
import app.football.model.HalfTimeScore
import app.football.model.Kickoff2
import app.football.model.ProvisionalKickoff
import app.football.model.TeamScore
import app.football.model.TicketMetadata

/**
 * events, matchOfficials, penaltyShootouts and teamLists are List<Any>, so Gson fills them with
 * generic maps, lists, strings, booleans and Double numbers rather than typed objects.
 */
data class FixtureResponse(
    @SerializedName("altIds")
    val altIds: AltIds?,
    @SerializedName("attendance")
    val attendance: Int?,
    @SerializedName("clock")
    val clock: Clock?,
    @SerializedName("events")
    val events: List<Any>?,
    @SerializedName("extraTime")
    val extraTime: Boolean?,
    @SerializedName("fixtureType")
    val fixtureType: String?,
    @SerializedName("gameweek")
    val gameweek: Gameweek2?,
    @SerializedName("ground")
    val ground: Ground2?,
    @SerializedName("halfTimeScore")
    val halfTimeScore: HalfTimeScore?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("kickoff")
    val kickoff: Kickoff2?,
    @SerializedName("matchOfficials")
    val matchOfficials: List<Any>?,
    @SerializedName("metadata")
    val metadata: TicketMetadata?,
    @SerializedName("outcome")
    val outcome: String?,
    @SerializedName("penaltyShootouts")
    val penaltyShootouts: List<Any>?,
    @SerializedName("phase")
    val phase: String?,
    @SerializedName("provisionalKickoff")
    val provisionalKickoff: ProvisionalKickoff?,
    @SerializedName("replay")
    val replay: Boolean?,
    @SerializedName("shootout")
    val shootout: Boolean?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("teamLists")
    val teamLists: List<Any>?,
    @SerializedName("teams")
    val teams: List<TeamScore>?
)
