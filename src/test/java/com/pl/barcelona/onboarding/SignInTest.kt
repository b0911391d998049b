package com.pl.barcelona.onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.pl.barcelona.MainActivity
import com.pl.barcelona.StartLauncher
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The email sign-in from MainActivity: the emailed code is exchanged for tokens, the user info read,
 * RevenueCat's customer logged in (no entitlements: unpaid), and the home greets the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val requests = CopyOnWriteArrayList<String>()

    private fun serve(setting: String, answer: (String) -> String?) = URI(System.getProperty(setting)).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/") { exchange ->
                requests += exchange.requestMethod + " " + exchange.requestURI.path
                val body = answer(exchange.requestURI.path)
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (body == null) 404 else 200, (body ?: "{}").length.toLong())
                exchange.responseBody.use { it.write((body ?: "{}").toByteArray()) }
            }
            start()
        }
    }

    // the club API's SSO and id hosts (club.server)
    private val club = serve("club.server") { path ->
        when (path) {
            "/ssosalesforce/com/sso-mobile-login" -> """{"message":{"status":"sent","identifier":"id-1"}}"""
            "/id/club/services/oauth2/authorize" -> """{"code":"code-1"}"""
            "/id/club/services/oauth2/token" -> """{"access_token":"at-1","refresh_token":"rt-1","id_token":"it-1"}"""
            "/id/club/services/oauth2/userinfo" ->
                """{"user_id":"u-1","email":"ana@example.com","custom_attributes":{"memberUuid":"m-1","Contact_FirstName":"Ana","Contact_LastName":"Puig","IsSoci":true}}"""
            else -> null
        }
    }

    // RevenueCat's backend (revenuecat.server): a customer with no entitlements
    private val revenueCat = serve("revenuecat.server") { path ->
        if (!path.startsWith("/v1/subscribers")) null
        else """{"request_date":"2026-12-18T00:00:00Z","request_date_ms":1797552000000,"subscriber":{"original_app_user_id":"m-1",
            "first_seen":"2026-12-01T00:00:00Z","entitlements":{},"subscriptions":{},"non_subscriptions":{},"other_purchases":{},
            "original_application_version":null,"original_purchase_date":null,"management_url":null}}"""
    }

    @After
    fun stopServers() {
        club.stop(0)
        revenueCat.stop(0)
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theEmailedCodeSignsInToTheSignedInHome() {
        // frames only as the clock moves: the spinner's endless animation otherwise keeps the looper busy for good
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showLogin()
        val login = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val all = { composeRoots(login.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) } }
        val frames = { n: Int ->
            repeat(n) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                composeRoots(login.window.decorView).forEach { it.measureAndLayoutForTest() }
                Thread.sleep(20)
            }
        }
        val click = { text: String ->
            val node = all().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            frames(20)
        }
        val type = { field: Int, text: String ->
            all().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            frames(5)
        }

        frames(20)
        click("CONTINUE WITH EMAIL")
        type(0, "ana@example.com")
        click("Continue")
        // the code's six boxes, one digit each
        "123456".forEachIndexed { i, digit -> type(i, digit.toString()) }
        for (i in 1..100) {
            if (login.isFinishing) break
            frames(1)
        }

        assertTrue(requests.toString(), requests.containsAll(listOf(
            "POST /id/club/services/oauth2/token", "POST /id/club/services/oauth2/userinfo", "POST /v1/subscribers/identify")))
        assertTrue(login.isFinishing)
        frames(10)
        val texts = StartLauncher.visibleTexts(main.window.decorView)
        assertTrue(texts.toString(), "Hello, Ana" in texts)
    }
}
