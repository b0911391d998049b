package likes

import androidx.lifecycle.ViewModel
import app.clips2.ClipIdCacheWriter
import app.interactions.Sink
import com.torsano.data.ClipsScope
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One clip's like on the TV screen: liked clips are kept in the SDK's liked clip ids (as the clip
 * page keeps them), and each like or unlike is reported.
 */
class LikeViewModel(
    private val repository: ClipIdCacheWriter,
    private val scope: ClipsScope,
    private val clip: Clip,
    private val tracker: Sink,
) : ViewModel() {
    private val liked = MutableStateFlow(clip.didLike || clip.id in repository.clipIds)
    private val count = MutableStateFlow(clip.likeCount)

    /** Likes are kept locally, so no like waits on the server. */
    val isLikePending: StateFlow<Boolean> = MutableStateFlow(false)
    val likeCount: StateFlow<Int> = count
    val isLiked: StateFlow<Boolean> = liked

    fun toggleLike() {
        val isLike = !liked.value
        if (isLike) repository.addClipIds(setOf(clip.id)) else repository.clipIds.remove(clip.id)
        liked.value = isLike
        // A clip without a count (negative) keeps none.
        if (count.value >= 0) count.value = (count.value + if (isLike) 1 else -1).coerceAtLeast(0)
        tracker.report(
            StorytellerUserActivity(
                type = if (isLike) StorytellerUserActivity.EventType.LIKED_CLIP else StorytellerUserActivity.EventType.UNLIKED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                collection = scope.collectionId,
                isLive = clip.isLive,
            )
        )
    }
}
