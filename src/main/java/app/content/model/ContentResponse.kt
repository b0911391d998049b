package app.content.model

import U7.b_2

/**
 * Unlike the item models, content has no default and is non-null.
 */
data class ContentResponse(
    @b_2("content")
    val content: List<Article>
)
