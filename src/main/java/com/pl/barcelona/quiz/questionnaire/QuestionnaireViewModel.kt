/*
 * Runs a quiz one question at a time and sends the finished result. A quiz id pushed into
 * quizSubject loads the quiz and shows its current question. A match id pushed into matchSubject
 * keeps the latest match in matchState for the final vote. Answering goes through
 * onAnswerSelected, which stores the answer and hands off to NextQuestionAction. That action shows
 * the choice and later increments questionNumber, whose observer either shows the next question or
 * submits the quiz. Every screen state goes to loadingState, and every subscription goes into
 * disposables.
 */
package com.pl.barcelona.quiz.questionnaire

import analytics2.AnalyticsSink
import analytics.ScreenTracker
import app.analytics.CoreAnalyticsTracker
import androidx.lifecycle.LifecycleOwner
import com.pl.barcelona.core.base.BaseViewModel
import com.pl.barcelona.core.common.Failure
import com.pl.barcelona.core.common.SingleLiveEvent
import com.pl.barcelona.core.common.Success
import com.pl.barcelona.domain.extensions.subscribeSingleResult
import com.pl.barcelona.domain.quiz.AnswerEntity
import com.pl.barcelona.domain.quiz.QuizEntity
import com.pl.barcelona.domain.quiz.QuizUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import app.model.MatchEntity
import app.model.MatchUseCase
import api.response.ExceptionError
import api.response.SchedulerProvider
import kotlin.properties.Delegates

class QuestionnaireViewModel(
    val getMatchUseCase: MatchUseCase,
    val quizUseCase: QuizUseCase,
    val quizAnalytics: AnalyticsSink,
    val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    val quizEvent = SingleLiveEvent<Unit>()
    private var matchState: MatchEntity? = null
    /**
     * Set only by the quiz load in init; assigning questionNumber or calling onAnswerSelected
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var quiz: QuizEntity

    val quizSubject = BehaviorSubject.create<Long>()
    /**
     * Its current value is read directly at vote time, and -1 is sent if no match id was ever
     * pushed.
     */
    val matchSubject = BehaviorSubject.create<Long>()

    // Index of the question currently shown: moving on shows the next question, and moving past
    // the last one sends the quiz's participation and fires quizEvent
    var questionNumber: Int by Delegates.observable(0) { _, _, index ->
        if (index < quiz.questions.size) {
            // The observer runs on every assignment, and isSelected starts empty because nothing
            // is chosen yet on the newly shown question.
            loadingState.setValue(
                Success(
                    QuestionnaireUiModel(
                        quizTitle = quiz.title,
                        quizSubtitle = quiz.subtitle,
                        question = quiz.questions[index].question,
                        questionNumber = index + 1,
                        totalQuestionCount = quiz.questions.size,
                        answers = quiz.questions[index].answers,
                        isSelected = ArrayList(),
                        sponsor = quiz.sponsor
                    )
                )
            )
        } else {
            // Example: with 5 questions, answering index 4 sets questionNumber to 5, which is not
            // below 5, so this branch votes. While matchState is null, an empty optaId is sent. On
            // success quizEvent fires, the same event the quiz load fires.
            disposables.add(
                quizUseCase.quizRepository.voteQuiz(quiz.quizId, matchSubject.value ?: -1L, matchState?.optaId.orEmpty())
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ quizEvent.value = Unit }, { loadingState.setValue(Failure(ExceptionError(it))) })
            )
        }
    }

    /** The chosen answer to the current question is stored, then shown as chosen before moving on. */
    fun onAnswerSelected(answer: AnswerEntity) {
        // The question is picked by questionNumber at call time. Each call schedules its own
        // increment, so two calls before the 600 ms pause ends advance the index twice.
        disposables.add(
            quizUseCase.quizRepository.submitAnswer(quiz.quizId, quiz.questions[questionNumber], answer)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NextQuestionAction(this, answer), Consumer<Throwable> { loadingState.setValue(Failure(ExceptionError(it))) })
        )
    }


    init {
        // switchMap drops a load still running when a new quiz id arrives. questionNumber is not
        // reset here, so a reloaded quiz shows the question at the current index, and a quiz with
        // no questions throws on the list lookup.
        disposables.add(
            quizSubject
                .switchMap { quizId -> quizUseCase.getQuiz(quizId) }
                .subscribeSingleResult(
                    onSuccess = {
                        quiz = it
                        quizEvent.value = Unit
                        loadingState.setValue(
                            Success(
                                QuestionnaireUiModel(
                                    quizTitle = quiz.title,
                                    quizSubtitle = quiz.subtitle,
                                    question = quiz.questions[questionNumber].question,
                                    questionNumber = questionNumber + 1,
                                    totalQuestionCount = quiz.questions.size,
                                    answers = quiz.questions[questionNumber].answers,
                                    isSelected = ArrayList(),
                                    sponsor = it.sponsor
                                )
                            )
                        )
                    },
                    onError = {
                        loadingState.setValue(Failure(it))
                    }
                )
        )

        // The empty onError keeps match failures out of loadingState, so the quiz still runs
        // without match data.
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
        ScreenTracker((quizAnalytics as CoreAnalyticsTracker).coreAnalytics).trackScreen("The Game Quiz - Select answer")
    }

}
