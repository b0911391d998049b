/*
 * Tests the settings screen in two ways. With the alerts off, the alerts panel must not be shown.
 * When the messaging server pushes a charge request, the app must show an alert dialog saying
 * purchases are unavailable. In the second test, the local server answers one path with a single
 * request row only the first time. An atomic flag tracks this, because the handler runs on the
 * server's thread.
 */
package com.dalnoren.mcclient.activities.settings

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorldServicesManager
import com.dalnoren.mcclient.R
import com.dalnoren.mcclient.adapters.AppController
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicBoolean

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
        // isShown is false when the view or any of its ancestors is not visible, so this holds
        // even when only the container is hidden.
        assertFalse(settings.findViewById<View>(R.id.alertsPanel)!!.isShown)
    }

    @Test
    fun anInAppChargeRequestThatTheServerHasForTheAppEndsUnpaid() {
        // the messaging server has one in-app charge request (-4000) for the app; then no more
        val pushed = AtomicBoolean()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18097), 0).apply {
            createContext("/") { exchange ->
                val body = (if (exchange.requestURI.path == "/1012" && !pushed.getAndSet(true)) """[[-4000,"t1",7,5,"club.video"]]""" else "[]").toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val intent = FCBWorldServicesManager(ApplicationProvider.getApplicationContext<Context>()).getIntentForPrefixedService("settings")
            Robolectric.buildActivity(BaseSettingsActivity::class.java, intent).setup()
            AppController.getInstance().login()
            val deadline = System.currentTimeMillis() + 30_000
            // Polls up to 30 seconds for any alert dialog, idling the main looper after each 20 ms
            // sleep. If none appears, the check below fails.
            while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // the billing stand-in refuses the purchase
            assertEquals("In-app purchases are not available.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        } finally {
            server.stop(0)
        }
    }
}
