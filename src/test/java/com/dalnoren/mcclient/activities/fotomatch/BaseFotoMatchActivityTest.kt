/*
 * Opens the foto match screen with the intent from the services manager. It touches the header
 * button with the c_fotomatch_back id and checks that the menu drawer manager then reports its
 * menu as visible.
 */
package com.dalnoren.mcclient.activities.fotomatch

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorldServicesManager
import com.dalnoren.mcclient.R
import com.dalnoren.mcclient.adapters.AppController
import com.pl.barcelona.StartLauncher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseFotoMatchActivityTest {

    init {
        // the application that the old client's controllers keep is this test's
        AppController.getInstance().setApplicationContext(null)
    }

    @Test
    fun theHeadersMenuButtonOpensTheSideMenu() {
        val intent = FCBWorldServicesManager(ApplicationProvider.getApplicationContext<Context>()).getIntentForPrefixedService("fotomatch")
        val fotoMatch = Robolectric.buildActivity(BaseFotoMatchActivity::class.java, intent).setup().get()
        // findViewById must find the button, or !! fails the test before the touch is made.
        StartLauncher.touch(fotoMatch.findViewById(R.id.c_fotomatch_back)!!)
        assertTrue(fotoMatch.menuDrawerManager.isMenuVisible)
    }
}
