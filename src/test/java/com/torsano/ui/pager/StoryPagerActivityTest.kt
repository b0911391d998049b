package com.torsano.ui.pager

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.pager.flow.PageFragment
import com.pl.barcelona.MainActivity
import com.pl.barcelona.StartLauncher
import com.sun.net.httpserver.HttpServer
import com.torsano.Storyteller
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import app.pager.StoryFragment
import app.pager.flow.StoryEngagementFragment
import app.pager.flow.StoryVideoPageFragment
import com.torsano.data.DefaultScope
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.EngagementData
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.polls.PollAnswer
import com.torsano.domain.entities.polls.PollData
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryTitles
import com.torsano.feed.StoryAutoReloadConfig
import com.torsano.remote.dtos.PageType
import customviews.StoryError
import customviews.StoryPlayer
import customviews.StorytellerPlayerImpl
import di.DependencyGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/**
 * The story pager: a story opened from a list shows its pages and a tap moves to the next one; a linked story's poll
 * and quiz pages show the server's poll and quiz.
 */
@RunWith(RobolectricTestRunner::class)
class StoryPagerActivityTest {

    /** Opens the pager on story s1 with these pages (5 s each unless given) and returns its story fragment. */
    private fun openStory(vararg pages: Page): StoryFragment {
        // The same data model the pager reads from.
        val model = DependencyGraph.getInstance().apiService.get().storiesDataModel
        // pageCount is set from the pages given, so it always matches the page list.
        val story = Story.EMPTY.copy(id = "s1", titles = StoryTitles("s1", "One", "Story one"), pageCount = pages.size, pages = pages.toList())
        model.feedStories(listOf(story), emptySet(), emptySet(), emptyMap(), true, StoryAutoReloadConfig(false, 0, null))
        // single() requires the feed to produce exactly one pager story; that story becomes the
        // active one before the activity starts.
        model.changeActiveStory(model.pagerStories.value.single(), true)

        // Scope, playback mode and opened reason go in as extras, as a tap on a story list would
        // start the pager.
        val intent = Intent(ApplicationProvider.getApplicationContext(), StoryPagerActivity::class.java)
            .putExtra("ARG_SCOPE_ID", DefaultScope.DEFAULT)
            .putExtra("ARG_PLAYBACK_MODE", PlaybackMode.LIST.mode)
            .putExtra("ARG_OPENED_REASON", OpenedReason.STORY_LIST_TAPPED.serializedValue)
        val activity = Robolectric.buildActivity(StoryPagerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Throws unless the activity holds exactly one StoryFragment.
        return activity.supportFragmentManager.fragments.filterIsInstance<StoryFragment>().single()
    }

    /**
     * Collects visible TextViews depth-first in child order and stops at any view that is not
     * VISIBLE, so a hidden subtree adds nothing. For example, a visible group holding a GONE
     * TextView and a visible one yields only the second.
     */
    private fun shown(v: View): List<TextView> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each page belongs to story s1, lasts 5 unless a duration is given, and has an empty URL by
     * default.
     */
    private fun page(id: String, type: PageType, duration: Int = 5, url: String = "") =
        Page.EMPTY.copy(id = id, storyId = "s1", type = type, duration = duration, url = url)

    @Test
    fun opensTheStoryOnItsFirstPageAndATapMovesToTheNextPage() {
        val dataSource = DependencyGraph.getInstance().apiService.get()
        val fragment = openStory(page("p1", PageType.IMAGE), page("p2", PageType.VIDEO))
        // One child fragment per page in story order, each naming its page in its ARG_PAGE_ID
        // argument.
        assertEquals(listOf("p1", "p2"), fragment.childFragmentManager.fragments.map { it.requireArguments().getString("ARG_PAGE_ID") })
        // The story opens on its first page.
        assertEquals(0, fragment.getPager()!!.currentItem)

        // a tap on the right of the page asks the story's navigator for the next page
        dataSource.storiesNavigator.moveToNextPage(OpenedReason.TAP)
        // Runs the navigator's posted work, so the pager and the active page both move.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, fragment.getPager()!!.currentItem)
        // The data model's active page for s1 follows the pager to p2.
        assertEquals("p2", dataSource.storiesDataModel.storiesData.getValue("s1").activePage.value.id)
    }

    @Test
    fun anImagePageMovesOnByItselfOnceItsDurationHasRun() {
        // A real 8x8 PNG in the cache dir gives the image page something to load before its timer
        // starts.
        val image = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "p1.png")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val fragment = openStory(page("p1", PageType.IMAGE, 1, Uri.fromFile(image).toString()), page("p2", PageType.VIDEO))

        // the page's timer ticks in real time: the image loads, then its second runs
        val end = System.currentTimeMillis() + 30_000
        // Waits up to 30 s of wall time, idling the looper every 50 ms so timer callbacks posted
        // to it run, until the pager leaves page 0.
        while (fragment.getPager()!!.currentItem == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, fragment.getPager()!!.currentItem)
    }

