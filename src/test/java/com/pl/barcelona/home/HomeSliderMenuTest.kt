package com.pl.barcelona.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.pl.barcelona.MainActivity
import com.pl.barcelona.nam.HomeViewModel
import com.pl.barcelona.nam_data.widgets.CollectionWidgetData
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

/** The home's slider menu (NAM page home-slider-menu on nam.server): its buttons show above the home's widgets, and a tap opens the button's link in the home's web view; the home leaves out a widget not shown to signed-out users. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeSliderMenuTest {

    /**
     * Bodies of every /graphql request, appended under the list's own lock on the server's thread;
     * the tests only look for substrings in them.
     */
    private val requests = mutableListOf<String>()

    /**
     * Builds one TEXT property object of a widget as JSON; name and value are spliced in without
     * escaping, so they must hold no quote or backslash.
     */
    private fun property(name: String, value: String) = "{\"label\":\"L\",\"name\":\"$name\",\"type\":\"TEXT\",\"value\":\"$value\"}"

    /**
     * Binds the fixed port and starts serving while the test instance is built; stopServer after
     * each test frees the port for the next instance, since a second bind to a port still in use
     * fails.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18094), 0).apply {
        createContext("/graphql") { exchange ->
            val request = exchange.requestBody.readBytes().decodeToString()
            synchronized(requests) { requests += request }
            // the home: a clips widget for signed-in users only
            val widgets = if ("\"identifier\":\"home-slider-menu\"" !in request)
                "{\"id\":\"c1\",\"identifier\":\"storyteller-clips\",\"version\":1,\"title\":\"Clips\",\"properties\":[" + property("displayForLoggedOut", "false") + "]}" else
                "{\"id\":\"b1\",\"identifier\":\"slider-menu-button\",\"version\":1,\"title\":\"Tickets\",\"properties\":[" +
                    property("freemiumButtonTitle", "Tickets") + "," + property("freemiumButtonLink", "https://tickets.example/season") + "," +
                    property("displayForLoggedOut", "true") + "]}"
            // The envelope is the same screen called "home" whichever page was asked for, so the
            // two answers differ only in their widget.
            val body = "{\"data\":{\"screen\":{\"id\":\"s1\",\"identifier\":\"home\",\"properties\":[],\"widgets\":[$widgets]}}}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The declared length is the byte count of the encoded body, not its character count;
            // a wrong length would cut the reply short or leave the client waiting.
            exchange.sendResponseHeaders(200, body.size.toLong())
            // Closing the response stream through use ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Depth-first search for the first view that is a Compose root, checking a view before its
     * children; null when the tree holds none yet, which the caller treats as "keep polling".
     */
    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The same depth-first walk as composeRoot, returning the first WebView in the tree, or null
     * when none is attached.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Returns the first node, parent before children, whose Text list has an entry equal to title
     * and which also has an OnClick action, so a plain label with the same text is not taken. The
     * test asks for "TICKETS" while the stub serves "Tickets", so it expects the label in upper
     * case.
     */
    private fun button(node: SemanticsNode, title: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null) node
        else node.children.firstNotNullOfOrNull { button(it, title) }

    @Test
    fun aWidgetThatIsNotForSignedOutUsersIsLeftOutOfTheirHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With the fragment as owner, ViewModelProvider returns the HomeViewModel instance that
        // HomeFragment already holds, not a new one.
        val home = ViewModelProvider(activity.supportFragmentManager.fragments.first { it is HomeFragment })[HomeViewModel::class.java]
        // Up to 1500 passes, each of 100 ms looper time plus 20 ms of real sleep, which gives the
        // stub's thread time to answer. The loop stops once a home request has been recorded and
        // loading is over.
        for (i in 0 until 1500) {
            if (requests.any { "\"identifier\":\"home\"" in it } && !home.isLoading.value) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The stub's only home widget has displayForLoggedOut false; with no user signed in, the
        // list must hold no CollectionWidgetData. On failure the message prints the list.
        assertTrue(home.currentWidgetList.toString(), !home.isLoading.value && home.currentWidgetList.none { it is CollectionWidgetData })
    }

    @Test
    fun aSliderMenuButtonShowsOnTheHomeAndOpensItsLink() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        // Compose lays the home list out when it is drawn
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        var tickets: SemanticsNode? = null
        // Each pass advances the looper and then draws the decor view onto the bitmap's canvas,
        // because the lazy list composes its items only when drawn. It then searches the fresh
        // semantics tree.
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.draw(canvas)
            tickets = composeRoot(root)?.let { button(it.semanticsOwner.rootSemanticsNode, "TICKETS") }
            if (tickets != null) break
            Thread.sleep(20)
        }
        // Checked after the loop so that, on a timeout, the failure message lists every recorded
        // request body.
        assertTrue(requests.toString(), requests.any { "\"identifier\":\"home-slider-menu\"" in it })
        // Runs the click action directly through semantics instead of sending touch events; the
        // first !! throws if the loop ended without finding the button.
        tickets!!.config[SemanticsActions.OnClick].action!!.invoke()
        var web: WebView? = null
        // At most 30 passes of 100 ms looper time, with no real sleep; each pass draws again
        // before looking for a WebView.
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.draw(canvas)
            web = webView(root)
            if (web != null) break
        }
        // lastLoadedUrl is Robolectric's record of the last URL passed to loadUrl; it must be the
        // button's freemiumButtonLink.
        assertEquals("https://tickets.example/season", shadowOf(web!!).lastLoadedUrl)
    }
}
