/*
 * Declares the clip feed operations: paged loading by key, search, fetching a single clip, and
 * reading or changing the follow state of a category. The loads, search, fetch and follow-state
 * read return an OperationResult. Follow and unfollow return nothing, and containsViewedClips
 * answers without suspending.
 */
package app.tornerix

import categories.CategorySettings
import clip.BraneTraEntity
import clip.ClipEntity
import clip2.ClipKey
import com.torsano.remote.common.result.OperationResult
import com.torsano.ui.search.SearchInput

/** The clip feeds' data source, as app.clip.feed.BraneTraRepository implements it. */
interface ClipDataSource {
    suspend fun loadClips(page: Int, clipsKey: ClipKey, clipId: String?, shouldRefresh: Boolean): OperationResult<BraneTraEntity>

    suspend fun searchClips(input: SearchInput): OperationResult<BraneTraEntity>

    suspend fun followCategory(id: String, category: String?)

    suspend fun fetchClip(clipId: String): OperationResult<ClipEntity>

    suspend fun getCategoryFollowStatus(): OperationResult<CategorySettings>

    fun containsViewedClips(clipId: String): Boolean

    suspend fun unfollowCategory(id: String, category: String?)
}
