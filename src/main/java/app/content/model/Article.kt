package app.content.model

import U7.b_2

/**
 * Every field defaults to null, so any may be absent.
 */
data class Article(
    @b_2("imageUrl")
    val imageUrl: String? = null,
    @b_2("onDemandUrl")
    val onDemandUrl: String? = null,
    @b_2("summary")
    val summary: String? = null,
    @b_2("author")
    val author: String? = null,
    @b_2("leadMedia")
    val leadMedia: LeadMedia? = null,
    @b_2("body")
    val body: String? = null
) : ContentItem()
