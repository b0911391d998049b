package app.stories

import com.torsano.ui.list.StoryListData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The story list that StoriesRepository publishes after each load (ad stories left out).
 */
class NativeSsoActions {
    val listData = MutableStateFlow(StoryListData.EMPTY)
}
