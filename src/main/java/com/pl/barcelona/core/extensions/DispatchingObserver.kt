/*
 * Observes LiveData and routes each value by kind: 0 passes it to a callback, 1 renders a UiState
 * onto a ConfirmFragment, and any other kind reacts to onboarding events on an OnboardingActivity.
 * The target and value types must agree with kind, because both are cast on every onChanged call
 * and a mismatch throws ClassCastException.
 */
package com.pl.barcelona.core.extensions

import androidx.lifecycle.Observer
import com.pl.barcelona.core.common.ErrorState
import com.pl.barcelona.core.common.LoadingState
import com.pl.barcelona.core.common.Success
import com.pl.barcelona.core.common.UiState
import com.pl.barcelona.teldator.confirm.ConfirmFragment
import com.torsano.ui.onboarding.OnboardingActivity
import app.model.CompleteResult
import app.model.MatchEntity
import model.Team
import viewmodel.OnboardingEvent
import viewmodel.OnboardingFinished
import viewmodel.OnboardingSkipped

class DispatchingObserver<T : Any>(
    private val target: Any,
    private val kind: Int
) : Observer<T> {

    /**
     * Builds the kind 0 form, storing the callback itself as target.
     */
    constructor(function: (T) -> Unit) : this(function, 0)

    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                if (value != null) {
                    (target as (T) -> Unit).invoke(value)
                }
            }
            1 -> {
                var uiState = value as UiState
                val fragment = target as ConfirmFragment
                if (uiState is LoadingState) {
                    // Only this branch touches the refresh indicator, so error and success states
                    // leave it as the last loading state set it.
                    fragment.binding.refreshLayout.setRefreshing(uiState.isLoading)
                } else if (uiState is ErrorState) {
                    fragment.showError(uiState.errorMessage)
                } else if (uiState is Success<*>) {
                    // Success must carry a MatchEntity; any other payload throws
                    // ClassCastException.
                    val item: MatchEntity = (uiState.data as MatchEntity)
                    // When the match state is CompleteResult, the full-time score, prediction
                    // label and prediction result show while the my, prediction, date, dot and
                    // kick-off views hide; any other state flips every one of them.
                    val shouldShowComplete = item.matchState is CompleteResult
                    val fullTimeScoreView = fragment.binding.fullTime
                    fullTimeScoreView.setVisibleIf(shouldShowComplete)
                    val predictionLabelText = fragment.binding.predictionLabel
                    predictionLabelText.setVisibleIf(shouldShowComplete)
                    val predictionResultText = fragment.binding.predictionResult
                    predictionResultText.setVisibleIf(shouldShowComplete)
                    val predictionTextLabel = fragment.binding.my
                    predictionTextLabel.setVisibleIf(!shouldShowComplete)
                    val predictionViewText = fragment.binding.prediction
                    predictionViewText.setVisibleIf(!shouldShowComplete)
                    val prematchtitle = fragment.binding.date
                    prematchtitle.setVisibleIf(!shouldShowComplete)
                    val dateDot = fragment.binding.dot
                    dateDot.setVisibleIf(!shouldShowComplete)
                    val kickoffTime = fragment.binding.kickOff
                    kickoffTime.setVisibleIf(!shouldShowComplete)

                    val homeImageView = fragment.binding.homeTeamBadge

                    // 2131230864 is a drawable resource id
                    homeImageView.loadImageWithDefaults(item.homeTeam.badgeUrl, 2131230864);
                    val awayImageView = fragment.binding.awayTeamBadge
                    val awayTeam: Team = item.awayTeam
                    awayImageView.loadImageWithDefaults(awayTeam.badgeUrl, 2131230864)
                    fragment.binding.homeTeamName.setText(item.homeTeam.name)
                    fragment.binding.awayTeamName.setText(awayTeam.name)
                    val date = fragment.binding.date
                    val startDate = item.startDate
                    date.setText(startDate.toString("EEEE dd MMMM"))
                    // Kick-off text joins a string resource, a space and the start time formatted
                    // as hours, minutes and zone; the date and kick-off texts are set even while
                    // those views are hidden.
                    fragment.binding.kickOff.setText(fragment.getString(2132017835) + " " + startDate.toString("HH:mm ZZZ"))
                }
            }
            else -> {
                var onboardingEvent = value as OnboardingEvent
                val onboardingActivity = target as OnboardingActivity
                // Both finishing events close the activity first and differ only in the exit
                // animation passed to overridePendingTransition; other events are ignored.
                if (onboardingEvent is OnboardingFinished) {
                    onboardingActivity.finish()
                    onboardingActivity.overridePendingTransition(-1, -1)
                } else if (onboardingEvent is OnboardingSkipped) {
                    onboardingActivity.finish()
                    // 2130772054 is the exit animation resource id
                    onboardingActivity.overridePendingTransition(-1, 2130772054)
                }
            }
        }
    }
}
