/*
 * Shows one quiz question at a time inside QuizActivity. onCreate builds QuestionnaireViewModel
 * from the application's AppComponent and sends it the quiz and match ids from the fragment's
 * arguments. The view then renders each successful loadingState as a Groupie list: a title row
 * followed by one row per answer. A tap on an answer goes to onAnswerSelected. On each quizEvent,
 * the fragment asks QuizActivity for the results once questionNumber reaches the number of
 * questions.
 */
package com.pl.barcelona.quiz.questionnaire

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
import com.pl.barcelona.quiz.QuizActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Provider
import quiz.QuizAnswerItem
import quiz.QuizQuestionTitleItem

/**
 * The quiz's questions one at a time: the question and its answers; a tap on an answer chooses it,
 * and after the last question the results follow.
 */
class QuestionnaireFragment : Fragment() {

    /**
     * Created with the fragment, not the view, so the same adapter is attached again whenever the
     * view is rebuilt.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Set in onCreate, which runs before onViewCreated reads it.
     */
    private lateinit var viewModel: QuestionnaireViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException unless the application is BarcelonaApplication and its
        // component is an AppComponent.
        val app = (requireActivity().application as BarcelonaApplication).component() as AppComponent
        val core = app.parent
        // ViewModelProvider calls this Provider only when it holds no view model for this
        // fragment, so after a rotation the kept view model is reused and these dependencies are
        // not built again.
        val factory = ViewModelFactory(mapOf(QuestionnaireViewModel::class.java to Provider {
            QuestionnaireViewModel(
                MatchUseCase(core.matchRepository(), core.schedulerProvider()),
                app.quizGame(),
                CoreAnalyticsTracker(core.coreAnalytics()),
                core.schedulerProvider()
            )
        }))
        viewModel = ViewModelProvider(this, factory)[QuestionnaireViewModel::class.java]
        // The view model receives this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
        // The ids go in only on first creation; on a recreated fragment the kept view model
        // already has them, and sending them again would emit them a second time.
        if (savedInstanceState == null) {
            // QuizActivity always puts both keys, using -1 when its intent lacks the extra;
            // requireArguments throws if no bundle was set.
            viewModel.quizSubject.onNext(requireArguments().getLong("quizId"))
            viewModel.matchSubject.onNext(requireArguments().getLong("matchId"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_questionnaire, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { onBackClicked() }
        view.findViewById<RecyclerView>(R.id.questionnaire_recycler_view).apply {
            adapter = this@QuestionnaireFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Observed with the view's lifecycle, so the observer goes away with the view; any state
        // other than Success or Failure is ignored.
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Success -> show(toolbar, state.data as QuestionnaireUiModel)
                is Failure -> view.findViewById<TextView>(R.id.quiz_error_text).apply {
                    // The error becomes a string resource through BaseViewModel.errorToStringRes.
                    setText(BaseViewModel.errorToStringRes(state.error))
                    visibility = View.VISIBLE
                }
                else -> {}
            }
        }
        // Fired when the quiz has loaded and when its participation is sent after the last answer
        viewModel.quizEvent.observe(viewLifecycleOwner) {
            // With 5 questions, questionNumber values 0 to 4 keep the questionnaire on screen and
            // 5 brings up the results; the cast requires QuizActivity as host.
            if (viewModel.questionNumber >= viewModel.quiz.questions.size) {
                (requireActivity() as QuizActivity).showResults()
            }
        }
    }

    private fun show(toolbar: Toolbar, model: QuestionnaireUiModel) {
        toolbar.title = model.quizTitle
        toolbar.subtitle = model.quizSubtitle
        // The title row takes adapter position 0, so the answer at adapter position p is answers[p
        // - 1]; answers missing from isSelected count as not selected.
        adapter.update(
            listOf(QuizQuestionTitleItem(model.question, model.questionNumber, model.totalQuestionCount)) +
                model.answers.mapIndexed { index, answer ->
                    QuizAnswerItem(answer, index, model.isSelected.getOrElse(index) { false })
                }
        )
        // Answers can be chosen only while none is chosen
        adapter.setOnItemClickListener { item, _ ->
            if (item is QuizAnswerItem && model.isSelected.isEmpty()) {
                // The listener is replaced on every show and reads the model shown last; tapping
                // the third answer (position 3) selects answers[2].
                viewModel.onAnswerSelected(model.answers[adapter.getAdapterPosition(item) - 1])
            }
        }
    }

    /**
     * Finishes the whole activity, ending the quiz instead of going back one question.
     */
    fun onBackClicked() {
        requireActivity().finish()
    }
}
