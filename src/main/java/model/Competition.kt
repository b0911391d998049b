/*
 * Gson model of a competition: id, abbreviation, description, level, source and nested AltIds, all
 * nullable, so absent JSON keys stay null.
 */
package model

import com.google.gson.annotations.SerializedName

data class Competition(
    @SerializedName("abbreviation")
    val abbreviation: String?,
    @SerializedName("altIds")
    val altIds: AltIds?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("source")
    val source: String?
)
