/*
 * Drives the clip page's view model through follow, unfollow and like. It checks the view model's
 * UI state, the followed-category store in the shared dependency graph and the activities the SDK
 * posts. A local HttpServer on the storyteller.server host and port records the type of each
 * posted activity into posted, and reported polls that list. Tests build the page with page() and
 * idle the main looper after clicks, so work posted there runs before state is read.
 */
package app.clip.state

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import categories.CategoryLimitRule
import clip2.ClipKey
import clip2.ClipModel
import com.sun.net.httpserver.HttpServer
import com.torsano.cliprefactoring.data.remote.response.clip.ThumbnailsModel
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.StorytellerUserActivity.EventType
import di.DependencyGraph
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.builtins.ListSerializer
import meldedor.FollowableCategoriesLimitsHolder
import org.junit.After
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
    /**
     * Set in setUp; the server's handler thread also reads it to get the JSON decoder.
     */
    private lateinit var graph: DependencyGraph
    /**
     * A copy-on-write list, because the server thread appends while the test thread reads.
     */
    private val posted = CopyOnWriteArrayList<EventType>()

    // the SDK's server (storyteller.server) is this machine: the SDK's sender (InteractionsDaemon) posts the activities
    private val server = URI(System.getProperty("storyteller.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/api/app/useractivity") { exchange ->
                val body = exchange.requestBody.reader().readText()
                // only this class's clips' categories: another test's activities may still reach this server
                posted += graph.json.decodeFromString(ListSerializer(StorytellerUserActivity.serializer()), body)
                    .filter { it.currentCategory?.externalId in setOf("club", "team") }.map { it.type }
                // A length of -1 sends no response body; closing the exchange then ends the
                // sender's request.
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            // The server starts when JUnit constructs the test instance, which happens before each
            // test. stopServer closes it after each test with no delay.
            start()
        }
    }

    @Before
    fun setUp() {
        DependencyGraph.init(ApplicationProvider.getApplicationContext())
        graph = DependencyGraph.getInstance()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * A followable clip whose only category has name and external id both set to category. The
     * handler's filter keeps activities by that external id, so only club and team pages count.
     */
    private fun page(clipId: String, category: String) = ClipViewModel(
        ClipModel(
            id = clipId, externalId = clipId, title = "A clip", playcardUrl = "", url = "", isAd = false, isLive = false,
            categories = listOf(StorytellerCategory(name = category, externalId = category, showInClips = true, isFollowable = true)),
            thumbnails = ThumbnailsModel(), eyebrow = null,
        ),
        ClipKey("goals"), null, null, null, 0, null,
    )

    /** The activities posted to the server, once [type] is among them (or after 30 s). */
    private fun reported(type: EventType): List<EventType> {
        // This waits 50 ms up to 600 times, about 30 s. It returns posted whether or not the type
        // arrived, so the caller's assertion decides the outcome.
        for (i in 1..600) if (type !in posted) Thread.sleep(50)
        return posted
    }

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
        // With the limits holder set above, this tap opens the limit dialog and does not follow.
        viewModel.onFollowClicked()
        // Runs what the click posted to the main looper before the state and stores are read.
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.uiStateFlow.value
        assertTrue(state.followableLimitDialogIsShowed)
        assertFalse(state.actions.isClipCached)
        // isClipCached stays false and the store lacks club, so no follow took place.
        assertFalse(graph.userManager.get().followedCategoriesStore.followedCategories().contains("club"))
        assertTrue(EventType.FOLLOWABLE_CATEGORY_LIMIT_SHOWN in reported(EventType.FOLLOWABLE_CATEGORY_LIMIT_SHOWN))
        // This is checked only after the limit activity arrived, so a follow-tap activity sent
        // alongside it would already be in posted.
        assertFalse(EventType.FOLLOW_BUTTON_TAPPED in posted)

        // Closing the dialog takes effect at once, with no looper idle.
        viewModel.dismissFollowLimitDialog()
        assertFalse(viewModel.uiStateFlow.value.followableLimitDialogIsShowed)
    }

    @Test
    fun aFollowedCategoryIsUnfollowedOnlyOnceTheUserConfirms() {
        val viewModel = page("c2", "team")
        // No limits holder is set here, so the tap follows straight away. The test reads
        // isClipCached as the followed flag, and the store gains team.
        viewModel.onFollowClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.uiStateFlow.value.actions.isClipCached)
        assertTrue(graph.userManager.get().followedCategoriesStore.followedCategories().contains("team"))
        assertTrue(EventType.FOLLOW_BUTTON_TAPPED in reported(EventType.FOLLOW_BUTTON_TAPPED))

        // Unfollow only opens the confirmation dialog; the category stays followed until the
        // handler confirms.
        viewModel.onUnfollowClicked()
        assertTrue(viewModel.uiStateFlow.value.followableConfirmationDialogIsShowed)
        assertTrue(viewModel.uiStateFlow.value.actions.isClipCached)

        viewModel.handleUnFollowConfirmation()
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.uiStateFlow.value
        assertFalse(state.followableConfirmationDialogIsShowed)
        assertFalse(state.actions.isClipCached)
        assertFalse(graph.userManager.get().followedCategoriesStore.followedCategories().contains("team"))
        assertTrue(EventType.UNFOLLOW_BUTTON_TAPPED in reported(EventType.UNFOLLOW_BUTTON_TAPPED))
    }

    @Test
    fun aClipLikedBeforeOpensLikedAndATapUnlikesIt() {
        // Seeding the liked-clip cache before the page is built makes the page open as liked.
        val likedClips = graph.clipIdCacheWriter.get()
        likedClips.addClipIds(setOf("c3"))
        val viewModel = page("c3", "club")
        assertTrue(viewModel.uiStateFlow.value.actions.isClipLiked)

        // The like tap toggles synchronously: state and cache are checked with no looper idle.
        viewModel.onLikeClicked()
        assertFalse(viewModel.uiStateFlow.value.actions.isClipLiked)
        assertFalse("c3" in likedClips.clipIds)
    }
}
