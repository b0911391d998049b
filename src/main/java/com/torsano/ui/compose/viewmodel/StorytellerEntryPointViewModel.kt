/*
 * Base for entry-point list view models. It holds the tile, loading, refresh and selection state
 * that the UI observes, and drives reloads that subclasses carry out in reloadData. On
 * construction it registers for app foreground and background callbacks. Backgrounding cancels the
 * auto-reload loop, and foregrounding restarts it from the saved delay and flag. Foregrounding may
 * also queue one reload for the next time lifecycleState reports RESUMED. onCleared unregisters
 * and cancels the loop.
 */
package com.torsano.ui.compose.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import app.tile.TileModel
import applifecycle.ApplicationLifecycleCallbacks
import com.torsano.data.ScopeHandle
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import di.DependencyGraph
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * autoReloadDelay is in milliseconds, as passed to delay, and every setAutoReloading call
 * overwrites it.
 */
abstract class StorytellerEntryPointViewModel(
    private val searchInput: SearchInput?,
    var autoReloadDelay: Long = 0L
) : ViewModel(),
    ApplicationLifecycleCallbacks {

    val loggingService by lazy {
        DependencyGraph.getInstance().loggingService.get()
    }

    /**
     * Set from outside this class; it gates the foreground reload and, for non-clip lists, each
     * auto-reload tick.
     */
    val lifecycleState: MutableStateFlow<Lifecycle.State?> = MutableStateFlow(null)

    /**
     * Set by a pull-to-refresh; subclasses clear it together with refreshingState when a load
     * ends.
     */
    var isRefreshing: Boolean = false
    var isReloading: Boolean = false
    var autoReloadJob: Job? = null
    var reloadJob: Job? = null
    var autoReloadEnabled = false
        protected set
    val componentKey = ScopeHandle(this::class.java.simpleName)
    /**
     * Calls the abstract createInitialItems during base construction, before any subclass property
     * exists, so implementations must not depend on them.
     */
    val itemsState = MutableStateFlow<List<TileModel>>(createInitialItems())
    /**
     * Filled instead of itemsState while isListAttached is true.
     */
    val items = ArrayList<TileModel>()
    val loadingState = MutableStateFlow(false)
    var currentSearchInput: SearchInput? = searchInput
    /**
     * Compose state rather than a flow, so composition reads it directly.
     */
    val refreshingState = mutableStateOf(false)
    val selectionState = MutableStateFlow<Any?>(null)
    var isListAttached = false

    val selectionFlow = selectionState.asStateFlow()
    val itemsFlow = itemsState
    val loadingFlow = loadingState

    abstract fun openClip(
        context: Context,
        id: String,
        theme: UiTheme,
        style: StorytellerListViewStyle,
        listMarker: String,
        autoPlay: Boolean,
    )

    abstract fun createInitialItems(): List<TileModel>

    abstract fun bindDelegate(
        searchInput: SearchInput,
        delegate: StorytellerListViewDelegate,
    )

    abstract fun supportsListMarker(listMarker: String): Boolean

    abstract fun setSelectedItems(items: Set<Any>)

    fun clearSelection() {
        loggingService.info("$this Clearing selection ${selectionState.value}", tag = "TileAnimation")
        selectionState.value = null
    }

    fun clearLoading() {
        loadingState.update { false }
    }

    /**
     * Stores the delay and the flag even when turning auto-reload off, so onAppForegrounded can
     * restore the same setting. Example: a duration of 30000 with enable true waits 30 s, reloads,
     * and repeats every 30 s until cancelled.
     */
    fun setAutoReloading(
        duration: Long,
        enable: Boolean,
    ) {
        autoReloadEnabled = enable
        autoReloadDelay = duration
        if (enable) {
            // The new loop starts before the old one is cancelled; only the job kept in
            // autoReloadJob survives.
            val job = startAutoReloading()
            // Replace any auto-reload loop that is still running.
            autoReloadJob?.cancel()
            autoReloadJob = job
        } else {
            autoReloadJob?.cancel()
            autoReloadJob = null
        }
    }

    /**
     * Only the job is dropped; autoReloadEnabled and autoReloadDelay are kept for the next
     * foreground.
     */
    override fun onAppBackgrounded() {
        autoReloadJob?.cancel()
        autoReloadJob = null
    }

    override fun onAppForegrounded() {
        setAutoReloading(autoReloadDelay, autoReloadEnabled)
        val theme = getSettingsTheme()
        // Reloading on foreground is opt-in through the settings theme; with no theme, nothing
        // reloads here.
        if (theme?.behavior?.reloading?.onForeground == true) {
            isReloading = true
            val job = viewModelScope.launch {
                // take(1) limits this to a single reload at the first RESUMED state, and a newer
                // foreground call cancels a wait that has not yet fired.
                onAppForegrounded(lifecycleState.filterNotNull().filter { it == Lifecycle.State.RESUMED }.take(1))
            }
            reloadJob?.cancel()
            reloadJob = job
        }
    }

    init {
        // Paired with the unregister in onCleared, which ends the callbacks for this instance.
        Storyteller.getInternalApplicationLifecycleListener().register(this)
    }

    override fun onCleared() {
        Storyteller.getInternalApplicationLifecycleListener().unregister(this)
        autoReloadJob?.cancel()
        autoReloadJob = null
        super.onCleared()
    }

    /**
     * Reloads for every RESUMED value the flow emits; collectLatest cancels the handling of an
     * older value when a newer one arrives.
     */
    suspend fun onAppForegrounded(flow: Flow<Lifecycle.State>) {
        flow.filter { it == Lifecycle.State.RESUMED }
            .collectLatest {
                isReloading = true
                reloadFromSource(3)
            }
    }

    /**
     * Only collection lists reload after the player closes, and only when the theme turns this on;
     * the reload waits 500 ms first.
     */
    fun reloadOnDismissPlayer() {
        viewModelScope.launch {
            if (getSettingsTheme()?.behavior?.reloading?.value == true && searchInput == null) {
                delay(500)
                reloadFromSource(2)
            }
        }
    }

    /**
     * The first reload comes after one full delay, not at once. The clip subclass reloads on every
     * tick, while other lists skip a tick when a story player is visible or the screen is not
     * RESUMED.
     */
    fun startAutoReloading() =
        viewModelScope.launch {
            if (!isActive) return@launch

            delay(autoReloadDelay)

            while (true) {
                when (this@StorytellerEntryPointViewModel) {
                    is StorytellerClipsEntryPointViewModel -> {
                        reloadFromSource(2)
                    }
                    else -> {
                        if (!Storyteller.isStoryPlayerVisible() && lifecycleState.value == Lifecycle.State.RESUMED) {
                            reloadFromSource(2)
                        }
                    }
                }

                // Cancellation also interrupts delay, so the loop ends at the first suspension
                // after cancel.
                if (!isActive) break
                delay(autoReloadDelay)
            }
        }

    fun reloadFromSource(source: Int) {
        // 2: auto reload or player dismissed, 3: app foregrounded; both reload without the
        // loading indicator.
        reloadData(false)
    }

    /**
     * Subclasses launch their own load here; reloadFromSource always passes false.
     */
    abstract fun reloadData(forceRefresh: Boolean)

    abstract fun getSettingsTheme(): SettingsTheme?
}
