/*
 * Polls for a live match every 30 seconds while the collecting coroutine is active, and emits
 * match, promo and reaction data for the widget. Each pass fetches recent fixtures up to today in
 * descending order and upcoming ones from today in ascending order. It picks the first fixture
 * inside the widget's live window and reloads it by id. Promos and reactions are cached on the
 * widget between passes, so each pass emits the cached values at once and then emits again with
 * fresh reactions. All repository calls block through blockingFirst.
 */
package com.pl.barcelona.nam_data.widgets

import api.response.Outcome
import api.response.Success
import com.pl.barcelona.core.common.LiveMatchTakeOverData
import com.pl.barcelona.core.common.MatchReactionData
import com.pl.barcelona.core.extensions.getOrNull
import com.pl.barcelona.domain.extensions.applySchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.coroutines.cancellation.CancellationException
import java.util.Calendar
import kotlin.coroutines.coroutineContext

internal suspend fun FlowCollector<Outcome<*>>.liveMatchTakeOverNamWidgetLoadData(widget: LiveMatchTakeOverNamWidget, data: TitleWidgetData) {
    // The loop ends only on cancellation, which is seen either by this check or by delay throwing.
    while (coroutineContext.isActive) {
        try {
            // The formatter is shared on the widget, so its pattern is set before each use instead
            // of being assumed.
            widget.simpleDateFormat.applyPattern("yyyy-MM-dd")
            val currentDate = widget.simpleDateFormat.format(Calendar.getInstance().time)
            val recentFixtures =
                widget.fixturesRepository.getLatestFixture(0, 3, null, currentDate, sortOrder = "desc")
                    .blockingFirst().content

            widget.simpleDateFormat.applyPattern("yyyy-MM-dd")
            val currentDate2 = widget.simpleDateFormat.format(Calendar.getInstance().time)
            val upcomingFixtures =
                widget.fixturesRepository.getLatestFixture(0, 3, currentDate2, null, sortOrder = "asc")
                    .blockingFirst().content

            // Recent fixtures are checked before upcoming ones, so a match already under way wins.
            // If no fixture is in the window, nothing is emitted this pass.
            val currentFixture = (recentFixtures + upcomingFixtures).firstOrNull { fixture ->
                widget.isInLiveWindow(
                    hoursBeforeKickOff = data.params.displayHoursBeforeKickOff,
                    hoursAfterKickOff = data.params.displayHoursAfterKickOff,
                    fixture = fixture
                )
            }

            if (currentFixture != null) {

                // The fixture is fetched again by id, and this result, not the list entry, is what
                // gets emitted.
                val fixture = widget.fixturesRepository.getFixtureById(currentFixture.id).blockingFirst()

                // Emit at once with the promos and reactions kept from the previous pass
                emit(
                    Success(
                        LiveMatchTakeOverData(
                            match = fixture,
                            promos = widget.promos,
                            reactionData = widget.reactions?.let { cachedReactions ->
                                MatchReactionData(
                                    reactions = cachedReactions,
                                    action = LiveMatchTakeOverReactionSender(widget)
                                )
                            }
                        )
                    )
                )

                // Promos are fetched only while the cached value is null, so a non-null result is
                // reused on every later pass.
                if (widget.promos == null) {
                    widget.promos = widget.promoRepository.getPromoForTag(tag = "matchday-challenge-sponsor")
                        .blockingFirst().getOrNull()
                }

                val getReactionsUseCase = widget.getReactionsUseCase
                // Reactions are refetched on every pass and stored on the widget, so the next
                // pass's first emit can show them before this call returns.
                val reactions = getReactionsUseCase.reactionsRepository.getMatchReactions(fixture.id.toLong())
                    .applySchedulers(getReactionsUseCase.schedulerProvider)
                    .blockingFirst()
                widget.reactions = reactions
                val reactionData = MatchReactionData(
                    reactions = reactions,
                    action = LiveMatchTakeOverReactionSender(widget)
                )

                emit(
                    Success(
                        LiveMatchTakeOverData(
                            match = fixture,
                            promos = widget.promos,
                            reactionData = reactionData
                        )
                    )
                )
            }

        } catch (e: CancellationException) {
            // Rethrown so the general catch below does not swallow cancellation.
            throw e
        } catch (e: Exception) {
            // nothing to do now silent fail
        }
        // Any other failure skips the rest of the pass, and the loop still waits 30000 ms before
        // trying again.
        delay(30 * 1000)
    }
}
