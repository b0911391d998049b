/*
 * Gson model of a club's id, name, short name and abbreviation, each nullable.
 */
package model

import com.google.gson.annotations.SerializedName

data class Club(
    @SerializedName("abbr")
    val abbr: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("shortName")
    val shortName: String?
)
