/*
 * Holds one immutable snapshot of the clip tabs screen, covering loading, error and empty-feed
 * flags, the current clip, bottom-sheet state, mute and search settings, and theming. As a data
 * class it is changed by copying with new values, not by mutation.
 */
package app.clip.viewmodel2

import app.pager.BottomSheetState
import categories.CategorySettings
import clip2.BraneTraModel
import clip2.ClipModel
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.theme.builders.UiTheme
import feed.ClipFeedType

data class ClipTabsState(
    val isLoading: Boolean,
    val isError: Boolean,
    val isFeedEmpty: Boolean,
    val error: StorytellerError?,
    val braneTraModel: BraneTraModel?,
    val theme: UiTheme.Theme,
    val currentClip: ClipModel?,
    val bottomSheetState: BottomSheetState,
    val isPrimaryButtonClicked: Boolean,
    val settingsTheme: SettingsTheme?,
    val isMuted: Boolean,
    val followCategoryStatusModel: CategorySettings,
    val currentTabType: ClipFeedType,
    val isSearchEnabled: Boolean,
)
