/*
 * Pairs a page URL with its current loading progress value.
 */
package link

data class LinkData(
    val url: String,
    val loadingProgress: Int,
)
