/*
 * Checks MainActivity's navigation under Robolectric. It covers the bottom navigation swapping
 * fragments in fragment_container, screens pushed into container_enroll_content being cleared by a
 * tab change or back, the subscription and account deep links, and the intents that showLogin and
 * openURLInApp start. Each test gets a new activity, because the field initializer runs for the
 * fresh instance JUnit makes per test method. Fragment changes are committed on the main looper,
 * so it is idled before each lookup.
 */
package com.pl.barcelona

import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.pl.barcelona.store.StoreFragment
import com.pl.barcelona.store.StoreTabs
import com.pl.barcelona.teams.team.TeamFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun launchShowsTheBottomNavigationAndTheScreenContainer() {
        assertNotNull(activity.findViewById(R.id.bottom_navigation))
        assertNotNull(activity.findViewById(R.id.fragment_container))
    }

    @Test
    fun choosingATabShowsItsScreenInTheContainer() {
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_store
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is StoreFragment)

        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_teams
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is TeamFragment)
    }

    @Test
    fun theStoresToolbarOffersNoSignInOrSettingsThatNothingHandles() {
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_store
        shadowOf(Looper.getMainLooper()).idle()
        val userState = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView().findViewById<ViewGroup>(R.id.userState)
        // none also holds for an empty group; the test only requires that no child of userState is
        // shown.
        assertTrue((0 until userState.childCount).none { userState.getChildAt(it).isShown })
    }

    @Test
    fun choosingATabOverAPushedScreenShowsThatTab() {
        // A match link pushes a screen into container_enroll_content, and the tab change below
        // must remove it.
        activity.handleDeepLink(Uri.parse("clubapp://match/2001"), false)
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_store
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.container_enroll_content))
    }

    @Test
    fun backOverAPushedScreenAfterAVisitToReelsClosesThatScreen() {
        // The path under test goes to Reels and back to Home before the link; back must then pop
        // the pushed screen and not finish the activity.
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_reels
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_home
        activity.handleDeepLink(Uri.parse("clubapp://match/2001"), false)
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.container_enroll_content))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theSubscriptionLinkOpensTheStoresMembershipPage() {
        activity.handleDeepLink(Uri.parse("clubapp://subscription"), false)
        shadowOf(Looper.getMainLooper()).idle()
        val store = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as StoreFragment
        // The comparison uses the ordinal, so the pager's pages must follow the order of the
        // StoreTabs entries.
        assertEquals(StoreTabs.MEMBERSHIP.ordinal, store.requireView().findViewById<ViewPager>(R.id.storeViewPager).currentItem)
    }

    @Test
    fun showLoginStartsTheOnboardingAsTheLoginOfAnotherCaller() {
        activity.showLogin()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.pl.barcelona.onboarding.OnBoardingActivity", started.component?.className)
        // The caller extra holds MainActivity's class name; getIntExtra's -1 default shows whether
        // ssoAction was set to the expected 1.
        assertEquals(MainActivity::class.java.name, started.getStringExtra("EXTRA_CALLER_ACTIVITY"))
        assertEquals(1, started.getIntExtra("ssoAction", -1))
    }

    @Test
    fun theAccountLinkOpensTheSignInWhenSignedOut() {
        // A freshly started test app has no stored sign-in, so the account link leads to the
        // onboarding.
        activity.handleDeepLink(Uri.parse("clubapp://account"), false)

        assertEquals("com.pl.barcelona.onboarding.OnBoardingActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun openURLInAppOpensTheLinkInTheInAppWebView() {
        activity.openURLInApp("https://www.example.org/news?id=5", true, true)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.pl.barcelona.webview.WebViewActivity", started.component?.className)
        // The address already has a query, and the expected URL joins webview=true to it with &.
        assertEquals("https://www.example.org/news?id=5&webview=true", started.getStringExtra("KEY_URL"))
    }
}
