/*
 * Shows a finished quiz's results inside QuizActivity. onCreate builds QuizResultsViewModel from
 * the AppComponent and sends it the quizId and matchId read through QuizResultsFragmentArgs, only
 * on first creation, since a recreated fragment gets the kept view model. A successful
 * loadingState carries the quiz paired with the (question, answer) pairs stored for it. toUiModel
 * turns that pair into a QuizResultsUiModel, and show lays it out as a score row, one numbered row
 * per answered question, and a buttons row that closes the quiz.
 */
package com.pl.barcelona.quiz.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CoreAnalyticsTracker
import app.barcelona.di.AppComponent
import app.model.MatchUseCase
import com.pl.barcelona.BarcelonaApplication
import com.pl.barcelona.R
import com.pl.barcelona.core.base.BaseViewModel
import com.pl.barcelona.core.common.Failure
import com.pl.barcelona.core.common.Success
import com.pl.barcelona.core.common.ViewModelFactory
import com.pl.barcelona.domain.quiz.AnswerEntity
import com.pl.barcelona.domain.quiz.QuestionEntity
import com.pl.barcelona.domain.quiz.QuizEntity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Provider
import quiz.QuizResultAnswerItem
import quiz.QuizResultItem
import quiz.QuizResultReplayFinishButtonsItem

/**
 * The quiz's results: the score, each question with the answer given and whether it was right,
 * and the button that closes the quiz.
 */
class QuizResultsFragment : Fragment() {

    /**
     * Kept with the fragment, not the view, and attached again to each new RecyclerView.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    private lateinit var viewModel: QuizResultsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException unless the application is BarcelonaApplication with an
        // AppComponent; unlike the questionnaire, this view model takes no scheduler provider.
        val app = (requireActivity().application as BarcelonaApplication).component() as AppComponent
        val core = app.parent
        val factory = ViewModelFactory(mapOf(QuizResultsViewModel::class.java to Provider {
            QuizResultsViewModel(
                MatchUseCase(core.matchRepository(), core.schedulerProvider()),
                app.quizGame(),
                CoreAnalyticsTracker(core.coreAnalytics())
            )
        }))
        // The Provider runs only when no view model is stored for this fragment yet.
        viewModel = ViewModelProvider(this, factory)[QuizResultsViewModel::class.java]
        lifecycle.addObserver(viewModel)
        if (savedInstanceState == null) {
            // The bundle is the one QuizActivity builds, holding the quizId and matchId keys.
            val args = QuizResultsFragmentArgs.fromBundle(requireArguments())
            viewModel.quizSubject.onNext(args.quizId)
            viewModel.matchSubject.onNext(args.matchId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quiz_results, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes the whole quiz activity.
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { requireActivity().finish() }
        view.findViewById<RecyclerView>(R.id.quiz_results_recycler_view).apply {
            adapter = this@QuizResultsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Only Success and Failure change the screen; other states are ignored.
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Success -> @Suppress("UNCHECKED_CAST")
                    // The Success payload is read as the quiz paired with its list of (question,
                    // answer) pairs.
                    show(toUiModel(state.data as Pair<QuizEntity, List<Pair<QuestionEntity, AnswerEntity>>>))
                is Failure -> view.findViewById<TextView>(R.id.quiz_error_text).apply {
                    setText(BaseViewModel.errorToStringRes(state.error))
                    visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /** The quiz with the answers stored for it, one per question answered. */
    private fun toUiModel(results: Pair<QuizEntity, List<Pair<QuestionEntity, AnswerEntity>>>): QuizResultsUiModel {
        // The three lists are parallel, so index i of questions, answersGiven and isAnswerCorrect
        // all come from the same pair. For example, answers that are correct, wrong and correct
        // give the list [true, false, true] and a score of 2. An empty list gives a score of 0.
        val (quiz, answered) = results
        val isAnswerCorrect = ArrayList(answered.map { it.second.isCorrect })
        return QuizResultsUiModel(
            quiz = quiz,
            numberOfCorrectAnswers = isAnswerCorrect.count { it },
            questions = ArrayList(answered.map { it.first }),
            answersGiven = ArrayList(answered.map { it.second }),
            isAnswerCorrect = isAnswerCorrect
        )
    }

    /**
     * Questions are numbered from 1 (index 0 shows as 1); with no answered questions, only the
     * score row and the buttons row appear.
     */
    private fun show(model: QuizResultsUiModel) {
        adapter.update(
            listOf(QuizResultItem(model.quiz, model.numberOfCorrectAnswers)) +
                model.questions.mapIndexed { index, question ->
                    QuizResultAnswerItem(index + 1, question.question, model.answersGiven[index].answer, model.isAnswerCorrect[index])
                } +
                QuizResultReplayFinishButtonsItem { requireActivity().finish() }
        )
    }
}
