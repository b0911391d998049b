package com.pl.barcelona.teams.team

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.StartLauncher
import com.pl.barcelona.core.view.EndReachedListener
import com.pl.barcelona.core.view.EndlessRecyclerView
import com.drametor.entities.content.news.ArticleItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pl.barcelona.teams.players.PlayersFragment
import com.pl.barcelona.teams.players.info.news.PlayerNewsFragment
import com.pl.barcelona.teams.players.info.videos.BeldaNixFragment
import views.VideoCategoryView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The team tab with its squad served (club.server): grouped by position; a player's tap opens his detail, which asks his bio by reference.
 * A player's link opens his pages with the info sheet collapsed under him.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TeamTabTest {

    /**
     * Appended under its own lock from the server's handler thread. The tests read it once the
     * awaited text has appeared.
     */
    private val requests = mutableListOf<String>()
    /**
     * When set before the activity starts, every video request gets a 404. Each test instance
     * starts with it false.
     */
    private var videosFail = false

    /**
     * Each bio carries a FOOTBALL_PERSON reference whose id equals the person id, so a lookup by
     * reference resolves to the same player. The group argument becomes the tag label.
     */
    private fun bio(person: Int, forename: String, surname: String, group: String) =
        "{\"id\":$person,\"forename\":\"$forename\",\"surname\":\"$surname\",\"nationality\":\"Uruguay\"," +
            "\"references\":[{\"type\":\"FOOTBALL_PERSON\",\"id\":$person}],\"tags\":[{\"label\":\"$group\"}]}"

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18093), 0).apply {
        createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            synchronized(requests) { requests += uri }
            // Routes on the full URI, query included. When no branch matches, the body is null and
            // the response is a 404.
            val body = when {
                uri.startsWith("/content/club/bio/en/?") -> "{\"content\":[" + bio(4321, "Marc", "Porter", "app-position-group-1") +
                    "," + bio(4322, "Jules", "Kane", "app-position-group-2") + "]}"
                uri == "/football/players/4322" -> "{\"id\":4322,\"metadata\":{}}"
                uri.startsWith("/football/stats/player/4322?") -> "{\"stats\":[]}"
                // Placed before the successful video branch, so the flag takes precedence over it.
                uri.startsWith("/content/club/video/en/?") && videosFail -> null
                uri.startsWith("/content/club/video/en/?") -> "{\"content\":[{\"id\":3001,\"type\":\"video\",\"title\":\"Highlights\"}]}"
                // his news, ten a page: a first page of ten, then a last one of two
                uri.startsWith("/content/club/text/en/?offset=0&") -> "{\"content\":[" + (0 until 10).joinToString(",") { "{\"id\":${5000 + it},\"type\":\"text\",\"title\":\"News $it\"}" } + "]}"
                // The second page, asked at offset 10, holds News 10 and News 11, which makes 12
                // items in all.
                uri.startsWith("/content/club/text/en/?offset=10&") -> "{\"content\":[" + (10 until 12).joinToString(",") { "{\"id\":${5000 + it},\"type\":\"text\",\"title\":\"News $it\"}" } + "]}"
                else -> null
            }?.toByteArray()
            // A length of -1 tells HttpServer that no body follows. That goes with the 404 sent
            // when no route matched.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Finds the first Compose root in depth-first order, or returns null if the tree has none.
     */
    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Returns the first node, searched depth-first, whose Text list includes name and that has an
     * OnClick action. This is the clickable card rather than a plain text inside it.
     */
    private fun card(node: SemanticsNode, name: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null) node
        else node.children.firstNotNullOfOrNull { card(it, name) }

    private fun textsOnceShown(root: View, text: String): List<String> {
        // Compose lays the lists out when they are drawn
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        var texts = emptyList<String>()
        // Up to 1500 rounds of 100 ms of looper time plus a draw and a read. It returns the last
        // texts read even if the text never showed, so callers assert themselves.
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.draw(canvas)
            texts = StartLauncher.visibleTexts(root)
            if (text in texts) break
            Thread.sleep(20)
        }
        return texts
    }

    @Test
    fun theTeamTabShowsItsSquadByPositionAndAPlayerOpensHisDetail() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_teams
        shadowOf(Looper.getMainLooper()).idle()
        // KANE is the last name in the squad, so its appearance means both groups are on screen.
        val texts = textsOnceShown(activity.window.decorView, "KANE")
        // Blank texts are dropped and everything from "Home" onward (the bottom navigation) is
        // cut. What remains is the squad in screen order: each group header followed by its
        // players' forename and surname, upper-cased.
        assertEquals(listOf("GOALKEEPERS", "MARC", "PORTER", "DEFENDERS", "JULES", "KANE"),
            texts.filter { it.isNotBlank() }.takeWhile { it != "Home" })

        // Invokes the card's click action directly instead of sending a touch event.
        composeRoot(activity.window.decorView)!!.let { card(it.semanticsOwner.rootSemanticsNode, "KANE")!! }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the started intent instead of launching the activity, so the detail
        // activity is built from it by hand below.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerDetailActivity::class.java.name, intent.component?.className)
        // The extra is the bio's person id 4322, read as an Int.
        assertEquals(4322, intent.getIntExtra("playerDetailId", 0))

        // the detail asks the player, his stats, then his bio by the player's reference
        val detail = Robolectric.buildActivity(PlayerDetailActivity::class.java, intent).setup().get()
        // URUGUAY comes only from the bio's nationality, so waiting for it waits for the
        // by-reference bio to load.
        val detailTexts = textsOnceShown(detail.window.decorView, "URUGUAY")
        // The reference is FOOTBALL_PERSON:4322 with the colon percent-encoded as %3A, asked with
        // limit 1.
        assertTrue(requests.toString(), "/content/club/bio/en/?offset=0&limit=1&references=FOOTBALL_PERSON%3A4322" in requests)
        assertTrue(detailTexts.toString(), "URUGUAY" in detailTexts)
    }

    @Test
    fun aPlayersLinkOpensHisPageWithTheInfoSheetCollapsed() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.handleDeepLink(Uri.parse("clubapp://players/4322"), false)
        assertTrue("Bio" in textsOnceShown(activity.window.decorView, "Bio"))
        // One more second of main-looper time, so posted work has run before the sheet's state is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val players = activity.supportFragmentManager.fragments.filterIsInstance<PlayersFragment>().single()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(players.binding.playerBottomSheet.root).state)
        // its peek, the sheet's tabs, shows above the bottom navigation
        val tabs = players.binding.playerBottomSheet.infoTabLayout
        // Gives the view's top y in window coordinates. The tabs' bottom edge must lie at or above
        // the navigation's top edge.
        val top = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        assertTrue(top(tabs) + tabs.height <= top(activity.binding.bottomNavigation))
        // the Videos tab's row: its title beside its thumbnail
        tabs.getTabAt(1)!!.select()
        textsOnceShown(activity.window.decorView, "Highlights")
        // The first child of more_videos is the row for the single video the server returns.
        val row = (players.requireView().findViewById<ViewGroup>(R.id.more_videos).getChildAt(0) as VideoCategoryView).binding
        val left = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[0] }
        // The title's left edge must be at or right of the thumbnail's right edge, meaning the two
        // sit side by side rather than stacked.
        assertTrue(left(row.videoTitle) >= left(row.videoPreviewImage) + row.videoPreviewImage.width)
    }

    @Test
    fun aPlayersNewsListAsksForItsNextPageAtItsEnd() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.handleDeepLink(Uri.parse("clubapp://players/4322"), false)
        textsOnceShown(activity.window.decorView, "Bio")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val players = activity.supportFragmentManager.fragments.filterIsInstance<PlayersFragment>().single()
        // Tab 2 is the news tab; its first page is the offset-0 request.
        players.binding.playerBottomSheet.infoTabLayout.getTabAt(2)!!.select()
        textsOnceShown(activity.window.decorView, "News 0")
        // the list lies whole in the page's scroll view: its end-reached listener stands for the scroll to its end
        val news = players.playerInfoAdapter().playerInfoFragment(2) as PlayerNewsFragment
        (EndlessRecyclerView::class.java.getDeclaredField("onLoadMore").apply { isAccessible = true }
            .get(news.binding.newsRecyclerView) as EndReachedListener).onEndReached()
        // News 11 is on the second page only, so it shows only once the listener has triggered the
        // offset-10 request.
        textsOnceShown(activity.window.decorView, "News 11")
        // The second request keeps limit=10, the same page size the first page filled.
        assertTrue(requests.toString(), requests.any { it.startsWith("/content/club/text/en/?offset=10&limit=10&") })
        // The widget's data must hold both pages in order, 12 items, with no repeat or gap.
        assertEquals((0 until 12).map { "News $it" }, (news.newsWidget.data as List<*>).map { (it as ArticleItem).title })
    }

    @Test
    fun aPlayersVideosThatFailToLoadShowTheErrorAndItsRetry() {
        // Set before the activity exists, so the first video request already fails.
        videosFail = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.handleDeepLink(Uri.parse("clubapp://players/4322"), false)
        textsOnceShown(activity.window.decorView, "Bio")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val players = activity.supportFragmentManager.fragments.filterIsInstance<PlayersFragment>().single()
        players.binding.playerBottomSheet.infoTabLayout.getTabAt(1)!!.select()
        // Waits for the error layout's Retry text to be shown.
        textsOnceShown(activity.window.decorView, "Retry")
        // Tab 1's fragment is the videos page, and its loading include holds both the error and
        // the loading layouts.
        val videos = (players.playerInfoAdapter().playerInfoFragment(1) as BeldaNixFragment).binding.loadingInclusion
        assertEquals(View.VISIBLE, videos.layoutError.visibility)
        // The loading layout must also be hidden, not just the error layout made visible.
        assertTrue(videos.layoutLoading.visibility != View.VISIBLE)
    }
}
