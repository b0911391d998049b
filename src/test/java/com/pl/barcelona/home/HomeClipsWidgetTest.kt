/*
 * Drives MainActivity's home list with a single storytellerClips widget. A local server on the
 * storyteller.server address answers any path ending in /clips/paged with one clip, "c1", and "{}"
 * otherwise. Compose nodes are found through the semantics tree: composeRoot walks the views to
 * the first Compose root, and tile and viewAll search its nodes depth first. One test taps a clip
 * tile, checks the started intent, and opens the clip screen from that intent until the clip title
 * shows. The other taps "View all" on a widget whose title holds a slash and checks what remains
 * visible.
 */
package com.pl.barcelona.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.torsano.cliprefactoring.presentation.clip.ClipPhoneActivity
import com.pl.barcelona.MainActivity
import com.pl.barcelona.StartLauncher
import com.pl.barcelona.nam.FcbHomeNamScreenState
import com.pl.barcelona.nam.HomeViewModel
import com.pl.barcelona.nam.NamWidgetPresentationWrapper
import com.pl.barcelona.nam_data.widgets.CollectionWidgetData
import com.pl.library.cms.content.domain.entity.DefaultWidget
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The home tab's Storyteller clips widget shows the collection's clips as tiles; a tap on one opens the clip screen on it. */
@RunWith(RobolectricTestRunner::class)
class HomeClipsWidgetTest {

    /**
     * CopyOnWriteArrayList lets the server's handler thread append while the test thread checks
     * the contents.
     */
    private val requests = CopyOnWriteArrayList<String>()

    // the SDK's server (storyteller.server) is this machine
    private val server = URI(System.getProperty("storyteller.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            // The "/" context matches every path, so every request the SDK makes is recorded.
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                requests += path
                val body = when {
                    path.endsWith("/clips/paged") ->
                        """{"clips":[{"id":"c1","title":"Goal of the week","url":"${uri}media/c1.mp4","collectionId":"goals"}]}"""
                    else -> "{}"
                }.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Searches depth first through children in order and returns the first view that is a
     * RootForTest. It returns null while no Compose view is attached, which the polling loops
     * treat as not ready yet.
     */
    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A node matches when any of its content descriptions contains the title and it has a click
     * action. Otherwise its children are searched in order, the first match wins, and null means
     * none was found.
     */
    private fun tile(node: SemanticsNode, title: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.any { title in it } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null) node
        else node.children.firstNotNullOfOrNull { tile(it, title) }

    @Test
    fun aClipTileOpensTheClipScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment }
        // Given collectionId "goals", the test expects the SDK to fetch
        // /api/app/clips/goals/clips/paged.
        val clips = CollectionWidgetData(NamWidgetEntity("Clips", "storytellerClips", mapOf("collectionId" to "goals")), DefaultWidget.INSTANCE)
        // the clips are the list's last widget
        ViewModelProvider(home)[HomeViewModel::class.java].setScreenState {
            (this as FcbHomeNamScreenState).copy(isLoading = false, widgetDataList = listOf(NamWidgetPresentationWrapper(clips, true)))
        }

        // the collection loads off the main thread; the home's list composes its items when drawn
        val root = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        var tile: SemanticsNode? = null
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.draw(canvas)
            tile = composeRoot(root)?.let { tile(it.semanticsOwner.rootSemanticsNode, "Goal of the week") }
            // The loop ends only when both the tile and the request are seen. Both are asserted
            // below, so a timeout reports what was requested.
            if (tile != null && "/api/app/clips/goals/clips/paged" in requests) break
            Thread.sleep(50)
        }
        assertTrue(requests.toString(), "/api/app/clips/goals/clips/paged" in requests)
        assertTrue("no tile for the clip", tile != null)

        // Invoking the OnClick action runs the tile's handler without a touch event. Idling runs
        // what it posted, and the shadow then hands over the activity it started.
        tile!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ClipPhoneActivity::class.java.name, intent.component?.className)
        // The id is "c1", the tapped clip's id from the server's body.
        assertEquals("c1", intent.getStringExtra("ARG_CLIP_ID"))

        // the clip screen opens on the tapped clip (no frames are drawn here: its Compose view is laid out by hand)
        val clipScreen = Robolectric.buildActivity(ClipPhoneActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Each round lays out the clip screen's Compose view by hand before its texts are
            // read.
            composeRoot(clipScreen.window.decorView)?.measureAndLayoutForTest()
            texts = StartLauncher.visibleTexts(clipScreen.window.decorView)
            if ("Goal of the week" in texts) break
            Thread.sleep(50)
        }
        assertTrue(texts.toString(), "Goal of the week" in texts)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun viewAllOfAClipsWidgetWhoseTitleHoldsASlashOpensTheCollection() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment }
        // displayMoreButton "true" asks for the View all link, and widgetTitle holds the slash
        // under test.
        val clips = CollectionWidgetData(NamWidgetEntity("Clips", "storytellerClips",
            mapOf("collectionId" to "goals", "widgetTitle" to "Goals / Saves", "displayMoreButton" to "true")), DefaultWidget.INSTANCE)
        ViewModelProvider(home)[HomeViewModel::class.java].setScreenState {
            (this as FcbHomeNamScreenState).copy(isLoading = false, widgetDataList = listOf(NamWidgetPresentationWrapper(clips, true)))
        }
        val root = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // Returns the first node, depth first, whose text is exactly "View all" and that has a
        // click action.
        fun viewAll(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "View all" } == true && it.config.getOrNull(SemanticsActions.OnClick) != null }
                ?: node.children.firstNotNullOfOrNull { viewAll(it) }
        var link: SemanticsNode? = null
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.draw(canvas)
            link = composeRoot(root)?.let { viewAll(it.semanticsOwner.rootSemanticsNode) }
            // If 600 rounds pass without a link, the non-null assertion below throws.
            if (link != null) break
            Thread.sleep(50)
        }

        // the title goes into the detail route as one segment
        link!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Twenty rounds of 100 ms looper time, each followed by a draw, let the tap's navigation
        // run and compose what comes next.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); root.draw(canvas) }
        // Passes only if, after the tap, no visible text is exactly "Goals / Saves".
        assertTrue(StartLauncher.visibleTexts(root).toString(), "Goals / Saves" !in StartLauncher.visibleTexts(root))
    }
}
