/*
 * Loads a quiz's results for display and caches the related match. A quiz id pushed into
 * quizSubject is turned into the quiz and then its results, and the outcome is posted to
 * loadingState as Success or Failure. A match id pushed into matchSubject feeds matchFlow, whose
 * latest value is kept in matchState. onResume records a screen view each time the screen resumes.
 */
package com.pl.barcelona.quiz.results

import analytics2.AnalyticsSink
import analytics.ScreenTracker
import app.analytics.CoreAnalyticsTracker
import androidx.lifecycle.LifecycleOwner
import com.pl.barcelona.core.base.BaseViewModel
import com.pl.barcelona.core.common.Failure
import com.pl.barcelona.core.common.SingleLiveEvent
import com.pl.barcelona.core.common.Success
import com.pl.barcelona.domain.extensions.subscribeSingleResult
import com.pl.barcelona.domain.quiz.QuizUseCase
import io.reactivex.subjects.BehaviorSubject
import app.model.MatchEntity
import app.model.MatchUseCase

class QuizResultsViewModel(
    val getMatchUseCase: MatchUseCase,
    val quizUseCase: QuizUseCase,
    val quizAnalytics: AnalyticsSink
) : BaseViewModel() {

    private var matchState: MatchEntity? = null

    val quizSubject = BehaviorSubject.create<Long>()
    val matchSubject = BehaviorSubject.create<Long>()
    val quizEvent = SingleLiveEvent<Unit>()
    val matchEvent = SingleLiveEvent<Unit>()

    init {
        // Because both steps use switchMap, a newer quiz id abandons both the quiz fetch and the
        // results fetch still running for the older id. Only the latest id's results reach
        // loadingState.
        disposables.add(
                quizSubject
                    .switchMap { quizId -> quizUseCase.getQuiz(quizId) }
                    .switchMap { quiz -> quizUseCase.getResults(quiz) }
                    .subscribeSingleResult(
                        onSuccess = {
                            loadingState.setValue(
                                Success(it)
                            )
                        },
                        onError = {
                            loadingState.setValue(Failure(it))
                        }
                    )
        )

        // This subscription is made in init, so ids can be pushed any time after construction. The
        // empty onError keeps match failures out of loadingState.
        disposables.add(
            matchSubject
                .switchMap { matchId -> getMatchUseCase.matchFlow(matchId).toObservable() }
                .subscribeSingleResult(
                    onSuccess = {
                        matchState = it
                    },
                    onError = { }
                )
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        // The cast requires quizAnalytics to be a CoreAnalyticsTracker; any other AnalyticsSink
        // throws ClassCastException on every resume.
        ScreenTracker((quizAnalytics as CoreAnalyticsTracker).coreAnalytics).trackScreen("The Game Quiz - Your rating")
    }

}
