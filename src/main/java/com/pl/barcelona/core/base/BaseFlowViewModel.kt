package com.pl.barcelona.core.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A screen's view model: it holds the screen state S, takes actions A one at a time in
 * handleActions and sends one-off effects E, each delivered once.
 */
abstract class BaseFlowViewModel<S, E, A> : ViewModel() {

    private val _screenState: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialScreenState()) }
    val screenState: StateFlow<S> get() = _screenState.asStateFlow()

    private val _effect = Channel<E>(Channel.BUFFERED)
    val effect: Flow<E> = _effect.receiveAsFlow()

    private val actions = MutableSharedFlow<A>(extraBufferCapacity = 64)

    init {
        viewModelScope.launch { actions.collect { handleActions(it) } }
    }

    abstract fun createInitialScreenState(): S

    abstract suspend fun handleActions(action: A)

    fun setAction(action: A) {
        viewModelScope.launch { actions.emit(action) }
    }

    fun setScreenState(reduce: S.() -> S) {
        _screenState.value = _screenState.value.reduce()
    }

    fun setScreenState(state: S) {
        _screenState.value = state
    }

    fun setEffect(builder: () -> E) {
        viewModelScope.launch { _effect.send(builder()) }
    }

    /** A view model that observes the lifecycle gets the owner's lifecycle events. */
    fun setLifeCycleOwner(owner: LifecycleOwner) {
        (this as? LifecycleObserver)?.let { owner.lifecycle.addObserver(it) }
    }
}
