/*
 * Wraps a nullable, reassignable list of text stream events read from JSON.
 */
package app.football.model

import com.google.gson.annotations.SerializedName
import com.drametor.entities.ContentList

data class TextStream(
    @SerializedName("events")
    var events: ContentList<TextStreamEvent>?
)
