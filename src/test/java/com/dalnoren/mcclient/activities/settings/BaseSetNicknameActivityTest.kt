/*
 * Checks the nickname screen against a local messaging server that records every request body sent
 * to one path. A refused nickname must show the server's message in a dialog and leave the stored
 * nickname unchanged. An accepted one must show a confirmation toast, be stored, and close the
 * screen. The splash runs first, until it starts its next screen. Touching the settings screen's
 * profile panel then supplies the intent the nickname screen is built from. The waitFor helper
 * advances the main looper's clock 100 ms per pass, for up to 30 seconds.
 */
package com.dalnoren.mcclient.activities.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.R
import com.dalnoren.mcclient.activities.splash.SplashActivity
import com.dalnoren.mcclient.adapters.AppController
import com.dalnoren.mcclient.util.PreferencesUtils
import com.pl.barcelona.StartLauncher
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseSetNicknameActivityTest {

    init {
        // the application that the old client's controllers keep is this test's
        AppController.getInstance().setApplicationContext(null)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun savingANicknameSendsTheProfileAndShowsItUpdated() {
        // the messaging server: 3001 answers the profile's version, or that "Taken" is in use; other commands no rows
        val profiles = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18097), 0).apply {
            createContext("/") { exchange ->
                if (exchange.requestURI.path == "/3001") profiles += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                // A body starting with the refused nickname as its first field gets an error
                // object instead of an array. Any other body on that path gets [[1]], and every
                // other path gets an empty array.
                val body = (if (exchange.requestURI.path != "/3001") "[]" else if (profiles.last().startsWith("[[\"Taken\""))
                    """{"error": 4001, "message": "Taken already in use"}""" else "[[1]]").toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            // The stored nickname is set before anything starts, so the refused attempt can be
            // checked against it.
            PreferencesUtils.setNickname(ApplicationProvider.getApplicationContext(), "culer")
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            waitFor { shadowOf(splash).peekNextStartedActivity() != null }
            val settings = Robolectric.buildActivity(BaseSettingsActivity::class.java).setup().get()
            StartLauncher.touch(settings.findViewById<LinearLayout>(R.id.profilePanel))
            val nickname = Robolectric.buildActivity(BaseSetNicknameActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            // exactly one view carries the button's label. The text field is then taken as the
            // first child of the button's parent, so the two must stay siblings with the field
            // first.
            val save = ArrayList<View>().also { nickname.window.decorView.findViewsWithText(it, "Continue", View.FIND_VIEWS_WITH_TEXT) }.single()
            // a nickname that the server refuses is not kept
            ((save.parent as ViewGroup).getChildAt(0) as EditText).setText("Taken")
            StartLauncher.touch(save)
            // The wait ends when the latest dialog's visible texts include the server's message as
            // sent.
            waitFor { StartLauncher.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Taken already in use") }
            assertEquals("culer", PreferencesUtils.getNickname(nickname))
            // The dialog is dismissed before the second attempt, so the next check does not run
            // against the old error dialog.
            ShadowDialog.getLatestDialog().dismiss()
            ((save.parent as ViewGroup).getChildAt(0) as EditText).setText("Quimet")
            StartLauncher.touch(save)
            // The wait ends on any toast, and its text is then checked against the confirmation.
            waitFor { ShadowToast.getTextOfLatestToast() != null }

            assertEquals("Profile updated", ShadowToast.getTextOfLatestToast())
            // The last recorded body must begin with the new nickname as the first field of its
            // nested array, which shows the accepted value was the one sent.
            assertTrue(profiles.last(), profiles.last().startsWith("[[\"Quimet\""))
            assertEquals("Quimet", PreferencesUtils.getNickname(nickname))
            // isFinishing being true shows the screen closed itself after saving.
            assertTrue(nickname.isFinishing)
        } finally {
            server.stop(0)
        }
    }
}
