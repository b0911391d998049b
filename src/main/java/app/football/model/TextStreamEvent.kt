package app.football.model

import com.google.gson.annotations.SerializedName
import com.drametor.entities.footballdata.fixture.Time

/**
 * Id is declared non-null, but Gson skips Kotlin null checks, so a missing id may read as 0.
 */
data class TextStreamEvent(
    @SerializedName("id")
    var id : Int,
    @SerializedName("time")
    var time : Time?,
    @SerializedName("type")
    var type : String?,
    @SerializedName("text")
    var text : String?,
    @SerializedName("playerIds")
    var playerIds : List<Int>?,
) {

    // Time label followed by a minute mark, or empty when there is no time
    val formattedTime: String
        get() = time?.let { "${it.label}\u2019" } ?: ""
}
