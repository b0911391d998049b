package com.torsano.ui.compose.viewmodel

import applifecycle.ApplicationLifecycleCallbacks
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clips.DispatchFlow
import app.tile.TileModel
import cards.SwitchingFlow
import com.torsano.Storyteller
import com.torsano.data.ScopeHandle
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Registers for app foreground and background callbacks when created and unregisters in onCleared.
 * Subclasses supply loading, theme lookup and clip opening.
 */
internal abstract class StorytellerEntryPointViewModel(
    searchInput: SearchInput?,
) : ViewModel(),
    ApplicationLifecycleCallbacks {
    val lifecycleState: MutableStateFlow<Lifecycle.State> = MutableStateFlow(Lifecycle.State.INITIALIZED)
    var autoReloadJob: Job? = null
    var reloadJob: Job? = null
    var autoReloadEnabled = false
        protected set
    var autoReloadDelay = 0L
        protected set

    val tileAnimationController by lazy { createTileAnimationController() }
    val loggingService by lazy { createLoggingService() }
    val logger = ScopeHandle(this::class.java.simpleName)
    /**
     * createInitialItems runs during base construction, before subclass properties are
     * initialized, so overrides must not read them.
     */
    val itemsState = MutableStateFlow<List<TileModel>>(createInitialItems())
    /**
     * While a list is attached, new tiles are written here and itemsState keeps its previous
     * value.
     */
    val items = ArrayList<TileModel>()
    val loadingState = MutableStateFlow(false)
    var currentSearchInput: SearchInput? = searchInput
    val refreshingState = mutableStateOf(false)
    var isReloading = false
    val selectionState = MutableStateFlow<Any?>(null)
    var isListAttached = false
        protected set
    var isRefreshing = false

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

    abstract fun reloadData(showLoading: Boolean)

    abstract fun createInitialItems(): List<TileModel>

    abstract fun getSettingsTheme(): SettingsTheme?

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
     * The flag and the delay are stored even when disabling, so foregrounding can restore the same
     * setting later.
     */
    fun setAutoReloading(
        duration: Long,
        enable: Boolean,
    ) {
        autoReloadEnabled = enable
        autoReloadDelay = duration
        if (enable) {
            val job =
                viewModelScope.launch {
                    startAutoReloadingAction(this@StorytellerEntryPointViewModel)
                }
            // Replace any auto-reload loop that is still running.
            autoReloadJob?.cancel()
            autoReloadJob = job
        }
    }

    /**
     * Only the loop is stopped. autoReloadEnabled and autoReloadDelay stay as they are for
     * onAppForegrounded.
     */
    override fun onAppBackgrounded() {
        autoReloadJob?.cancel()
        autoReloadJob = null
    }

    override fun onAppForegrounded() {
        // Restarts auto-reload only if it was enabled before the app went to the background.
        setAutoReloading(autoReloadDelay, autoReloadEnabled)
        val theme = getSettingsTheme()
        // Reloads only when the theme explicitly sets onForeground to true. A null theme or any
        // missing level skips it.
        if (theme?.behavior?.reloading?.onForeground == true) {
            isReloading = true
            val job =
                DispatchFlow(12, SwitchingFlow(lifecycleState, 1)) { reloadData(false) }
                    .launchIn(viewModelScope)
            // Cancels an earlier pending foreground reload so only the newest one runs.
            reloadJob?.cancel()
            reloadJob = job
        }
    }

    init {
        Storyteller.internalApplicationLifecycleListener.register(this)
    }

    override fun onCleared() {
        // Unregisters first so no foreground callback can restart auto-reload after the loop is
        // cancelled.
        Storyteller.internalApplicationLifecycleListener.unregister(this)
        autoReloadJob?.cancel()
        autoReloadJob = null
        super.onCleared()
    }

    fun reloadOnDismissPlayer() {
        viewModelScope.launch { reloadOnDismissPlayerAction(this@StorytellerEntryPointViewModel) }
    }
}
