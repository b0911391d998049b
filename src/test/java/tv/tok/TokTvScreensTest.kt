/*
 * Tests TokTv pieces one at a time. The message activity loads its text into a WebView and closes
 * only from its button, the in-call service runs with a foreground notification, and the content
 * provider stores messages in a database per user.
 */
package tv.tok

import android.content.ContentValues
import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TokTvScreensTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun aMessageShowsItsTextAndOnlyItsButtonClosesIt() {
        val intent = Intent(context, TokTvMessageActivity::class.java)
            .putExtra("type", "inline").putExtra("message", "<b>Kick-off in 5 minutes</b>")
        val activity = Robolectric.buildActivity(TokTvMessageActivity::class.java, intent).setup().get()
        val page = shadowOf(activity.findViewById<WebView>(R.id.toktv_webview)).lastLoadData
        assertTrue(page.data.contains("<b>Kick-off in 5 minutes</b>"))

        // Back is ignored, and the activity keeps running until its button is clicked.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.findViewById<Button>(R.id.toktv_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCallServiceStaysInTheForegroundWithItsNotification() {
        // create, then onStartCommand with flags 0 and start id 1.
        val service = Robolectric.buildService(InCallService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        // android.title is the notification's title extra.
        assertEquals("TokTv", notification.extras.getString("android.title"))
    }

    @Test
    fun theProviderKeepsTheUsersMessages() {
        // The user id u1 set here appears in the database file name checked at the end.
        TokTv.setUserIdentity("fcb", "u1", "Ana", "Puig")
        Robolectric.setupContentProvider(TokTvContentProvider::class.java, context.getString(R.string.toktv_provider_authority))
        val resolver = context.contentResolver
        resolver.insert(TokTvContentProvider.messagesUri, ContentValues().apply { put("user", "friend"); put("message", "Hi") })
        // The selection binds friend to user = ?, so only the inserted row matches; use closes the
        // cursor.
        resolver.query(TokTvContentProvider.messagesUri, arrayOf("message"), "user = ?", arrayOf("friend"), null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Hi", it.getString(0))
        }
        assertTrue(context.getDatabasePath("toktv_u1.db").exists())
    }
}
