/*
 * Follows the app from the splash to the home screen. The splash must lay out its image, start the
 * home and finish. The home must register itself with the app controller and list the news
 * answered by a local news server, whose base address is set in the shared preferences. The home
 * is built one lifecycle step at a time, so the news answer arrives between create and start.
 */
package com.dalnoren.mcclient.activities.splash

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TabHost
import android.widget.TabWidget
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalnoren.mcclient.R
import com.dalnoren.mcclient.activities.home.HomeActivity
import com.dalnoren.mcclient.adapters.AppController
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    init {
        // the application that the old client's controllers keep is this test's
        AppController.getInstance().setApplicationContext(null)
    }

    /**
     * Uses idle(), which runs only tasks already due and does not advance the looper's clock. It
     * returns without failing at the 30-second deadline.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theSplashConnectsAndThenOpensTheOldClientsHomeWithItsNews() {
        // the news service that the client's configuration names, on this machine
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("mcclient_configuration", Context.MODE_PRIVATE)
            .edit().putString("newsSP.baseUrl", "http://127.0.0.1:18089/newssp").commit()
        // Released after the server writes its one news answer. await gives up after 30 seconds,
        // and its result is not checked.
        val answered = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 18089), 0).apply {
            createContext("/newssp/news") { exchange ->
                val body = """{"news":[{"id":"n1","title":"Club news","publishedDate":"Mon Jan 01 10:00:00 +0000 2024"}]}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
                answered.countDown()
            }
            start()
        }
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            waitFor { shadowOf(splash).peekNextStartedActivity() != null }
            // A positive width shows the splash image was laid out by the time the splash started
            // its next screen.
            assertTrue(splash.findViewById<View>(R.id.splashImage)!!.width > 0)
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(HomeActivity::class.java.name, next.component!!.className)
            assertTrue(splash.isFinishing)

            // the home comes up and is the one the client's controller talks to; the feed answers
            // while it is created, before it starts (and registers its handlers)
            val created = Robolectric.buildActivity(HomeActivity::class.java, next).create()
            answered.await(30, TimeUnit.SECONDS)
            Thread.sleep(300)
            val home = created.start().postCreate(null).resume().visible().get()
            // assertSame checks that the controller holds this exact instance, not merely some
            // home.
            assertSame(home, AppController.getInstance().homeActivity)

            // its news tab lists the news of the feed
            val tabs = home.findViewById<TabWidget>(android.R.id.tabs)!!.parent.parent as TabHost
            tabs.currentTab = 1
            val news = tabs.currentView.findViewById<ListView>(R.id.tweetCarrousel)
            waitFor { news.adapter != null }
            // populateItems makes the shadow list build its row views, so getChildAt(0) is the
            // first news row. Its title must be the feed's title.
            shadowOf(news).populateItems()
            assertEquals("Club news", news.getChildAt(0).findViewById<TextView>(R.id.newTitle).text.toString())
        } finally {
            server.stop(0)
        }
    }
}
