/*
 * Feeds push intents straight to the service's onHandleIntent, which is looked up on
 * BaseCGMIntentService and made accessible by reflection. One test sends a message whose JSON
 * carries an alert. It checks the single notification posted, the activity its tap opens, and the
 * broadcast carrying the same text. The other test sends a registration intent and checks the
 * saved id preference.
 */
package com.dalnoren.mcclient.FCBWorld

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.activities.splash.SplashActivity
import com.dalnoren.mcclient.adapters.AppController
import com.dalnoren.mcclient.cgm.BaseCGMIntentService
import com.dalnoren.mcclient.util.PreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GCMIntentServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Built once per test instance, and JUnit creates a fresh instance for each test method, so
     * each test gets its own service.
     */
    private val service = Robolectric.buildService(GCMIntentService::class.java).create().get()

    /**
     * getDeclaredMethod searches only the named class, so the method must be declared on
     * BaseCGMIntentService itself; any exception the handler throws comes back wrapped in
     * InvocationTargetException.
     */
    private fun handle(intent: Intent) = BaseCGMIntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
        .apply { isAccessible = true }.invoke(service, intent)

    @Test
    fun aPushShowsItsAlertAsANotificationThatOpensTheStartAndTellsTheOpenScreens() {
        // no screen of the old client is open
        AppController.getInstance().activitiesStack.clear()
        handle(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("message", """{"type":"shout","gameId":"77","aps":{"alert":"Goal for Barça!"}}"""))

        // single() fails if the handler posted no notification or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Goal for Barça!", shadowOf(notification).contentText)
        // the app is not running: the notification opens its start
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // The predicate skips other broadcasts, but single still fails if none or two carry this
        // action.
        val told = shadowOf(app).broadcastIntents.single { it.action == "com.google.android.gcm.demo.app.DISPLAY_MESSAGE" }
        assertEquals("Goal for Barça!", told.getStringExtra("message"))
    }

    @Test
    fun theRegistrationIdIsKept() {
        handle(Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-1"))
        assertEquals("reg-1", PreferencesUtils.getStringPreference(app, "PREF_GCM_REGISTER_ID"))
    }
}
