package api.response

/**
 * Paging of a list response: page count, page size, total entries and the offset of this page.
 */
data class PageInfoEntity(
    val numPages: Int,
    val limit: Int,
    val numEntries: Int,
    val offset: Int
)
