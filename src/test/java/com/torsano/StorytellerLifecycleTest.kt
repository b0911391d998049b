/*
 * Two checks of the SDK's app lifecycle wiring. The first resets DependencyGraph's singleton and
 * the listener's started-activity count by reflection, marks the process started, initializes
 * Storyteller and registers a recording callback. It then takes MainActivity through setup, pause
 * and stop, expecting one foreground event followed by one background event. The second builds a
 * stub StorytellerEntryPointViewModel whose settings ask for a reload on foreground and counts
 * reloadData calls. It checks that a foreground followed by a resumed lifecycle reloads once and
 * leaves reloadJob finished.
 */
package com.torsano

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import applifecycle.ApplicationLifecycleCallbacks
import applifecycle.InternalApplicationLifecycleListener
import app.tile.TileModel
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import com.pl.barcelona.MainActivity
import di.DependencyGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Storyteller.initialize hooks the SDK's foreground/background listeners to the Application's activities. */
@RunWith(RobolectricTestRunner::class)
class StorytellerLifecycleTest {

    /**
     * Records events in the order the listener delivers them.
     */
    private val events = mutableListOf<String>()
    private val callbacks = object : ApplicationLifecycleCallbacks {
        override fun onAppForegrounded() { events += "foreground" }
        override fun onAppBackgrounded() { events += "background" }
    }

    /**
     * InternalApplicationLifecycleListener is a single object, so the callback is removed to keep
     * it from recording events in later tests.
     */
    @After
    fun unregister() = InternalApplicationLifecycleListener.unregister(callbacks)

    @Test
    fun afterInitializeTheFirstStartedActivityForegroundsTheAppAndItsStopBackgroundsIt() {
        // The SDK's graph and its listener are one per process, as on a device; earlier tests in this JVM left them
        // on their own Applications: this test's Application gets a fresh graph and count, as a new process does.
        DependencyGraph::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Rebuilds the graph on this test's Application after the instance field was cleared.
        DependencyGraph.init(ApplicationProvider.getApplicationContext())
        // startedActivities is zeroed so that the first activity started below counts as the first
        // one.
        InternalApplicationLifecycleListener.javaClass.getDeclaredField("startedActivities").apply { isAccessible = true }
            .setInt(InternalApplicationLifecycleListener, 0)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        Storyteller.initialize("key-" + System.nanoTime())
        // Registered after initialize, so only the events from the activity below are recorded.
        InternalApplicationLifecycleListener.register(callbacks)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // setup() starts the activity: the count goes from 0 to 1, which gives a single foreground
        // event.
        assertEquals(listOf("foreground"), events)

        // Stopping it brings the count back to 0, which gives the background event.
        controller.pause().stop()
        assertEquals(listOf("foreground", "background"), events)
    }

    @Test
    fun aForegroundReloadRunsOnceTheListIsResumedAndThenEndsSoTappedStoriesOpen() {
        var reloads = 0
        // Built with null. Only reloadData counts calls and getSettingsTheme turns on reloading on
        // foreground; the other overrides do nothing.
        val viewModel = object : StorytellerEntryPointViewModel(null) {
            override fun openClip(context: Context, id: String, theme: UiTheme, style: StorytellerListViewStyle, listMarker: String, autoPlay: Boolean) {}
            override fun createInitialItems() = emptyList<TileModel>()
            override fun bindDelegate(searchInput: SearchInput, delegate: StorytellerListViewDelegate) {}
            override fun supportsListMarker(listMarker: String) = false
            override fun setSelectedItems(items: Set<Any>) {}
            override fun reloadData(forceRefresh: Boolean) { reloads++ }
            override fun getSettingsTheme() =
                SettingsTheme(behavior = SettingsTheme.Behavior(reloading = SettingsTheme.Behavior.Reloading(onForeground = true)))
        }
        // Unregistered from the shared listener, so only the direct call below counts as a
        // foreground.
        InternalApplicationLifecycleListener.unregister(viewModel)

        // The foreground arrives while the list is not yet resumed; the single reload is expected
        // once the state reaches RESUMED.
        viewModel.onAppForegrounded()
        viewModel.lifecycleState.value = Lifecycle.State.RESUMED
        // Idling runs whatever the state change posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // StorytellerStoriesEntryPointViewModel.openClip opens no story while reloadJob is active
        assertEquals(1, reloads)
        // reloadJob must exist and must have finished.
        assertFalse(viewModel.reloadJob!!.isActive)
    }
}
