/*
 * Reacts to the clip the list now shows, which may be null. It stores the clip in the view model's
 * UI state, passes it to the tab controller and reports whether the list is empty. For a clip with
 * an id, it also builds the paging holder's event data and attaches providers for elapsed ad time
 * and seen clip ids.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel
import app.clip.screen.ClipListState
import clip2.ClipKey
import clip2.ClipModel
import meldedor.ClipViewState
import meldedor.EventData
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipTabController
import com.torsano.ui.search.SearchInput
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

internal class ClipSelectionHandler(
    private val viewModel: BraneTraViewModel,
    private val tabState: ClipTabController,
    private val onEmpty: (Boolean) -> Unit,
    private val pagingHolder: ClipViewState,
    private val clipKey: ClipKey,
    private val searchState: SearchInput,
    private val clipsState: State<ClipListState>,
) : (ClipModel?) -> Unit {
    override fun invoke(clip: ClipModel?) {
        viewModel.uiStateFlow.update { it.copy(currentClip = clip) }
        tabState(clip)

        val braneTra = clipsState.value.braneTra
        onEmpty(braneTra == null || braneTra.clips.isEmpty())

        clip?.let {
            // A non-null clip assumes the list state already holds a list, since it is read with
            // !!.
            val clips = clipsState.value.braneTra!!
            val clipTotal = clips.clips.size
            val isSoundOff =  clipsState.value.isMuted
            val clipListState = ElapsedTimeProvider(viewModel)
            val clipListModel = SeenClipIdsProvider(viewModel)

            // Clips without an id produce no event
            pagingHolder.currentEvent = if (it.id.isEmpty()) {
                null
            } else {
                pagingHolder.clipListState = clipListState
                pagingHolder.clipListModel = clipListModel
                EventData(
                    clip = it,
                    clipKey = clipKey,
                    search = searchState,
                    soundOff = isSoundOff,
                    clipTotal = clipTotal,
                    impressions = emptyList(),
                    clipsByKey = pagingHolder.clipsByKey,
                )
            }
        }
    }

}
