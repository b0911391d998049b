/*
 * Robolectric tests that start MainActivity, call showLogin, and build OnBoardingActivity from the
 * intent that call started, so the sign-in screen is checked exactly as showLogin opens it. After
 * setup, each test idles the main looper so that posted work runs before the checks. The second
 * test drives the screen through its NativeSsoFlowViewModel and then reads the activity the screen
 * starts next.
 */
package com.pl.barcelona.onboarding

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.pl.barcelona.MainActivity
import com.pl.barcelona.StartLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-in screen as MainActivity.showLogin opens it. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    @Test
    fun showLoginOpensTheLoginOnItsLandingStep() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showLogin()
        // Reusing the recorded intent, rather than building a new one, keeps whatever showLogin
        // put into it.
        val intent = shadowOf(main).nextStartedActivity

        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        // Idling runs the main thread's queued tasks, so the content is in place before the
        // visible texts are read.
        shadowOf(Looper.getMainLooper()).idle()

        // a caller other than the splash gets the login content, not the full onboarding
        assertFalse(activity.isFinishing)
        assertEquals(
            listOf("BACK", "SKIP", "WELCOME", "CONTINUE WITH GOOGLE", "CONTINUE WITH EMAIL"),
            StartLauncher.visibleTexts(activity.window.decorView))
    }

    @Test
    fun thePrivacyPolicyLinkOpensThePrivacyPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.showLogin()
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Fetching with the activity and its own viewModelProvider returns the instance the screen
        // already holds, so the action reaches the live screen.
        ViewModelProvider(activity, activity.viewModelProvider)[NativeSsoFlowViewModel::class.java]
            .setAction(NativeSsoAction.PrivacyPolicyClicked)
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent's data is the page's URI, and the assertion's message is that URI, so
        // a failure shows which page opened.
        val page = shadowOf(activity).nextStartedActivity.data.toString()
        assertTrue(page, "legal/privacy" in page)
    }
}
