package app.clip.state

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.os.Looper
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import app.clip.mapping.BraneTraMapper
import clip.BraneTraEntity
import clip.ClipEntity
import clip2.ClipKey
import com.sun.net.httpserver.HttpServer
import com.torsano.cliprefactoring.data.remote.response.clip.ThumbnailsModel
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.StorytellerUserActivity.EventType
import di.DependencyGraph
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.builtins.ListSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The clip page's share: the chooser's callback reaches the clip share receiver, which logs the chosen target. */
@RunWith(RobolectricTestRunner::class)
class ClipShareTest {
    private val posted = CopyOnWriteArrayList<StorytellerUserActivity>()

    // the SDK's server (storyteller.server) is this machine: the SDK's sender (InteractionsDaemon) posts the activities
    private val server = URI(System.getProperty("storyteller.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/api/app/useractivity") { exchange ->
                val body = exchange.requestBody.reader().readText()
                posted += DependencyGraph.getInstance().json.decodeFromString(ListSerializer(StorytellerUserActivity.serializer()), body)
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun aTargetChosenInTheShareChooserIsLoggedAsTheClipsShareSuccess() {
        // The SDK's graph is one per process; earlier tests in this JVM left it on their own Application, whose
        // started activities and broadcasts this test would not see: this test's Application gets a fresh graph.
        DependencyGraph::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val graph = DependencyGraph.init(context)
        // the clip as the clip list loaded it into the clip cache
        val clip = ClipEntity(
            "c1", "c1", "Goal of the week", "", "https://media.example.org/c1.mp4", emptyList(), false, 0, false, false,
            ThumbnailsModel(), 0, 0, "https://links.example.org/clips/c1", null, null, emptyList(), 30, emptyList(), null, "goals", null,
        )
        val key = ClipKey("goals")
        graph.braneTraCacheStorage.get().clipFeeds[key] = BraneTraEntity("Goals", "", false, listOf(clip), false, null, 0, 1)

        ClipViewModel(BraneTraMapper.toClipModel(clip), key, null, null, null, 0, null).onShareClicked()
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)

        // the user picks an app: the chooser sends its callback (Android 15 keeps it under this key) with the chosen component
        val callback = IntentCompat.getParcelableExtra(chooser, "android.intent.extra.CHOOSER_RESULT_INTENT_SENDER", IntentSender::class.java)!!
        val chosen = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.example.chat", "org.example.chat.ShareActivity"))
        callback.sendIntent(context, 0, chosen, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        for (i in 1..600) if (posted.none { it.type == EventType.SHARE_SUCCESS }) Thread.sleep(50)

        val success = posted.single { it.type == EventType.SHARE_SUCCESS }
        assertEquals("c1", success.clipId)
        assertEquals("Goal of the week", success.clipTitle)
        assertEquals("org.example.chat/.ShareActivity", success.shareMethod)
        assertEquals("goals", success.collection)
        assertEquals("clip", success.playbackMode)
    }
}
