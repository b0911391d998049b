/*
 * Identifies a fixture's venue by id, name and city, each of which may be null.
 */
package app.football.model

import com.google.gson.annotations.SerializedName

data class Ground2(
    @SerializedName("city")
    val city: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
