/*
 * Describes the full state of a clip list screen as one immutable value.
 */
package app.clip.screen

import clip2.BraneTraModel
import clip2.ClipKey
import clip2.ClipModel
import com.torsano.cliprefactoring.presentation.clip.list.LoadState as LoadingState
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.settings.entities.ClipPagingConfig

/**
 * As a data class it gets value equality and copy(), so an update makes a new instance with only
 * the changed fields replaced. currentClip, braneTra, pagingConfig and settingsTheme may be null;
 * every other field always holds a value.
 */
data class ClipListState(
    val clipKey: ClipKey,
    val currentClip: ClipModel?,
    val braneTra: BraneTraModel?,
    val isLoading: Boolean,
    val isError: Boolean,
    val error: String,
    val isRefreshing: Boolean,
    val canPaginate: Boolean,
    val listState: LoadingState,
    val pagingConfig: ClipPagingConfig?,
    val settingsTheme: SettingsTheme?,
    val theme: UiTheme.Theme,
    val openedReason: OpenedReason,
    val closedReason: ClosedReason,
    val customAttributesEventsSize: Int,
    val isMuted: Boolean,
    val unViewedClipCount: Int,
    val lastUnviewedClipIndex: Int,
    val lastPageHadUnviewedClips: Boolean,
)
