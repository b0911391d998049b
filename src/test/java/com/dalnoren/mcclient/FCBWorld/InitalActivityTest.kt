/*
 * Checks the first-start flow of InitalActivity and the settings wizard it starts, using
 * Robolectric's record of started activities instead of real screens. InitalActivity is expected
 * to go from settings to onboarding, registration and then home, finishing itself at the end. It
 * is also expected to finish when settings is cancelled. SettingsActivity moves through its
 * screens by the result each one returns: OK moves on, EMPTY repeats the screen, and BACK returns
 * to the previous one. BACK from the first screen cancels the flow.
 */
package com.dalnoren.mcclient.FCBWorld

import android.app.Activity
import android.content.Intent
import androidx.preference.PreferenceManager
import com.dalnoren.mcclient.FCBWorld.settings.LangSettingsActivity
import com.dalnoren.mcclient.FCBWorld.settings.RegisterActivity
import com.dalnoren.mcclient.FCBWorld.settings.SettingsActivity
import com.dalnoren.mcclient.FCBWorld.settings.SportSettingsActivity
import com.dalnoren.mcclient.FCBWorld.settings.onboard.OnboardActivity
import com.parse.ParseInstallation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class InitalActivityTest {

    /**
     * Sets the static context field of MyApplication to null before each test instance builds its
     * activities.
     */
    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
    }

    /**
     * Pops the next recorded start-for-result and delivers result to it with an empty data intent.
     * It returns what the activity started in response, or an empty Intent when nothing was
     * started, so callers can still read it.
     */
    private fun Activity.answer(result: Int): Intent {
        val started = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(started.intent, result, Intent())
        return shadowOf(this).nextStartedActivity ?: Intent()
    }

    @Test
    fun theFirstStartGoesThroughSettingsOnboardingAndRegistrationToHome() {
        val activity = Robolectric.buildActivity(InitalActivity::class.java).setup().get()
        // peek leaves the settings start in the queue so that answer can pop it below.
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).peekNextStartedActivity().component!!.className)

        // the settings flow ends with its own OK, and the chosen alerts become the push channels
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putBoolean("pref_key_goles", true).putBoolean(SettingsActivity.LANG_EN, true).commit()
        // With pref_key_goles and the English language both on, the installation is expected to
        // hold the single channel goles_en.
        val onboard = activity.answer(SettingsActivity.RESULT_OK)
        assertEquals(listOf("goles_en"), ParseInstallation.getCurrentInstallation().getList<String>("channels"))
        assertEquals(OnboardActivity::class.java.name, onboard.component!!.className)
        // Each later step is answered with Activity.RESULT_OK against the intent just started, and
        // the next start is then read from the queue.
        shadowOf(activity).receiveResult(onboard, Activity.RESULT_OK, Intent())
        val register = shadowOf(activity).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, register.component!!.className)
        shadowOf(activity).receiveResult(register, Activity.RESULT_OK, Intent())
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // isFinishing shows that the activity called finish after starting home.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingTheSettingsClosesTheApp() {
        val activity = Robolectric.buildActivity(InitalActivity::class.java).setup().get()
        // The intent that answer returns is not used; only finishing is checked.
        activity.answer(SettingsActivity.RESULT_CANCELED)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSettingsFlowStepsForwardOnOkRepeatsOnEmptyAndStepsBackOnBack() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Each call pops the next start-for-result; reading intent fails with a null pointer if
        // none is queued.
        fun next() = shadowOf(settings).nextStartedActivityForResult.intent
        val lang = next()
        assertEquals(LangSettingsActivity::class.java.name, lang.component!!.className)

        shadowOf(settings).receiveResult(lang, SettingsActivity.RESULT_OK, Intent())
        val sport = next()
        assertEquals(SportSettingsActivity::class.java.name, sport.component!!.className)
        // RESULT_EMPTY starts the same sports screen again instead of moving on.
        shadowOf(settings).receiveResult(sport, SettingsActivity.RESULT_EMPTY, Intent())
        val again = next()
        assertEquals(SportSettingsActivity::class.java.name, again.component!!.className)
        // RESULT_BACK from the second screen returns to the language screen.
        shadowOf(settings).receiveResult(again, SettingsActivity.RESULT_BACK, Intent())
        val back = next()
        assertEquals(LangSettingsActivity::class.java.name, back.component!!.className)

        // back from the first screen cancels the whole flow
        shadowOf(settings).receiveResult(back, SettingsActivity.RESULT_BACK, Intent())
        assertTrue(settings.isFinishing)
        // The wizard reports RESULT_CANCELED to its caller, the same result that makes
        // InitalActivity finish in leavingTheSettingsClosesTheApp.
        assertEquals(SettingsActivity.RESULT_CANCELED, shadowOf(settings).resultCode)
    }
}
