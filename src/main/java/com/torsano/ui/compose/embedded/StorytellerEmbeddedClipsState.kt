/*
 * Holds the fixed settings and live state of one embedded clips view, and lets the host control
 * it. Insets and the play flag are kept in Compose state or a StateFlow that the UI can observe.
 * goBack and reloadData launch coroutines on this object's own scope to emit events. goBack does
 * nothing until setCategoryId stores a non-null id, and reloadData does nothing until
 * setClipStateHolder has been called.
 */
package com.torsano.ui.compose.embedded

import androidx.annotation.Keep
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

import events.ClipListEvent
import app.audio.ClipListParams

import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.pager.StorytellerClipsFragment

import java.util.HashMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The constructor is internal, so callers outside the module get instances from
 * rememberStorytellerEmbeddedClipsState. As a data class, equals and hashCode cover only the
 * constructor properties and ignore insets, listener and category.
 */
@Keep
data class StorytellerEmbeddedClipsState internal constructor(
    internal val collectionId: String,
    internal val topLevelBack: Boolean,
    internal val clipId: String? = null,
    internal var initialCategory: String? = null,
    internal val isOpenedReasonDeeplink: Boolean = false,
    internal val clipsTheme: UiTheme? = null,
    internal val context: HashMap<String, String>? = null
) : CoroutineScope {
    // Other states
    private var _clipStateHolder: ClipListParams? = null
    /**
     * It has no replay or buffer, so emit returns at once and drops the signal when nothing is
     * collecting goBackState.
     */
    private val _goBackState = MutableSharedFlow<Unit>()
    /**
     * Starts as true. A StateFlow does not re-emit a value equal to its current one.
     */
    private val _shouldPlayState = MutableStateFlow(true)
    internal var topInsetState: MutableIntState = mutableIntStateOf(0)
    internal var bottomInsetState: MutableIntState = mutableIntStateOf(0)

    // Other variables
    private var categoryId: String? = null
    private var listener: StorytellerClipsFragment.Listener? = null

    /**
     * The getter reads topInsetState rather than the backing field, so it returns the last value
     * written to that state, whether directly or through this setter.
     */
    var topInset: Int = 0
        get() = topInsetState.intValue
        set(newInset) {
            topInsetState.intValue = newInset
            field = newInset
        }

    var bottomInset: Int = 0
        get() = bottomInsetState.intValue
        set(newInset) {
            bottomInsetState.intValue = newInset
            field = newInset
        }

    /**
     * True only after setCategoryId has stored a non-null id; goBack applies the same test.
     */
    val canGoBack: Boolean
        get() = categoryId != null
    /**
     * Default dispatcher plus a SupervisorJob, so one failed launch does not cancel the others.
     * The getter builds a new job on every access.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + SupervisorJob()

    val goBackState: SharedFlow<Unit>
        get() = _goBackState.asSharedFlow()

    var shouldPlay: Boolean
        get() = _shouldPlayState.value
        set(newValue) {
            _shouldPlayState.update { newValue }
        }

    internal val shouldPlayState: StateFlow<Boolean>
        get() = _shouldPlayState.asStateFlow()

    internal fun getListener(): StorytellerClipsFragment.Listener? = listener

    fun setListener(listener: StorytellerClipsFragment.Listener) {
        this.listener = listener
    }

    internal fun setCategoryId(categoryId: String?) {
        this.categoryId = categoryId
    }

    internal fun setClipStateHolder(clipStateHolder: ClipListParams) {
        _clipStateHolder = clipStateHolder
    }

    internal fun resetInitialCategory() {
        initialCategory = null
    }

    /**
     * Emits on goBackState from a background coroutine only when a category id is set; otherwise
     * the call is ignored.
     */
    fun goBack() {
        if (categoryId != null) {
            launch {
                _goBackState.emit(Unit)
            }
        }
    }

    /**
     * Sends ClipListEvent into the events flow of the stored ClipListParams. If no holder has been
     * set, the null checks skip the emit.
     */
    fun reloadData() {
        launch {
            _clipStateHolder?.events?.emit(ClipListEvent)
        }
    }
}