    @Test
    fun aVideoPagePlaysItsVideoWhileShownAndStopsWhenLeft() {
        // the host has no H.264 decoder (one that takes any sample stands in) and draws no surface (given below)
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 320, 240)).setColorFormats(intArrayOf(21)).build()
        // Registers a decoder for video/avc in the codec list, so the player finds one for the
        // test file.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder").setCapabilities(caps).build())
        // The decoder's callback ignores the samples it is given.
        ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(100_000, 100_000) { _, _ -> })
        val requests = CopyOnWriteArrayList<String>()
        val server = URI(System.getProperty("storyteller.server")).let { uri ->
            HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
                // Every path under /media/ is recorded and served the same stub MP4, read relative
                // to the working directory.
                createContext("/media/") { exchange ->
                    requests += exchange.requestURI.path
                    val body = File("stubs/server/data/storyteller/media/s1-video.mp4").readBytes()
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                }
                start()
            }
        }
        try {
            // a fresh address each run: the player's cache keeps what it has read
            val fragment = openStory(page("p1", PageType.VIDEO, 10, "${System.getProperty("storyteller.server")}media/s1-video.mp4?${System.nanoTime()}"), page("p2", PageType.IMAGE))
            // The first page is the video page; single() requires exactly one.
            val page = fragment.childFragmentManager.fragments.filterIsInstance<StoryVideoPageFragment>().single()
            (page.binding!!.storytellerVideoPagePlayerView.videoSurfaceView as TextureView).surfaceTextureListener!!
                .onSurfaceTextureAvailable(SurfaceTexture(1), 16, 16)
            // the shown page plays its video: its position moves
            val player = DependencyGraph.getInstance().storyPlayer.get() as StorytellerPlayerImpl
            // Up to 1500 rounds of 50 ms looper time plus a 20 ms sleep, ending once the player's
            // position passes 0.
            for (i in 1..1500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (player.player!!.currentPosition > 0) break
                Thread.sleep(20)
            }
            // its own video, read once (another test's player may still ask this server for its media)
            assertEquals(requests.toString(), listOf("/media/s1-video.mp4"), requests.filter { it == "/media/s1-video.mp4" })
            // The shown page's video is playing.
            assertTrue(player.player!!.isPlaying)

            // Moving the pager to the image page leaves the video page.
            fragment.getPager()!!.currentItem = 1
            shadowOf(Looper.getMainLooper()).idle()
            // Leaving the page clears playWhenReady, so playback stops.
            assertFalse(player.player!!.playWhenReady)
        } finally {
            // Stops the server even when an assert fails.
            server.stop(0)
        }
    }

    @Test
    fun aReleaseAskedByOneThatDoesNotOwnThePlayerLeavesTheOwnersVideoErrorInPlace() {
        // the shown page's video is missing: it fails and the player publishes the error for the page
        val missing = Uri.fromFile(File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "none.mp4")).toString()
        // The first page is a video page whose file does not exist, so loading it fails.
        val fragment = openStory(page("p1", PageType.VIDEO, 10, missing), page("p2", PageType.IMAGE))
        val page = fragment.childFragmentManager.fragments.filterIsInstance<StoryVideoPageFragment>().single()
        val player = DependencyGraph.getInstance().storyPlayer.get() as StorytellerPlayerImpl
        // Waits until the player publishes something on ownerChanges, up to 600 rounds of 100 ms
        // looper time.
        for (i in 1..600) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (player.ownerChanges.value != null) break; Thread.sleep(20) }
        // The published value is the error for the owning page.
        val error = player.ownerChanges.value
        assertTrue(error is StoryError)

        // a caller that is neither the page nor an activity asks to release the player: it is refused
        StoryPlayer.unbind(player, ApplicationProvider.getApplicationContext<Context>())
        // The refused release leaves the page as the owner.
        assertSame(page, player.ownerRef.get())
        // The same error object is still published.
        assertSame(error, player.ownerChanges.value)
    }

    @Test
    fun aPollPageShowsItsAnswersAndATapRecordsTheVote() {
        // Two answers, a1 "Yes" and a2 "No"; the test taps "No", so a2 is the expected vote.
        val poll = PollData("poll1", "unit1", listOf(PollAnswer("a1", 0, "Yes", ""), PollAnswer("a2", 1, "No", "")), "Will they win?", false)
        val fragment = openStory(page("p1", PageType.POLL).copy(engagementData = EngagementData(poll = poll)), page("p2", PageType.IMAGE))
        // The poll page's view, from its single engagement fragment.
        val pollView = fragment.childFragmentManager.fragments.filterIsInstance<StoryEngagementFragment>().single().requireView()
        val texts = shown(pollView).map { it.text.toString() }
        // Only the three expected strings are kept, so other texts do not matter, but their order
        // does.
        assertEquals(listOf("Will they win?", "Yes", "No"), texts.filter { it in setOf("Will they win?", "Yes", "No") })

        // a tap on an answer's card votes: the vote is kept for the page and stored with the user's poll votes
        var card: View = shown(pollView).single { it.text == "No" }
        // Walks up from the answer's text to the first clickable ancestor, the answer's card.
        while (!card.isClickable) card = card.parent as View
        card.performClick()
        // Runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idle()

        val graph = DependencyGraph.getInstance()
        // The vote is kept under the page id p1 with answer id a2.
        assertEquals("a2", graph.apiService.get().storiesDataModel.pollVotes.getValue("p1").answerId.value)
        // The user status service also holds the answer id.
        assertEquals(listOf("a2"), graph.userStatusService.get().answerIds.toList())
        // After voting, the card takes no more taps.
        assertFalse(card.isClickable)
    }

    @Test
    fun aLinkedStorysPollAndQuizPagesShowTheServersPollAndQuizAndTakeAVoteAndAnAnswer() {
        // Local JSON page builder; question is raw extra fields that start with a comma, appended
        // after engagementUnit.
        fun page(id: String, type: String, unit: String, question: String = "") =
            """{"id":"$id","type":"$type","url":"","showSwipeUpUi":false,"skippable":true,"duration":30,"engagementUnit":{"id":"$unit","type":"$type"}$question}"""
        // Records method, URI and request body together, so the asserts can check both query
        // strings and posted bodies.
        val requests = CopyOnWriteArrayList<String>()
        val server = URI(System.getProperty("storyteller.server")).let { uri ->
            HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
                createContext("/") { exchange ->
                    requests += exchange.requestMethod + " " + exchange.requestURI + " " + exchange.requestBody.reader().readText()
                    // The PNG bytes become a String through ISO-8859-1 and return through
                    // toByteArray(ISO_8859_1). That charset maps each byte 0–255 to one char, so
                    // the image bytes come back unchanged, and the ASCII JSON bodies are
                    // unaffected.
                    val body = when (exchange.requestURI.path) {
                        "/api/app/stories/s1" -> """{"id":"s1","title":"Quiz time","pages":[${page("p1", "poll", "u1")},${page("p2", "triviaQuiz", "u2",
                            ""","questionId":"q1","background":{"url":"${System.getProperty("storyteller.server")}media/q1.png","type":"image"}""")}]}"""
                        "/api/app/polls" -> """[{"id":"poll1","engagementUnitId":"u1","question":"Will they win?","showVoteCount":true,
                            "answers":[{"id":"v1","sortOrder":0,"answer":"Yes","voteCount":3},{"id":"v2","sortOrder":1,"answer":"No","voteCount":1}]}]"""
                        "/api/app/quizzes" -> """[{"id":"quiz1","engagementUnitId":"u2","title":"Club quiz","questions":[{"id":"q1","question":"Founded in?","sortOrder":0,"duration":10,
                            "answers":[{"id":"x1","isCorrect":true,"sortOrder":0,"answer":"1899"},{"id":"x2","isCorrect":false,"sortOrder":1,"answer":"1902"}]}]}]"""
                        "/media/q1.png" -> ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toString("ISO-8859-1")
                        else -> "{}"
                    }.toByteArray(Charsets.ISO_8859_1)
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                }
                start()
            }
        }
        try {
            val ready = CountDownLatch(1)
            (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
            Storyteller.initialize("key-" + System.nanoTime(), onSuccess = { ready.countDown() })
            assertTrue(ready.await(30, TimeUnit.SECONDS))
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The story link makes the app ask for s1 and start the pager.
            main.handleDeepLink(Uri.parse("fcbapp://open/stories/s1"), false)
            var intent: Intent? = null
            // Waits up to about 30 s, idling the looper, for the Activity started by the link.
            for (i in 1..600) { shadowOf(Looper.getMainLooper()).idle(); intent = shadowOf(main).nextStartedActivity; if (intent != null) break; Thread.sleep(50) }
            // By the time the pager has been started, the poll and quiz requests went out for each
            // page's engagement unit, u1 and u2.
            assertTrue(requests.toString(), requests.any { it.startsWith("GET /api/app/polls?engagementUnitIds=u1") } && requests.any { it.startsWith("GET /api/app/quizzes?engagementUnitIds=u2") })
            // The pager is built from the exact intent that MainActivity started.
            val activity = Robolectric.buildActivity(StoryPagerActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<StoryFragment>().single()

            // the poll page shows the server's poll; a tap on an answer votes and shows the vote
            val poll = fragment.childFragmentManager.fragments.filterIsInstance<StoryEngagementFragment>().single().requireView()
            // The visible texts are the failure message, so a failure shows what the page did
            // show.
            assertTrue(StartLauncher.visibleTexts(poll).toString(), StartLauncher.visibleTexts(poll).containsAll(listOf("Will they win?", "Yes", "No")))
            var card: View = shown(poll).single { it.text == "No" }
            // Walks up from the "No" text to its clickable card.
            while (!card.isClickable) card = card.parent as View
            card.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The voted card takes no more taps.
            assertFalse(card.isClickable)
            // the vote goes out as the user's activity: the SDK's sender (InteractionsDaemon) posts it to the server
            val sent = { requests.any { it.startsWith("POST /api/app/useractivity") && "votedPoll" in it && "v2" in it } }
            // Polls for up to 30 s without idling the looper, waiting for the vote to be posted.
            for (i in 1..600) { if (sent()) break; Thread.sleep(50) }
            assertTrue(requests.toString(), sent())

            // the next page runs the server's quiz: once its background has loaded, its question's answers show over
            // it; an answer marks itself wrong and the right one right, and takes no other
            DependencyGraph.getInstance().apiService.get().storiesNavigator.moveToNextPage(OpenedReason.TAP)
            // Runs the navigator's work so the quiz page becomes the shown page.
            shadowOf(Looper.getMainLooper()).idle()
            // The quiz page's fragment; single() requires exactly one PageFragment among the
            // children.
            val quiz = fragment.childFragmentManager.fragments.filterIsInstance<PageFragment>().single()
            // Waits until the quiz shows any text, which happens once its background image has
            // loaded.
            for (i in 1..600) { shadowOf(Looper.getMainLooper()).idle(); if (StartLauncher.visibleTexts(quiz.requireView()).isNotEmpty()) break; Thread.sleep(50) }
            // The quiz has one question, so the counter reads "Question 1 of 1", followed by its
            // answers in sortOrder.
            assertEquals(listOf("Question 1 of 1", "1899", "1902"), StartLauncher.visibleTexts(quiz.requireView()))
            var answer: View = shown(quiz.requireView()).single { it.text == "1902" }
            while (!answer.isClickable) answer = answer.parent as View
            // Taps the wrong answer, 1902.
            answer.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The correct answer 1899 gains ✓, and the tapped wrong answer 1902 gains ✗.
            assertEquals(listOf("Question 1 of 1", "1899", "✓", "1902", "✗"), StartLauncher.visibleTexts(quiz.requireView()))
            // After one answer, the tapped card takes no more taps.
            assertFalse(answer.isClickable)
        } finally {
            // Stops the server even when an assert fails.
            server.stop(0)
        }
    }
}
