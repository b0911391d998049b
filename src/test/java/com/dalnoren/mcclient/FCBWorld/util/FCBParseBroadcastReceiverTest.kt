/*
 * Feeds Parse push intents straight to FCBParseBroadcastReceiver.onReceive and checks what it
 * starts or posts. configure() writes the flags that mark the app as set up. open() sends a
 * push-open action and returns the next activity started on the application, or null if none was
 * started. Opened pushes are routed by their type field to a game, article, calendar or web
 * screen; before setup, every push goes to InitalActivity with the game id kept. A received push
 * about the game marked visible in MyApplication posts no notification, and the init block clears
 * that mark so each test starts with none.
 */
package com.dalnoren.mcclient.FCBWorld.util

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.FCBWorld.InitalActivity
import com.dalnoren.mcclient.FCBWorld.MyApplication
import com.dalnoren.mcclient.FCBWorld.section.sub.ArticleDetailActivity
import com.dalnoren.mcclient.FCBWorld.section.sub.GameDetailTokTvActivity
import com.dalnoren.mcclient.FCBWorld.section.submenusection.NextMatchesActivity
import com.parse.ParsePushBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class FCBParseBroadcastReceiverTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Called directly, not through a sent broadcast.
     */
    private val receiver = FCBParseBroadcastReceiver()

    init {
        ReflectionHelpers.setStaticField(MyApplication::class.java, "context", null)
        MyApplication.setCurrentGameIdVisible(null)
    }

    /**
     * Without these flags the receiver treats the app as not yet set up, as the second test shows.
     */
    private fun configure() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("en", true)
            .putBoolean("pref_key_sport_soccer", true).putBoolean("register_key_pref", true).commit()
        app.getSharedPreferences("HAS_FINISHED_FIRST_CONFIG", Context.MODE_PRIVATE).edit().putBoolean("HAS_FINISHED_FIRST_CONFIG", true).commit()
        app.getSharedPreferences("onBoardVisited", Context.MODE_PRIVATE).edit().putBoolean("onBoardVisited", true).commit()
    }

    private fun push(action: String, data: String) =
        receiver.onReceive(app, Intent(action).putExtra(ParsePushBroadcastReceiver.KEY_PUSH_DATA, data))

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only what this push
     * started.
     */
    private fun open(data: String): Intent? {
        push(ParsePushBroadcastReceiver.ACTION_PUSH_OPEN, data)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun anOpenedPushOpensTheScreenOfItsType() {
        configure()
        val game = open("""{"type":"MATCH","game_id":77}""")!!
        assertEquals(GameDetailTokTvActivity::class.java.name, game.component!!.className)
        assertEquals(77, game.getIntExtra("gameId", 0))
        // The push has no team, yet teamId comes out as 1.
        assertEquals("1", game.getStringExtra("teamId"))

        val article = open("""{"type":"ARTICLE","article_id":"12","scope_id":"10"}""")!!
        assertEquals(ArticleDetailActivity::class.java.name, article.component!!.className)
        // article_id and scope_id arrive as strings and are passed on as int extras.
        assertEquals(12, article.getIntExtra("articleId", 0))
        assertEquals(10, article.getIntExtra("scope", 0))

        assertEquals(NextMatchesActivity::class.java.name, open("""{"type":"CALENDAR"}""")!!.component!!.className)
        // A URL push passes its url on in the webview_url extra.
        assertEquals("https://example.org/x", open("""{"type":"URL","url":"https://example.org/x"}""")!!.getStringExtra("webview_url"))

        // the game already on screen, an unknown type and an article without scope open nothing
        MyApplication.setCurrentGameIdVisible(77)
        // With game 77 marked visible, a push for that same game starts nothing.
        assertNull(open("""{"type":"MATCH","game_id":77}"""))
        assertNull(open("""{"type":"POLL"}"""))
        // An article push without scope_id starts nothing.
        assertNull(open("""{"type":"ARTICLE","article_id":"12"}"""))
    }

    @Test
    fun beforeTheFirstSetupEveryPushOpensTheStart() {
        // Without configure(), the open goes to the start screen, still carrying the game id.
        val game = open("""{"type":"MATCH","game_id":77}""")!!
        assertEquals(InitalActivity::class.java.name, game.component!!.className)
        assertEquals(77, game.getIntExtra("gameId", 0))
    }

    @Test
    fun aPushAboutTheGameOnScreenShowsNoNotification() {
        configure()
        // The shadow counts the notifications posted.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        MyApplication.setCurrentGameIdVisible(77)
        push(ParsePushBroadcastReceiver.ACTION_PUSH_RECEIVE, """{"alert":"Goal!","game_id":77}""")
        // Nothing is posted for the game on screen.
        assertEquals(0, notifications.size())

        push(ParsePushBroadcastReceiver.ACTION_PUSH_RECEIVE, """{"alert":"Kick-off","game_id":78}""")
        // A push for another game id posts exactly one notification.
        assertEquals(1, notifications.size())
    }
}
