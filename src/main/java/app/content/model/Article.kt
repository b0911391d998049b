/*
 * Gson-mapped article, a ContentItem2 whose image, on-demand URL, summary, author, lead media and
 * body are each nullable and default to null when the JSON omits them.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class Article(
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("onDemandUrl")
    val onDemandUrl: String? = null,
    @SerializedName("summary")
    val summary: String? = null,
    @SerializedName("author")
    val author: String? = null,
    @SerializedName("leadMedia")
    val leadMedia: LeadMedia? = null,
    @SerializedName("body")
    val body: String? = null
) : ContentItem2()
