package com.dalnoren.mcclient.activities.settings

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorldServicesManager
import com.dalnoren.mcclient.R
import com.dalnoren.mcclient.adapters.AppController
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseSettingsActivityTest {

    init {
        // the application that the old client's controllers keep is this test's
        AppController.getInstance().setApplicationContext(null)
    }

    @Test
    fun theAlertsRowHidesWithItsContainerWhenTheAlertsAreOff() {
        val intent = FCBWorldServicesManager(ApplicationProvider.getApplicationContext<Context>()).getIntentForPrefixedService("settings")
        val settings = Robolectric.buildActivity(BaseSettingsActivity::class.java, intent).setup().get()
        assertFalse(settings.findViewById<View>(R.id.alertsPanel)!!.isShown)
    }
}
