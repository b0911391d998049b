/*
 * Holds the UI state of one card collection: it loads cards and decides when to load them again.
 * Lifecycle events come from an application-wide listener registered in init and from
 * updateLifecycleEvent, and both write one StateFlow. Collectors launched in init turn pause, stop
 * and resume into the wasPausedOrExited and isReloadRequired flags of uiStateFlow. When
 * isReloadRequired becomes true, that triggers getCardsCollection. Finished or failed action media
 * loads also set it. Card clicks and views change each card's status and record its id in
 * repository sets. onCleared cancels the action manager's scope and unregisters the listener.
 */
package com.torsano.ui.compose.components.cards

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import cards.CardCollectionUiState
import app.card.CardBehaviorModel
import cards2.CardFeedMapper
import app.card.CardInteractionStatus
import com.torsano.LoadingError
import com.torsano.LoadingFinished
import com.torsano.LoadingStarted
import cards.MediaLoadingEventWrapper
import cards2.RepositoryHolder
import app.lifecycle.LifecycleEventListener
import player.ExoPlayerFactory
import app.logging2.Logger2
import cards2.ServiceHolder
import ui.theme.ThemeHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.HashMap

class CardCollectionViewModel internal constructor(
    val exoPlayerFactory: ExoPlayerFactory,
    val themeHolder: ThemeHolder,
    private val loggingService: Logger2,
    internal val actionManager: ActionManager,
    internal val collectionId: String,
    internal val params: HashMap<String, Any>,
    internal val delegate: StorytellerCardViewDelegate?,
    internal val cardFeed: CardFeedMapper,
    private val seenCardsService: ServiceHolder,
    private val cardsService: RepositoryHolder,
) : ViewModel() {

    /**
     * The current load; a new load starts only when this is null or no longer active.
     */
    private var reloadJob: Job? = null
    internal var loadState: CardBehaviorModel? = null
    /**
     * Cleared on resume and on card click so the reload collector loads instead of skipping.
     */
    private var isReloadPending = false

    //UiState stuff
    internal val uiStateFlow = MutableStateFlow(CardCollectionUiState())
    val uiState: StateFlow<CardCollectionUiState> = uiStateFlow.asStateFlow()

    //Lifecycle stuff
    private val lifecycleEvents = MutableStateFlow(Lifecycle.Event.ON_ANY)
    private val applicationLifecycleListener = LifecycleEventListener(callback = {
        lifecycleEvents.value = it
    })

    init {
        Storyteller.getInternalApplicationLifecycleListener().register(applicationLifecycleListener)
        setupReloadOnForeground()
        setupReloadOnExit()
        subscribeToActionManagerEffects()
        getCardsCollection()
    }

    private fun setupReloadOnForeground() {
        viewModelScope.launch {
            launch {
                // Reacts only when isReloadRequired flips. Example: ON_PAUSE sets
                // wasPausedOrExited, and a later ON_RESUME sets isReloadRequired to true. This
                // collector then calls getCardsCollection, which writes false again, so the next
                // true is a fresh change.
                uiStateFlow
                    .distinctUntilChangedBy { it.isReloadRequired }
                    .collect { state ->
                        when {
                            // If reloading not required, do nothing
                            !state.isReloadRequired -> null
                            // If reload required and no reload is pending, load posts
                            !isReloadPending -> getCardsCollection()
                            // Else set reloading pending to false
                            else -> isReloadPending = false
                        }
                    }
            }

            lifecycleEvents
                .distinctUntilChanged { old, new -> old == new }
                .collect { event ->
                    when {
                        // Set reload on resume only after we have exited or paused
                        event == Lifecycle.Event.ON_RESUME && uiStateFlow.value.wasPausedOrExited -> {
                            // Cleared so the collector above loads instead of taking the pending
                            // branch.
                            isReloadPending = false
                            uiStateFlow.update {
                                it.copy(
                                    wasPausedOrExited = false,
                                    isReloadRequired = true
                                )
                            }
                        }
                        // If view was paused since foreground, no reload is required but we need to still track it
                        event == Lifecycle.Event.ON_PAUSE && !uiStateFlow.value.wasPausedOrExited -> {
                            uiStateFlow.update { it.copy(wasPausedOrExited = true) }
                        }
                    }
                }
        }
    }

    private fun setupReloadOnExit() {
        viewModelScope.launch {
            // ON_STOP sets the flag even when it is already set, so pause, stop, resume still
            // causes only one reload.
            lifecycleEvents.filter { it == Lifecycle.Event.ON_STOP }
                .collect {
                    uiStateFlow.update { it.copy(wasPausedOrExited = true) }
                }
        }
    }

    private fun subscribeToActionManagerEffects() {
        viewModelScope.launch {
            // Effects that are not MediaLoadingEventWrapper map to null and reach else. A finished
            // or failed load clears the spinner and asks for a reload, which the isReloadRequired
            // collector carries out.
            actionManager.actionEventsFlow.collect { effect ->
                when ((effect as? MediaLoadingEventWrapper)?.event) {
                    is LoadingFinished, is LoadingError -> uiStateFlow.update {
                        it.copy(
                            isReloadRequired = true,
                            isActionContentLoading = false
                        )
                    }

                    is LoadingStarted -> uiStateFlow.update { it.copy(isActionContentLoading = true) }
                    else -> {}
                }
            }
        }
    }

    private fun getCardsCollection() {
        when {
            // A call made while a load is still active is dropped, not queued.
            reloadJob == null || reloadJob?.isActive?.not() == true ->
                reloadJob = viewModelScope.launch {
                    uiStateFlow.update {
                        // Replaces the whole state. Fields not passed take their constructor
                        // defaults, so the previous collection, error and action-loading flag are
                        // not kept during the load.
                        CardCollectionUiState(
                            isLoading = true,
                            wasPausedOrExited = false,
                            isReloadRequired = false
                        )
                    }
                    fetchCardsCollection()

                }
        }
    }

    fun reload() {
        getCardsCollection()
    }

    /** The name the action handler reloads by. */
    internal fun reloadCards() = reload()

    fun updateLifecycleEvent(event: Lifecycle.Event) {
        lifecycleEvents.value = event
    }

    fun onCardClick(activity: Activity, cardId: String) {
        // An id not in the current collection is ignored.
        val card = uiStateFlow.value.cardCollection?.cards?.firstOrNull { it.id == cardId } ?: return
        // Cleared first, so the card list reloads once the action's loading ends.
        isReloadPending = false
        // The card is changed in place; uiStateFlow gets no new value, so collectors are not
        // notified of this status change.
        card.status = CardInteractionStatus(card.status.viewed, true)
        // The tapped id is stored in the cards repository's inactive set, while viewed ids go to
        // the seen-cards repository's active set.
        cardsService.repository.cacheHolder.storage.inactiveSet.add(cardId)
        if (card.action == null) {
            loggingService.info("Card action is null", "CardCollectionViewModel")
        } else {
            // Runs in viewModelScope, so a pending action stops if the view model is cleared.
            viewModelScope.launch { handleCardAction(activity, card) }
        }
    }

    /** The card was shown: it counts as viewed (the repository's viewed set orders VIEWED collections). */
    fun onEndDrag(cardId: String) {
        val card = uiStateFlow.value.cardCollection?.cards?.firstOrNull { it.id == cardId } ?: return
        // Keeps the tapped flag and sets viewed to true.
        card.status = CardInteractionStatus(true, card.status.tapped)
        seenCardsService.repository.cacheHolder.storage.activeSet.add(cardId)
    }

    override fun onCleared() {
        super.onCleared()
        // The action manager's scope is cancelled here, and so is anything running in it.
        actionManager.scope.cancel()
        // Removes every registration equal to this listener, not only the first.
        Storyteller.getInternalApplicationLifecycleListener().listeners.removeAll { it == applicationLifecycleListener }
    }
}
