/*
 * Tests the TokTv notification settings screen, which builds one switch row per entry in the
 * Roster singleton's notificationSettings list. Changed switches are written back to that list
 * when the screen is left through its back button. With no settings it shows an error toast and
 * finishes at once.
 */
package tv.tok.profile

import android.os.Looper
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.dalnoren.mcclient.FCBWorld.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.tok.xmpp.Roster
import tv.tok.xmpp.providers.NotificationSettingsProvider.NotificationSetting

@RunWith(RobolectricTestRunner::class)
class NotificationsActivityTest {

    /**
     * JUnit creates a new instance for each test, so the shared list is cleared before every test
     * and entries from another test do not carry over.
     */
    private val settings = Roster.getInstance().notificationSettings.apply { clear() }

    @Test
    fun theSettingsShowAsSwitchesAndBackSavesTheChangedOnes() {
        // The label is given as HTML and the row shows Goals, with the markup rendered rather than
        // printed.
        settings += NotificationSetting("goals", "<b>Goals</b>", true)
        settings += NotificationSetting("friends", "Friends online", false)
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.findViewById<LinearLayout>(R.id.options_container)
        assertEquals(listOf("Goals", "Friends online"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.label).text.toString() })

        // Clicking the second switch turns Friends online from false to true.
        rows.getChildAt(1).findViewById<Switch>(R.id.notification_switch).performClick()
        activity.findViewById<android.view.View>(R.id.toktv_actionbar_back).performClick()
        assertTrue(activity.isFinishing)
        // Both entries are now enabled, so the change reached the shared list when the action bar
        // back closed the screen.
        assertEquals(listOf(true, true), settings.map { it.enabled })
    }

    @Test
    fun withoutSettingsItSaysSoAndCloses() {
        val activity = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(activity.getString(R.string.unexpected_error_msg), ShadowToast.getTextOfLatestToast())
    }
}
