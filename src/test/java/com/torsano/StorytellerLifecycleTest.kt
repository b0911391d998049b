package com.torsano

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import applifecycle.ApplicationLifecycleCallbacks
import applifecycle.InternalApplicationLifecycleListener
import com.pl.barcelona.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Storyteller.initialize hooks the SDK's foreground/background listeners to the Application's activities. */
@RunWith(RobolectricTestRunner::class)
class StorytellerLifecycleTest {

    private val events = mutableListOf<String>()
    private val callbacks = object : ApplicationLifecycleCallbacks {
        override fun onAppForegrounded() { events += "foreground" }
        override fun onAppBackgrounded() { events += "background" }
    }

    @After
    fun unregister() = InternalApplicationLifecycleListener.unregister(callbacks)

    @Test
    fun afterInitializeTheFirstStartedActivityForegroundsTheAppAndItsStopBackgroundsIt() {
        // the listener is one per process; activities that earlier tests' Applications left started don't count here
        InternalApplicationLifecycleListener.javaClass.getDeclaredField("startedActivities").apply { isAccessible = true }
            .setInt(InternalApplicationLifecycleListener, 0)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        Storyteller.initialize("key-" + System.nanoTime())
        InternalApplicationLifecycleListener.register(callbacks)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(listOf("foreground"), events)

        controller.pause().stop()
        assertEquals(listOf("foreground", "background"), events)
    }
}
