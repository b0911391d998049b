package com.dalnoren.mcclient.activities.splash

import android.os.Looper
import com.dalnoren.mcclient.activities.home.HomeActivity
import com.dalnoren.mcclient.adapters.AppController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    init {
        // the application that the old client's controllers keep is this test's
        AppController.getInstance().setApplicationContext(null)
    }

    @Test
    fun theSplashConnectsAndThenOpensTheOldClientsHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // the home comes up and is the one the client's controller talks to
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertSame(home, AppController.getInstance().homeActivity)
    }
}
