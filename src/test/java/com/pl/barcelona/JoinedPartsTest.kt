/*
 * Drives MainActivity under Robolectric to check features reached through it: a matches landing
 * row's loading, error and retry; the store's tabs and pager; the membership page's offer, button
 * contrast and sign-in tap; the review prompt after repeated displays; skipping the onboarding;
 * and URL and news deep links. Some tests start a com.sun HttpServer on the host and port given by
 * the club.server system property, so the app's requests get fixed answers, and they stop it in
 * finally. Work that ends off the main thread is awaited with idleUntil. Compose screens are read
 * through their RootForTest semantics, which roots finds by walking the view tree.
 */
package com.pl.barcelona

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.facebook.FacebookSdk
import com.pl.barcelona.data.common.AppConfigPreferences
import com.pl.barcelona.domain.subscriptions.BillingPeriod
import com.pl.barcelona.domain.subscriptions.ProductEntity
import com.pl.barcelona.matches.landing.MatchesLandingFragment
import com.pl.barcelona.news.NewsActivity
import com.pl.barcelona.onboarding.OnBoardingActivity
import com.pl.barcelona.store.StoreFragment
import com.pl.barcelona.store.membership.MembershipFragment
import com.pl.barcelona.store.membership.MembershipViewModel
import com.pl.barcelona.subscriptions.SubscriptionsManager
import com.pl.barcelona.subscriptions.products.SelectableProducts
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Parts of the app that nothing joined: each seen from MainActivity as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
class JoinedPartsTest {

    /**
     * Waits for work done off the main thread. Each pass sleeps 20 ms so that work can progress,
     * then runs the main looper's queued tasks so its results are posted. It stops when done()
     * holds or 30 s pass.
     */
    private fun idleUntil(done: () -> Boolean) {
        // It never fails by itself: on timeout it just returns, and the caller's following assert
        // reports the failure.
        val deadline = System.currentTimeMillis() + 30_000
        // done() is checked before the first sleep, so a condition that already holds returns at
        // once.
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aLandingRowShowsLoadingThenItsErrorWhoseRetryLoadsAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_matches
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the container holds any other fragment, for example when the tab
        // change has not been committed yet.
        val landing = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MatchesLandingFragment
        // the latest fixtures' row; no club server answers here, so its load fails at once
        val row = landing.binding.fixturesRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        val loading = row.findViewById<View>(R.id.loading_view)
        val error = row.findViewById<View>(R.id.error_view)
        // isShown is true only while the view and all its ancestors are visible and attached, so a
        // row scrolled away or hidden by its parent does not count.
        idleUntil { error.isShown }
        assertTrue(error.isShown && !loading.isShown)

        // Retry shows the loading again as the reload goes out: the list's next layout (done here,
        // before the reload's failure comes back) binds the row again
        row.findViewById<View>(R.id.retry_button).performClick()
        // Retry must show loading before the reload fails; forcing a layout here, instead of
        // idling the looper, rebinds the row without running the failure's queued result.
        landing.binding.fixturesRecyclerView.run {
            // Exact specs of the list's current width and height keep its size unchanged, so the
            // forced pass only rebinds and does not resize.
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
        assertTrue(loading.isShown && !error.isShown)
        // The reload fails again because no club server answers, so the error comes back after the
        // looper runs.
        idleUntil { error.isShown }
        assertTrue(error.isShown)
    }

    /**
     * Checks the tab titles in order, and that tapping the third tab moves both the ViewPager and
     * the activity's storeFragmentCurrentPage to index 2.
     */
    @Test
    fun theStoreTabsNameThePagesAndATapTurnsThePager() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_store
        shadowOf(Looper.getMainLooper()).idle()
        val store = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as StoreFragment
        val tabs = store.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.storeTabLayout)
        assertEquals(listOf("Shop", "Tickets", "Membership"), (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() })

