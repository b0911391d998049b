package app.clip.state

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import categories.CategoryLimitRule
import clip2.ClipKey
import clip2.ClipModel
import com.torsano.cliprefactoring.data.remote.response.clip.ThumbnailsModel
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity.EventType
import di.DependencyGraph
import meldedor.FollowableCategoriesLimitsHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The clip page's follow button, through the page's view model as clipScreen builds it from the app's graph. */
@RunWith(RobolectricTestRunner::class)
class ClipFollowTest {
    private lateinit var graph: DependencyGraph

    @Before
    fun setUp() {
        DependencyGraph.init(ApplicationProvider.getApplicationContext())
        graph = DependencyGraph.getInstance()
        graph.interactionService.get().activityDeque.clear()
    }

    private fun page(clipId: String, category: String) = ClipViewModel(
        ClipModel(
            id = clipId, externalId = clipId, title = "A clip", playcardUrl = "", url = "", isAd = false, isLive = false,
            categories = listOf(StorytellerCategory(name = category, externalId = category, showInClips = true, isFollowable = true)),
            thumbnails = ThumbnailsModel(), eyebrow = null,
        ),
        ClipKey("goals"), null, null, null, 0, null,
    )

    private fun reported() = graph.interactionService.get().activityDeque.map { it.type }

    @Test
    fun atTheFollowLimitTheLimitDialogOpensAndNothingIsFollowed() {
        val viewModel = page("c1", "club")
        // The server says the category's follows are limited (limit key "5"), and the settings hold that limit.
        viewModel.setFollowable(
            FollowableCategoriesLimitsHolder(
                mapOf("default" to CategoryLimitRule(isUnlimited = false, limitKey = "5")),
                mapOf("5" to SettingsTheme.Behavior.FollowableCategoryLimit(label = "You follow 5 teams")),
            )
        )
        viewModel.onFollowClicked()
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.uiStateFlow.value
        assertTrue(state.followableLimitDialogIsShowed)
        assertFalse(state.actions.isClipCached)
        assertFalse(graph.userManager.get().followedCategoriesStore.followedCategories().contains("club"))
        assertTrue(EventType.FOLLOWABLE_CATEGORY_LIMIT_SHOWN in reported())
        assertFalse(EventType.FOLLOW_BUTTON_TAPPED in reported())

        viewModel.dismissFollowLimitDialog()
        assertFalse(viewModel.uiStateFlow.value.followableLimitDialogIsShowed)
    }

    @Test
    fun aFollowedCategoryIsUnfollowedOnlyOnceTheUserConfirms() {
        val viewModel = page("c2", "team")
        viewModel.onFollowClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.uiStateFlow.value.actions.isClipCached)
        assertTrue(graph.userManager.get().followedCategoriesStore.followedCategories().contains("team"))
        assertTrue(EventType.FOLLOW_BUTTON_TAPPED in reported())

        viewModel.onUnfollowClicked()
        assertTrue(viewModel.uiStateFlow.value.followableConfirmationDialogIsShowed)
        assertTrue(viewModel.uiStateFlow.value.actions.isClipCached)

        viewModel.handleUnFollowConfirmation()
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.uiStateFlow.value
        assertFalse(state.followableConfirmationDialogIsShowed)
        assertFalse(state.actions.isClipCached)
        assertFalse(graph.userManager.get().followedCategoriesStore.followedCategories().contains("team"))
        assertTrue(EventType.UNFOLLOW_BUTTON_TAPPED in reported())
    }
}
