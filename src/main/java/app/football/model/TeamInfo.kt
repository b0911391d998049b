package app.football.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves keys missing from the JSON null.
 */
data class TeamInfo(
    @SerializedName("altIds")
    val altIds: model.AltIds?,
    @SerializedName("club")
    val club: model.Club?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("shortName")
    val shortName: String?,
    @SerializedName("teamType")
    val teamType: String?
)

/** The name that the team mappers use for this model. */
typealias TeamInfo2 = TeamInfo