        // Clicking the tab's own view, instead of calling select(), goes through TabLayout's click
        // handling as a user's tap would.
        tabs.getTabAt(2)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, store.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.storeViewPager).currentItem)
        // The activity keeps its own record of the page, and that record must follow the pager.
        assertEquals(2, activity.storeFragmentCurrentPage)
    }

    /**
     * NATIVE graphics draws real pixels, which contrast reads back; the qualifiers fix a 360 by
     * 780 dp window, so layout and the button's position are the same on every run.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp")
    fun theMembershipPageOffersTheProductThatTheSubscriptionsManagerBrings() {
        // Waits until "Premium" shows. The product arrives through the callback that
        // membershipCard calls, and each pass measures and lays out every Compose root so their
        // semantics reflect the new state.
        membershipCard { _, page, root ->
            idleUntil { roots(root).forEach { it.measureAndLayoutForTest() }; "Premium" in StartLauncher.visibleTexts(root) }
            val texts = StartLauncher.visibleTexts(root)
            // The visible texts are the failure message, so a failure shows what the page had.
            assertTrue(texts.toString(), texts.containsAll(listOf("BECOME A MEMBER", "Premium", "4,99 €", " / month", "SIGN IN TO BECOME A MEMBER")))
            // the name has its room beside the price
            val name = roots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
                .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Premium" } == true }
            // A zero width would mean the price left the name no room.
            assertTrue(name.size.width > 0)
            // its button (a PrimaryButton in its own colours) reads, and so it does while a purchase runs (set here: no billing)
            assertTrue(contrast(root, "SIGN IN TO BECOME A MEMBER") >= 4.5f)
            // setScreenState takes a lambda on the current state; isPurchasing is set directly
            // because no billing flow can set it here.
            page.setScreenState { copy(isPurchasing = true) }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(contrast(root, "SIGN IN TO BECOME A MEMBER") >= 4.5f)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp")
    fun aSignedOutTapOnTheMembershipButtonOpensTheSignIn() {
        // The tap must wait until the pager has brought the page into the window: each pass draws
        // a frame, lays out the Compose roots and rereads the button, until its centre falls
        // within the window's width.
        membershipCard { activity, _, root ->
            // a finger's tap on the button, once the pager has turned to it (it turns as the window is drawn)
            val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
            // The node is looked up again on every call because its bounds move with the pager;
            // the result is null while no node shows the text.
            fun button() = roots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
                .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "SIGN IN TO BECOME A MEMBER" } == true }?.boundsInWindow?.center
            idleUntil { root.draw(frame); roots(root).forEach { it.measureAndLayoutForTest() }; button()?.let { it.x in 0f..root.width.toFloat() } == true }
            val button = button()!!
            // Sends a down and then an up at the button's centre through the window root, so
            // Compose's hit testing and click detection run as they would for a finger.
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { root.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, button.x, button.y, 0)) }
            // The start may come only after queued work runs, so the test waits with peek, which
            // leaves the intent in place for the nextStartedActivity pop below.
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(OnBoardingActivity::class.java.name, started?.component?.className)
            // getIntExtra returns -1 when the extra is missing, so 0 shows the extra was set to 0.
            assertEquals(0, started.getIntExtra("ssoFlowStartingPage", -1))
        }
    }

    @Test
    fun theFifthDisplayOfTheHomeAsksForAReview() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setup resumes the activity once, and four more pause and resume cycles make five
        // displays of the home in all.
        repeat(4) { controller.pause().resume() }
        shadowOf(Looper.getMainLooper()).idle()

        // Also expects the Facebook SDK to have been initialized by the time the home has been
        // shown.
        assertTrue(FacebookSdk.isInitialized())
        // the fifth asks for the review (and the count starts again)
        assertTrue(AppConfigPreferences(controller.get().getSharedPreferences("app_config_preferences", 0)).ratingTimeDisplayed > 0)
    }

    @Test
    fun skippingTheSignInFinishesIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showLogin()
        // The onboarding is built from the intent that showLogin recorded, so it gets the same
        // extras it would get in the app.
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // the Meta app event of the finished onboarding is logged on the way
        click(activity.window.decorView, "SKIP")
        // Skipping finishes the activity only after queued work runs, so the test waits for it.
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aUrlLinkOpensTheWebViewOnTheDecodedAddress() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The target URL is percent-encoded into the link's path; KEY_URL must start with the
        // decoded address, and startsWith lets parameters follow it.
        activity.handleDeepLink(Uri.parse("clubapp://url/" + Uri.encode("https://www.example.org/news?id=5")), false)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.pl.barcelona.webview.WebViewActivity", started.component?.className)
        assertTrue(started.getStringExtra("KEY_URL")!!.startsWith("https://www.example.org/news?id=5"))
    }

    @Test
    fun aNewsLinkOpensTheArticleFromTheClubServer() {
        // Binds to the host and port in the club.server property. A path of the form
        // /content/club/text/<segment>/5/ gets an article with id 5, and every other path gets {}.
        val server = URI(System.getProperty("club.server")).let { uri ->
            HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
                createContext("/") { exchange ->
                    val body = (if (exchange.requestURI.path.matches(Regex("/content/club/text/[^/]+/5/"))) {
                        """{"id":5,"title":"Derby win at home","subtitle":"A late goal settles it","author":"Club Media","body":"<p>Report</p>","lastModified":1700000000000}"""
                    } else "{}").toByteArray()
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    // The content length is the byte count of the body, not its character count.
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                }
                start()
            }
        }
        // The finally block stops the server even when an assert fails, so the port is free for
        // the next test.
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.handleDeepLink(Uri.parse("clubapp://news/5"), true)
            val intent = shadowOf(main).nextStartedActivity
            assertEquals("com.pl.barcelona.news.NewsActivity", intent.component?.className)

            // NewsActivity is built from the intent the deep link recorded, then waited on until
            // the article's title shows.
            val news = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
            val root = news.window.decorView
            idleUntil { "Derby win at home" in StartLauncher.visibleTexts(root) }
            assertTrue(StartLauncher.visibleTexts(root).containsAll(listOf("Derby win at home", "A late goal settles it", "Club Media")))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun backOnANewsArticleLeavesTheNewsScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.handleDeepLink(Uri.parse("clubapp://news/5"), true)
        val news = Robolectric.buildActivity(NewsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // the article is the start of the news graph, so back closes the screen
        news.onBackPressedDispatcher.onBackPressed()
        // isFinishing is true as soon as finish() is called, so no looper idle is needed before
        // this check.
        assertTrue(news.isFinishing)
    }

    /** Store -> Membership signed out, its promo from a club server of the test's own and the product that Play billing would bring. */
    private fun membershipCard(check: (MainActivity, MembershipViewModel, View) -> Unit) {
        // The path is relative, so the tests must run from the project's root directory.
        val promo = File("stubs/server/data/club/content/club/promo/en@tagNames=app-membership-promo.json").readBytes()
        val server = URI(System.getProperty("club.server")).let { uri ->
            HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
                // Every request under /content/club/promo/ gets the same bytes, whatever language
                // or tag it asks for.
                createContext("/content/club/promo/") { exchange ->
                    exchange.sendResponseHeaders(200, promo.size.toLong())
                    exchange.responseBody.use { it.write(promo) }
                }
                start()
            }
        }
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.binding.bottomNavigation.selectedItemId = R.id.navigation_store
            shadowOf(Looper.getMainLooper()).idle()
            // Tab 2 is Membership, as the titles checked in the store test show.
            activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.storeTabLayout).getTabAt(2)!!.view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // ViewModelProvider returns the MembershipViewModel already scoped to the
            // MembershipFragment found among the StoreFragment's children, so this is the instance
            // the page itself uses.
            val page = ViewModelProvider((activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as StoreFragment).childFragmentManager.fragments.first { it is MembershipFragment })[MembershipViewModel::class.java]
            // Waits for the promo the server answered, so that the product handed over next meets
            // a page that has loaded.
            idleUntil { page.screenState.value.promo != null }
            // Play billing is not here: the test hands the manager's callback the product it would bring
            val manager = MembershipViewModel::class.java.getDeclaredField("subscriptionsManager").apply { isAccessible = true }.get(page) as SubscriptionsManager
            // The name, price and period given here are what the membership test expects to see as
            // "Premium", "4,99 €" and " / month".
            manager.callbacks.selectableProductsFetched(listOf(SelectableProducts(
                ProductEntity("p1", "Premium", "4,99 €", "4", "EUR", BillingPeriod.Monthly, "p1", "", ""), true)))
            val root = activity.window.decorView
            check(activity, page, root)
        } finally {
            server.stop(0)
        }
    }

    /**
     * Collects every Compose root in the view tree, depth first. A RootForTest is not searched
     * further, and a view that is not a group yields none.
     */
    private fun roots(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The contrast of the text as drawn in the window (StartLauncher.contrast). */
    private fun contrast(window: View, text: String): Float = StartLauncher.contrast(window,
        roots(window).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true })

    /** Performs the click of the Compose node showing text. */
    private fun click(view: View, text: String) {
        // Depth-first search of the unmerged semantics tree for the first node whose Text exactly
        // equals text; it returns null when no node does.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        // firstNotNullOf throws when no root holds such a node.
        val node = roots(view).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Invokes the node's OnClick action directly, with no touch, so its position and any
        // overlap do not matter; a node without a click action makes the lookup throw.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
