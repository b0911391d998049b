/*
 * Gives a ViewModelProvider the LikeViewModel built from the repository, scope, clip and tracker
 * passed at construction.
 */
package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.clips2.ClipIdCacheWriter
import app.interactions.Sink
import com.torsano.data.ClipsScope
import com.torsano.domain.clips.entities.Clip
import likes.LikeViewModel

/** Makes the [LikeViewModel] of one clip. */
class LikeViewModelFactory(
    private val repository: ClipIdCacheWriter,
    private val scope: ClipsScope,
    private val clip: Clip,
    private val tracker: Sink,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: a LikeViewModel is returned whatever modelClass is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LikeViewModel(repository, scope, clip, tracker) as T
}
