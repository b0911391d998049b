/*
 * Runs the quiz screen under Robolectric against a local HTTP server bound to the club.server
 * address. The server answers quiz 7's JSON and the participation endpoint, and logs each request
 * as its method, URI and body. The first test starts QuizActivity with a quiz id and a match id,
 * clicks one answer per question and waits for the result message. It then checks the visible
 * texts and that exactly one participation POST carried both ids, and writes the final screen to a
 * PNG. The second test parses a quiz's lead media through NetworkModule2's Gson and checks that
 * publishTo keeps its raw millisecond value.
 */
package com.pl.barcelona.quiz

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di4.NetworkModule2
import com.pl.barcelona.StartLauncher
import com.pl.barcelona.data.quiz.QuizResponse
import com.sun.net.httpserver.HttpServer
import java.io.File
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The match quiz as ActivityNavigator.openQuiz starts it: each question answered, then the results and the participation sent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuizActivityTest {

    /**
     * A CopyOnWriteArrayList, because the server's handler thread appends while the test thread
     * counts and filters. Each entry joins method, URI and body with spaces, so the body's JSON
     * fields can be searched as substrings.
     */
    private val requests = CopyOnWriteArrayList<String>()

    /**
     * Two questions, each with one correct answer. The single result criterion covers a total of
     * exactly 1 (startTotal and endTotal are both 1), so answering Ana (right) then Three (wrong)
     * falls in it. The test expects the part before the '~', "Half right", to appear as a text of
     * its own.
     */
    private val quiz = """{"id":7,"title":"Derby quiz","subtitle":"Two questions","status":"PUBLISHED",
        "settings":{"multipleChoice":{"resultCriteria":[{"message":"Half right~Try the next one","startTotal":1,"endTotal":1}]}},
        "questions":[{"id":1,"text":"Who scored first?","answers":[{"id":11,"text":"Ana","correct":true},{"id":12,"text":"Bea","correct":false}]},
        {"id":2,"text":"How many goals?","answers":[{"id":21,"text":"Two","correct":true},{"id":22,"text":"Three","correct":false}]}]}"""

    // the club API (club.server) serves the quiz and takes the participation
    private val server = URI(System.getProperty("club.server")).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            // A single context at "/" catches every path. The request body is read before the
            // response is sent, so POSTed JSON reaches the log.
            createContext("/") { exchange ->
                requests += exchange.requestMethod + " " + exchange.requestURI + " " + exchange.requestBody.readBytes().decodeToString()
                // Only the quiz fetch and the participation endpoint answer 200. Any other path
                // gets a 404 with an empty JSON object.
                val (status, body) = when (exchange.requestURI.path) {
                    "/quiz/club/7" -> 200 to quiz
                    "/quiz-voting/quizparticipation" -> 200 to "{}"
                    else -> 404 to "{}"
                }
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The length passed is the string's char count. This equals the byte count written
                // only because every body here is ASCII.
                exchange.sendResponseHeaders(status, body.length.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            // The server starts while the test instance is constructed, so it is listening before
            // the activity is built.
            start()
        }
    }

    /**
     * JUnit makes a new instance for each test, and each instance binds the same club.server port
     * in its initializer. Stopping with no delay frees that port for the next test.
     */
    @After
    fun stopServer() = server.stop(0)

    /**
     * Collects every TextView under a view depth-first, in child order. It is used to find the row
     * to click by its text.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun answeringEveryQuestionShowsTheResultsAndSendsTheParticipation() {
        // quizId 7 matches the server's /quiz/club/7 path. matchId 42 is expected back as
        // football_fixture in the participation body.
        val intent = Intent(RuntimeEnvironment.getApplication(), QuizActivity::class.java)
            .putExtra("quizId", 7L).putExtra("matchId", 42L)
        // setup() brings the activity to resumed, so its window and view hierarchy exist for the
        // lookups below.
        val activity = Robolectric.buildActivity(QuizActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // Polls up to 1500 rounds. Each round advances the paused main looper by 50 ms and sleeps
        // 20 ms of real time so the server thread can answer. The assert runs after the loop, so a
        // text that never shows fails with the visible texts as the message.
        val waitFor = { text: String ->
            for (i in 1..1500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
                if (text in StartLauncher.visibleTexts(root)) break
            }
            assertTrue(StartLauncher.visibleTexts(root).toString(), text in StartLauncher.visibleTexts(root))
        }
        // the user picks an answer; the row is the RecyclerView's item
        val answer = { text: String ->
            generateSequence(textViews(root).first { it.text == text } as View) { it.parent as? View }
                .first { it.parent is androidx.recyclerview.widget.RecyclerView }.performClick()
        }

        waitFor("Who scored first?")
        answer("Ana")
        waitFor("How many goals?")
        // Three is wrong, so the score is 1 of 2. That is the only range the quiz's criteria
        // define.
        answer("Three")
        waitFor("Half right")

        val texts = StartLauncher.visibleTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Derby quiz", "Who scored first?", "Ana", "How many goals?", "Three", "Finish")))
        // Exactly one POST must carry both "quiz":7 and "football_fixture":42 in its body, so a
        // repeated send or a missing id fails the count.
        assertEquals(1, requests.count { it.startsWith("POST /quiz-voting/quizparticipation") && "\"quiz\":7" in it && "\"football_fixture\":42" in it })
        // Draws the decor view into a bitmap (real drawing under the NATIVE graphics mode) and
        // writes it to target/quiz-results.png. The assertions above do not depend on this image.
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            .compress(Bitmap.CompressFormat.PNG, 100, File("target/quiz-results.png").outputStream())
    }

    @Test
    fun aQuizsLeadMediaReadsItsPublishTimesInEpochMilliseconds() {
        // The JSON holds only an id and leadMedia. The !! fails the test if leadMedia does not map
        // onto QuizResponse.
        val media = NetworkModule2().gson().fromJson("""{"id":7,"leadMedia":{"publishFrom":1735689600000,"publishTo":1767225600000}}""",
            QuizResponse::class.java).leadMedia!!
        // publishTo must equal the raw number in the JSON, so any scaling or conversion of the
        // value fails here.
        assertEquals(1767225600000L, media.publishTo)
    }
}
