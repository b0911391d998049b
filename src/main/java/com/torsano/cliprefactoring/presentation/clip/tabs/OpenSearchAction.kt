/*
 * Builds search arguments from the clip key and the current clip, then starts the search screen
 * from the clips player. Clip state is read on each call, so the arguments follow whichever clip
 * is current at that moment.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.content.Context
import androidx.compose.runtime.State
import clip2.ClipKey
import meldedor.ClipViewState
import com.torsano.data.SearchScope
import com.torsano.domain.entities.SearchFrom
import com.torsano.ui.search.ClipSearchArgs
import com.torsano.ui.search.SearchActivity
import com.torsano.ui.search.SearchInput
import app.clip.viewmodel2.ClipTabsState

/**
 * Opens the clip search screen for the current clip.
 */
internal class OpenSearchAction(
    private val clipKey: ClipKey,
    private val viewState: ClipViewState,
    private val context: Context,
    private val clipState: State<ClipTabsState>,
) : () -> Unit {
    override fun invoke() {
        // The search opens with no query; only the collection from the key scopes it.
        val searchInput = SearchInput.EMPTY
        val searchScope = SearchScope(
            searchInput = searchInput,
            isForStories = false,
            collectionId = clipKey.collection,
        )
        // Null when no clip is current, so the search screen then gets no clip arguments. The
        // category is the first whose externalId equals the key's categoryId, or null if none
        // does.
        val selectedCategory = clipState.value.currentClip?.let { clip ->
            val category = clip.categories.firstOrNull { it.externalId == clipKey.categoryId }
            // The flag after isLive is true only when a primary action exists. The text, type
            // value and url that follow are null when it is absent.
            ClipSearchArgs(
                clip.id,
                clip.categories,
                clip.title,
                clip.initialized,
                clipKey.collection,
                category,
                clip.isLive,
                clip.primaryAction != null,
                clip.primaryAction?.text,
                clip.primaryAction?.type?.value,
                clip.primaryAction?.url,
                // This version's actions carry no deep link.
                null,
            )
        }

        SearchActivity.start(
            context = context,
            searchFrom = SearchFrom.CLIPS_PLAYER,
            scope = searchScope,
            analyticsContext = viewState.clipsByKey,
            clipParcel = selectedCategory,
        )
    }
}
