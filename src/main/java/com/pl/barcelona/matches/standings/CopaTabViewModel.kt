/*
 * Loads the Copa del Rey knockout fixtures through the use case, turns them into a BracketData
 * with BracketFactory and publishes it in CopaTabState. A load runs once when the view model is
 * built and again on InitAction, which first resets the state, or on RefreshAction, which does
 * not. DebugStateChange edits the debug status of one slot in the current bracket without loading
 * anything. A failed load ends loading with an ExceptionError and keeps the bracket already shown.
 */
package com.pl.barcelona.matches.standings

import androidx.lifecycle.viewModelScope
import api.response.ExceptionError
import app.fixtures.FixtureMatches
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.data.common.FootballIdProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst

class CopaTabViewModel(
    internal val fixturesUseCase: FixtureMatches,
    internal val footballIdProvider: FootballIdProvider
) : BaseFlowViewModel<CopaTabState, Unit, StandingsAction>() {

    init {
        // Starts the first load as soon as the view model is built, so the first bracket needs no
        // action.
        fetchData()
    }

    override fun createInitialScreenState(): CopaTabState {
        return CopaTabState(
            loading = true,
            error = null,
            barcaClubId = footballIdProvider.getBarcelonaClubId(),
            isDebugMode = false,
            bracketData = BracketFactory.emptyBracket
        )
    }

    override suspend fun handleActions(actionData: StandingsAction) {
        when (actionData) {
            InitAction -> {
                // Resetting first brings back loading, no error and the empty bracket while the
                // new load runs.
                setScreenState { createInitialScreenState() }
                fetchData()
            }

            is DebugStateChange -> {
                val bracket = screenState.value.bracketData
                // Sets the override only when the action carries a status for the slot's kind; a
                // null status, or any other slot kind, leaves the slot unchanged.
                fun applyChange(state: StandingsUiState) = when (state) {
                    is Legged -> if (actionData.leggedGameStatus != null) {
                        state.copy(debugState = actionData.leggedGameStatus)
                    } else {
                        state
                    }

                    is Single -> if (actionData.singleGameStatus != null) {
                        state.copy(debugState = actionData.singleGameStatus)
                    } else {
                        state
                    }

                    else -> state
                }

                // Example: stage labelQuarterFinals with index 2 replaces only quarterFinals[2];
                // an index outside 0..3 matches no element, so nothing changes.
                val newBracketData = bracket.copy(
                    roundOf16 = if (actionData.stage == StandingsLabel.labelRoundOf16) {
                        bracket.roundOf16.mapIndexed { index, it ->
                            if (index == actionData.index) {
                                applyChange(it)
                            } else {
                                it
                            }
                        }
                    } else {
                        bracket.roundOf16
                    },
                    quarterFinals = if (actionData.stage == StandingsLabel.labelQuarterFinals) {
                        bracket.quarterFinals.mapIndexed { index, it ->
                            if (index == actionData.index) {
                                applyChange(it)
                            } else {
                                it
                            }
                        }
                    } else {
                        bracket.quarterFinals
                    },
                    semiFinals = if (actionData.stage == StandingsLabel.labelSemiFinals) {
                        bracket.semiFinals.mapIndexed { index, it ->
                            if (index == actionData.index) {
                                applyChange(it)
                            } else {
                                it
                            }
                        }
                    } else {
                        bracket.semiFinals
                    },
                    final = if (actionData.stage == StandingsLabel.labelFinal) {
                        // The final has a single slot, so the index is not used here.
                        applyChange(bracket.final)
                    } else {
                        bracket.final
                    }
                )
                // Only bracketData changes; loading and error keep their values.
                setScreenState { (this as CopaTabState).copy(bracketData = newBracketData) }
            }

            // Loading is not set back to true, so the current bracket stays until the new one
            // arrives.
            RefreshAction -> fetchData()
        }
    }

    private fun fetchData() {
        viewModelScope.launch {
            val fixtures = try {
                fixturesUseCase.getCopaDelReyKnockoutFixtures().awaitFirst().content
            } catch (e: CancellationException) {
                // Rethrows cancellation so the coroutine stops instead of recording it as a load
                // error.
                throw e
            } catch (e: Exception) {
                setScreenState { (this as CopaTabState).copy(loading = false, error = ExceptionError(e)) }
                return@launch
            }
            // On success the error field is left as it was.
            setScreenState {
                (this as CopaTabState).copy(
                    loading = false,
                    bracketData = BracketFactory.buildBracket(ArrayList(fixtures))
                )
            }
        }
    }
}

/**
 * Starts the Copa tab over; RefreshAction reloads its bracket.
 */
object InitAction : StandingsAction()
object RefreshAction : StandingsAction()
