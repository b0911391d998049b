/*
 * Defines the immutable UI state for a followable category screen: the category, its search input,
 * the themes, the follow and dialog flags, the clip and story sub-states and the follow limits.
 * Only the category, search input, theme and settings theme must be given; everything else has
 * defaults, so a new state starts as not followed, with both dialogs hidden and empty clip and
 * story states.
 */
package app.followable

import meldedor.FollowableCategoriesLimitsHolder
import com.torsano.Storyteller
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.SortOrder
import com.torsano.ui.search.SearchFilter

data class ClipFollowableCategoryState(
    val category : StorytellerCategory,
    val searchInput: SearchInput,
    val theme: UiTheme.Theme,
    val settingsTheme: SettingsTheme?,
    val isFollowed : Boolean = false,
    val followableConfirmationDialogIsShowed : Boolean = false,
    val clipsState: ClipsState = ClipsState(),
    val storiesState: StoriesState = StoriesState(),
    val followableCategoriesLimitsHolder: FollowableCategoriesLimitsHolder = FollowableCategoriesLimitsHolder(),
    val limitDialogIsShowing : Boolean = false
    ) {

    companion object {

        /**
         * Sample state for previews. It uses the SDK's current theme when Storyteller.getTheme()
         * returns one; otherwise it builds a LIGHT_AND_DARK theme named "default". In either case
         * it takes the light variant, so previews always render light.
         */
        val Preview = ClipFollowableCategoryState(
                category = StorytellerCategory(
                    name = "Test Category",
                    displayTitle = "Test Category"
                ),
                searchInput = SearchInput(
                    "Preview Title",
                    SearchFilter(
                        SortOrder.DATE,
                    ),
                    true
                ),
                theme = (Storyteller.getTheme() ?: UiThemeBuilder().apply { name = "default" }
                    .toUiTheme(ThemeType.LIGHT_AND_DARK)).light,
                settingsTheme = null,
                clipsState = ClipsState(),
                storiesState = StoriesState(),
                followableCategoriesLimitsHolder = FollowableCategoriesLimitsHolder()
            )

        }


}
