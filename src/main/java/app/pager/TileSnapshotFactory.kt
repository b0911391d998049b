package app.pager

import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.MutableStateFlow

/** The story pager's session state: the mute flag it opened with, its play-time stopwatch and the active page. */
class TileSnapshotFactory(val viewModel: StoryViewModel) {
    var isMuted = false

    val stopwatch = Stopwatch()

    val activePageFlow = MutableStateFlow<Page?>(null)

    /** Time the pager is shown: elapsed holds the finished stretches, startedAt the running one's start. */
    class Stopwatch {
        var isRunning = false
        var startedAt = 0L
        var elapsed = 0L
    }
}
