/*
 * Gson wrapper mapping the top-level content key to a list of Article.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class ContentResponse(
    @SerializedName("content")
    val content: List<Article>
)
