/*
 * Checks that when the webapp's download fails and nothing is cached, the bridge passed to the
 * cache manager is left with a null local URL.
 */
package com.dalnoren.mcclient.activities.shout

import android.os.AsyncTask
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HtmlCacheManagerTest {

    @Test
    fun aFailedDownloadWithNoCacheGivesTheBridgeNoUrl() {
        // no server for the webapp's zip here, so its download fails
        val bridge = ShoutIntegrationBridgeImpl()
        HtmlCacheManager.getLocalCachedHtml5WebappUrl(ApplicationProvider.getApplicationContext(), bridge)
        val done = CountDownLatch(1)
        // A task on the serial executor runs only after the tasks queued there before it. Its
        // countdown therefore marks that earlier work has ended. The main looper is then idled so
        // that anything posted to the main thread is delivered before the check.
        AsyncTask.SERIAL_EXECUTOR.execute { done.countDown() }
        done.await(60, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(bridge.localCacheUrl)
    }
}
