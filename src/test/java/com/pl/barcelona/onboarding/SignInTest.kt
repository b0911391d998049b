package com.pl.barcelona.onboarding

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import api.response.HttpError
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.StartLauncher
import com.pl.barcelona.account.profile.ProfileFragment
import com.pl.barcelona.account.profile.ProfileViewModel
import com.pl.barcelona.core.views.UserStateView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The email and Google sign-ins from MainActivity: the emailed code, or the code that the Google page's
 * redirect carries, is exchanged for tokens, the user info read, RevenueCat's customer logged in (no
 * entitlements: unpaid), and the home greets the signed-in user. Signed in, the profile saves the avatar chosen in its picker.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val requests = CopyOnWriteArrayList<String>()

    // each test's member is new to RevenueCat, whose one instance in the JVM stays logged in to the last
    private val member = "m-" + System.nanoTime()

    private fun serve(setting: String, answer: (path: String, body: String) -> String?) = URI(System.getProperty(setting)).let { uri ->
        HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/") { exchange ->
                requests += exchange.requestMethod + " " + exchange.requestURI.path
                val body = answer(exchange.requestURI.path, exchange.requestBody.readBytes().decodeToString())
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (body == null) 404 else 200, (body ?: "{}").length.toLong())
                exchange.responseBody.use { it.write((body ?: "{}").toByteArray()) }
            }
            start()
        }
    }

    // the user's photo, as the last PATCH of the user set it
    @Volatile private var photo = ""

    // whether the SSO host deletes the account (else it answers 404)
    @Volatile private var deleteAccepted = false

    // the number of login requests, from the first, that the SSO host fails (404)
    @Volatile private var loginFails = 0

    // the club API's SSO and id hosts (club.server)
    private val club = serve("club.server") { path, body ->
        when (path) {
            "/ssosalesforce/com/sso-mobile-login" -> """{"message":{"status":"sent","identifier":"id-1"}}""".takeIf { loginFails-- <= 0 }
            "/id/club/services/oauth2/authorize" -> """{"code":"code-1"}"""
            "/id/club/services/oauth2/token" -> """{"access_token":"at-1","refresh_token":"rt-1","id_token":"it-1"}"""
            "/id/club/services/oauth2/userinfo" ->
                """{"user_id":"u-1","email":"ana@example.com","custom_attributes":{"memberUuid":"$member","Contact_FirstName":"Ana","Contact_LastName":"Puig","IsSoci":true,"PhotoUrl__c":"$photo"}}"""
            "/id/members/services/data/v64.0/sobjects/User/u-1" -> "{}".also { photo = Regex("\"PhotoUrl__c\":\"(.*?)\"").find(body)!!.groupValues[1] }
            "/id/club/sso/delete" -> "{}".takeIf { deleteAccepted }
            else -> null
        }
    }

    // RevenueCat's backend (revenuecat.server): a customer with no entitlements
    private val revenueCat = serve("revenuecat.server") { path, _ ->
        if (!path.startsWith("/v1/subscribers")) null
        else """{"request_date":"2026-12-18T00:00:00Z","request_date_ms":1797552000000,"subscriber":{"original_app_user_id":"m-1",
            "first_seen":"2026-12-01T00:00:00Z","entitlements":{},"subscriptions":{},"non_subscriptions":{},"other_purchases":{},
            "original_application_version":null,"original_purchase_date":null,"management_url":null}}"""
    }

    // whether NAM's membership benefits hold one benefit, with no photo
    @Volatile private var benefit = false

    // NAM (nam.server): the avatar grid's screen, one avatar
    private val nam = serve("nam.server") { _, body ->
        if (benefit && "membership-benefits" in body) """{"data":{"screen":{"id":"membership-benefits","identifier":"membership-benefits","properties":[],
            "widgets":[{"id":"benefit-1","identifier":"membership-benefit","version":1,"title":"Benefit","properties":[
            {"label":"benefitTitle","name":"benefitTitle","type":"TEXT","value":"Every match live"},
            {"label":"displayForSocios","name":"displayForSocios","type":"TEXT","value":"true"}]}]}}}"""
        else if ("avatars-grid" !in body) null
        else """{"data":{"screen":{"id":"avatars-grid","identifier":"avatars-grid","properties":[],"widgets":[{"id":"avatar-1",
            "identifier":"avatar-grid-icon","version":1,"title":"Avatar 1","properties":[{"label":"iconUrl","name":"iconUrl","type":"TEXT",
            "value":"${System.getProperty("club.server")}static/avatars/1.png"}]}]}}}"""
    }

    @After
    fun stopServers() {
        club.stop(0)
        revenueCat.stop(0)
        nam.stop(0)
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private lateinit var login: OnBoardingActivity

    private fun all(root: View = login.window.decorView) = views(root).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun frames(n: Int, root: View = login.window.decorView) = repeat(n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        views(root).filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
        Thread.sleep(20)
    }

    private fun node(text: String, root: View) = all(root).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    private fun click(text: String, root: View = login.window.decorView) {
        generateSequence(node(text, root)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        frames(20, root)
    }

    /** A finger's tap on the middle of the node, which reaches it only if it has room on the screen. */
    private fun tap(node: SemanticsNode, root: View) {
        val (x, y) = node.boundsInWindow.center.let { it.x to it.y }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { root.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        frames(20, root)
    }

    private fun type(field: Int, text: String) {
        all().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        frames(5)
    }

    /** From MainActivity's sign-in, runs the steps, then checks the requests and the signed-in home. */
    private fun signIn(steps: () -> Unit): ActivityController<MainActivity> {
        // frames only as the clock moves: the spinner's endless animation otherwise keeps the looper busy for good
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.showLogin()
        login = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        frames(20)
        steps()
        for (i in 1..1500) {
            if (login.isFinishing) break
            frames(1)
        }

        assertTrue(requests.toString(), requests.containsAll(listOf(
            "POST /id/club/services/oauth2/token", "POST /id/club/services/oauth2/userinfo", "POST /v1/subscribers/identify")))
        assertTrue(login.isFinishing)
        frames(10)
        val texts = StartLauncher.visibleTexts(main.window.decorView)
        assertTrue(texts.toString(), "Hello, Ana" in texts)
        return controller
    }

    /** The contrast of the text as drawn in the sign-in's window (StartLauncher.contrast). */
    private fun contrast(text: String): Float = login.window.decorView.let { StartLauncher.contrast(it, node(text, it)) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSignInsTitlesBarAndContinueReadEnabledAndDisabled() {
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showLogin()
        login = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        frames(20)
        click("CONTINUE WITH EMAIL")
        val disabled = contrast("Continue")
        type(0, "ana@example.com")
        val ratios = listOf("WELCOME", "BACK", "SKIP", "Continue").associateWith { contrast(it) } + ("disabled Continue" to disabled)
        assertTrue(ratios.toString(), ratios.values.all { it >= 4.5f })
    }

    /** The email field's label, outline (as drawn, its left edge against the pixels left of it) and typed text, unfocused, focused and in error. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theEmailFieldReadsUnfocusedFocusedAndInError() {
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showLogin()
        login = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        frames(20)
        click("CONTINUE WITH EMAIL")
        val root = login.window.decorView
        val field = { all().single { SemanticsActions.SetText in it.config } }
        val ratios = mutableMapOf<String, Float>()
        fun measure(state: String) {
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            val (x, y) = field().boundsInWindow.let { it.left.toInt() to it.center.y.toInt() }
            ratios["$state outline"] = (x..x + 2).maxOf { ColorUtils.calculateContrast(shot.getPixel(it, y), shot.getPixel(x - 4, y)) }.toFloat()
            ratios["$state label"] = contrast("Email")
            ratios["$state text"] = StartLauncher.contrast(root, field())
        }
        type(0, "ana@example.com")
        measure("unfocused")
        tap(field(), root)
        measure("focused")
        type(0, "ana.example.com")
        measure("error")
        assertTrue(ratios.toString(), ratios.all { (k, v) -> v >= if ("outline" in k) 3f else 4.5f })
    }

    @Test
    fun aNewLoginAfterAFailedOneLeavesTheEmailFieldOutOfError() {
        loginFails = 1
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showLogin()
        login = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        frames(20)
        click("CONTINUE WITH EMAIL")
        type(0, "ana@example.com")
        val field = { all().single { SemanticsActions.SetText in it.config } }
        click("Continue")
        // the SSO host's failure comes back from the server
        for (i in 1..1500) { if (SemanticsProperties.Error in field().config) break; frames(1) }
        assertTrue(SemanticsProperties.Error in field().config)
        click("Continue")
        // the code page (once the server has sent the code), then back on the email page
        for (i in 1..1500) { if (all().count { SemanticsActions.SetText in it.config } == 6) break; frames(1) }
        click("BACK")
        assertTrue(SemanticsProperties.Error !in field().config)
    }

    @Test
    fun theEmailedCodeSignsInToTheSignedInHome() {
        signIn {
            click("CONTINUE WITH EMAIL")
            type(0, "ana@example.com")
            click("Continue")
            // the code's six boxes, one digit each, once the server has sent the code
            for (i in 1..1500) { if (all().count { SemanticsActions.SetText in it.config } == 6) break; frames(1) }
            "123456".forEachIndexed { i, digit -> type(i, digit.toString()) }
        }
    }

    @Test
    fun aPastedCodeSignsInToTheSignedInHome() {
        signIn {
            click("CONTINUE WITH EMAIL")
            type(0, "ana@example.com")
            click("Continue")
            for (i in 1..1500) { if (all().count { SemanticsActions.SetText in it.config } == 6) break; frames(1) }
            // the whole code pasted into the first box
            type(0, "123456")
        }
    }

    @Test
    fun googlesRedirectWithTheCodeSignsInAndTheAccountLinkOpensTheProfile() {
        val main = signIn {
            click("CONTINUE WITH GOOGLE")
            // Robolectric's web view loads nothing: the Google page loads, then its redirect to the app's scheme with the code
            val web = views(login.window.decorView).filterIsInstance<WebView>().single()
            listOf(web.url, "clubapp-sso-dev://auth/success?code=code-2").forEach {
                shadowOf(web).webViewClient.onPageStarted(web, it, null)
                shadowOf(web).webViewClient.onPageFinished(web, it)
            }
        }
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("clubapp://account")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.get().supportFragmentManager.findFragmentById(R.id.container_enroll_content) is ProfileFragment)

        // the profile's name sheet: its title reads on the sheet's white card
        val profile = main.get().window.decorView
        frames(10, profile)
        click("Personal information", profile)
        val title = mutableListOf<TextLayoutResult>()
        node("PERSONAL INFORMATION", profile).config[SemanticsActions.GetTextLayoutResult].action!!(title)
        assertTrue(title.single().layoutInput.style.color.luminance() < 0.5f)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun afterLogOutTheProfilesSignInTitleReads() {
        val main = signIn {
            click("CONTINUE WITH EMAIL")
            type(0, "ana@example.com")
            click("Continue")
            for (i in 1..1500) { if (all().count { SemanticsActions.SetText in it.config } == 6) break; frames(1) }
            "123456".forEachIndexed { i, digit -> type(i, digit.toString()) }
        }
        // the home's avatar opens the profile, whose Log out leaves its sign-in in its place
        (main.get().findViewById<UserStateView>(R.id.userState) as ViewGroup).getChildAt(0).performClick()
        val root = main.get().window.decorView
        frames(10, root)
        click("Log out", root)
        // the logout clears the user's data off the main thread
        for (i in 1..1500) { if (all(root).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "WELCOME" } == true }) break; frames(1, root) }
        assertTrue(StartLauncher.contrast(root, node("WELCOME", root)) >= 4.5f)
    }

    @Test
    fun aRejectedAccountDeletionClosesItsSheetWithTheErrorAndAnAcceptedOneShowsItsSuccess() {
        val main = signIn {
            click("CONTINUE WITH EMAIL")
            type(0, "ana@example.com")
            click("Continue")
            for (i in 1..1500) { if (all().count { SemanticsActions.SetText in it.config } == 6) break; frames(1) }
            "123456".forEachIndexed { i, digit -> type(i, digit.toString()) }
        }
        (main.get().findViewById<UserStateView>(R.id.userState) as ViewGroup).getChildAt(0).performClick()
        val root = main.get().window.decorView
        frames(10, root)
        val profile = main.get().supportFragmentManager.findFragmentById(R.id.container_enroll_content) as ProfileFragment
        val state = { ViewModelProvider(profile)[ProfileViewModel::class.java].currentScreenState }
        fun delete() {
            val asked = { requests.count { it == "POST /id/club/sso/delete" } }
            val before = asked()
            click("Delete account", root)
            click("Delete", root)
            for (i in 1..1500) { if (asked() > before && !state().isLoading) break; frames(1, root) }
        }
        // the SSO host rejects the deletion: the sheet closes and keeps the error
        delete()
        assertTrue(requests.toString(), "POST /id/club/sso/delete" in requests)
        assertTrue(state().toString(), !state().showDeleteAccountConfirm && state().error is HttpError && !state().isDeleteAccountSuccess)
        // it accepts the next: the sheet shows the deletion and its Finish
        deleteAccepted = true
        delete()
        assertTrue(state().toString(), state().showDeleteAccountConfirm && state().isDeleteAccountSuccess)
        assertTrue(StartLauncher.visibleTexts(root).toString(), "Your account has been deleted." in StartLauncher.visibleTexts(root))
    }

    @Test
    fun aBenefitWithoutAPhotoIsListedInTheProfile() {
        benefit = true
        val main = signIn {
            click("CONTINUE WITH EMAIL")
            type(0, "ana@example.com")
            click("Continue")
            for (i in 1..1500) { if (all().count { SemanticsActions.SetText in it.config } == 6) break; frames(1) }
            "123456".forEachIndexed { i, digit -> type(i, digit.toString()) }
        }
        (main.get().findViewById<UserStateView>(R.id.userState) as ViewGroup).getChildAt(0).performClick()
        val root = main.get().window.decorView
        frames(10, root)
        val profile = main.get().supportFragmentManager.findFragmentById(R.id.container_enroll_content) as ProfileFragment
        val state = { ViewModelProvider(profile)[ProfileViewModel::class.java].currentScreenState }
        for (i in 1..1500) { if (state().benefitsWidgets.isNotEmpty()) break; frames(1, root) }
        assertEquals(1, state().benefitsWidgets.size)
    }

    @Test
    fun theAvatarChosenInTheProfileIsSavedAndShown() {
        val main = signIn {
            click("CONTINUE WITH EMAIL")
            type(0, "ana@example.com")
            click("Continue")
            for (i in 1..1500) { if (all().count { SemanticsActions.SetText in it.config } == 6) break; frames(1) }
            "123456".forEachIndexed { i, digit -> type(i, digit.toString()) }
        }
        // the home's avatar opens the profile; its avatar (the first button) opens the picker
        (main.get().findViewById<UserStateView>(R.id.userState) as ViewGroup).getChildAt(0).performClick()
        val root = main.get().window.decorView
        frames(10, root)
        val profile = main.get().supportFragmentManager.findFragmentById(R.id.container_enroll_content) as ProfileFragment
        val buttons = { views(profile.requireView()).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { SemanticsActions.OnClick in it.config } }
        tap(buttons().first(), root)
        // the picker's avatar: its last square button, once NAM's avatars have come (and with them its SAVE)
        for (i in 1..1500) { if (all(root).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "SAVE" } == true }) break; frames(1, root) }
        tap(buttons().last { it.size.width == it.size.height }, root)
        tap(generateSequence(node("SAVE", root)) { it.parent }.first { SemanticsActions.OnClick in it.config }, root)
        // the save patches the user, then reads the user back, on the server
        val avatar = System.getProperty("club.server") + "static/avatars/1.png"
        for (i in 1..1500) { if (ViewModelProvider(profile)[ProfileViewModel::class.java].currentScreenState.profileImageUrl == avatar) break; frames(1, root) }
        assertTrue(requests.toString(), "PATCH /id/members/services/data/v64.0/sobjects/User/u-1" in requests && photo == avatar)
        assertEquals(avatar, ViewModelProvider(profile)[ProfileViewModel::class.java].currentScreenState.profileImageUrl)
    }
}
