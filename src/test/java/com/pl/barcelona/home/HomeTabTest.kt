package com.pl.barcelona.home

import android.os.Looper
import android.view.ViewGroup
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.core.views.UserStateView
import com.pl.barcelona.onboarding.Onboarding2Fragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab: MainActivity's first screen; signed out, its toolbar's settings button opens the signed-out settings. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Test
    fun homeIsTheFirstScreenAndItsSettingsButtonOpensTheSignedOutSettings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment)

        // the user-state view holds the avatar, sign-in and settings buttons, in that order
        (activity.findViewById<UserStateView>(R.id.userState) as ViewGroup).getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is Onboarding2Fragment })
    }
}
