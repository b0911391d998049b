package feeds

import com.torsano.domain.clips.entities.Clip

/**
 * One loaded page of a clips feed. limit is the page size the feed is read in; 0 means the feed
 * is not paged.
 */
data class ClipFeed(
    val id: String,
    val braneTraName: String,
    val clips: List<Clip>,
    val cursor: String? = null,
    val hasTtl: Boolean = false,
    val ttl: Long = 0L,
    val totalCount: Int? = null,
    val offset: Int? = null,
    val autoplayEnabled: Boolean = true,
    val pageSize: Int = 0,
    val prefetchDistance: Int = 0,
    val itemCount: Int = 0,
    val isSearch: Boolean = false,
    val hasMore: Boolean = true,
) {
    val limit: Int
        get() = pageSize

    companion object {
        val EMPTY = ClipFeed(id = "", braneTraName = "", clips = emptyList(), hasMore = false)
    }
}
