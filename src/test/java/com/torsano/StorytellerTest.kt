package com.torsano

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.StorytellerUserInput
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StorytellerTest {

    @Test
    fun initializeWaitsUntilTheAppIsStartedThenStoresTheKeyAndReportsAFailedSettingsLoad() {
        // The app runs but is not in the foreground: the process lifecycle is only CREATED.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        val apiKey = "key-" + System.nanoTime()
        val failed = CountDownLatch(1)
        var error: StorytellerError? = null

        Storyteller.initialize(apiKey, StorytellerUserInput("fan-1"), onFailure = { error = it; failed.countDown() })
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(apiKey, Storyteller.getCurrentApiKey())

        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(apiKey, Storyteller.getCurrentApiKey())
        // No settings server answers in tests: the load fails into onFailure and the SDK stays
        // uninitialized.
        assertTrue(failed.await(10, TimeUnit.SECONDS))
        assertNotNull(error)
        assertFalse(Storyteller.isInitialized())
    }
}
