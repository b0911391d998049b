package com.torsano

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import applifecycle.ApplicationLifecycleCallbacks
import applifecycle.InternalApplicationLifecycleListener
import com.pl.barcelona.MainActivity
import di.DependencyGraph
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
        // The SDK's graph and its listener are one per process, as on a device; earlier tests in this JVM left them
        // on their own Applications: this test's Application gets a fresh graph and count, as a new process does.
        DependencyGraph::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        DependencyGraph.init(ApplicationProvider.getApplicationContext())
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
