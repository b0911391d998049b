/*
 * Shows one quiz page by building a QuizPageViewModel tied to the parent fragment's
 * StoryPageViewModel and handing it, with the engagement layout, to a QuizViewBinder.
 * onViewCreated puts either a summary or a question layout into the binder's overlay container,
 * loads the background image and starts collectors bound to the view lifecycle. onResume and
 * onPause turn answer options on and off and add or remove the fragment from the navigator's
 * storyViewers. quizUI exists only after onViewCreated, and binding only between onCreateView and
 * onDestroyView.
 */
package app.pager.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.ads2.StoryRepository
import app.databinding.EngagementBinding
import app.databinding.QuestionBinding
import app.databinding.SummaryBinding
import di.DependencyGraph
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di2.LoadingManager
import app.di2.PreloadRequestListener
import app.pager.StoryPageViewModel
import app.ui.quiz.QuizViewBinder
import views.ViewFinder
import com.torsano.R
import com.torsano.ui.pager.pages.ActivityCallbackLambda
import com.torsano.ui.pager.pages.AnalyticsContextArgumentAlt
import com.torsano.ui.pager.pages.DataSourceProvider
import com.torsano.ui.pager.pages.EngagementViewProvider
import com.torsano.ui.pager.pages.FlagSetFalse
import com.torsano.ui.pager.pages.FlagSetTrue
import com.torsano.ui.pager.pages.FragmentDataSourceProvider
import com.torsano.ui.pager.pages.NotifyResumeState
import com.torsano.ui.pager.pages.NotifyResumeStateForKey
import com.torsano.ui.pager.pages.PageIdArgumentFromFragment
import com.torsano.ui.pager.pages.PagePlaybackModeArgument
import com.torsano.ui.pager.pages.ResumeStateLambda
import com.torsano.ui.pager.pages.PageScopeIdArgument
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PageFragment : Fragment(), TimerResetListener, app.ads2.StoryViewer {
  companion object

  /**
   * Non-null only from onCreateView until onDestroyView; any binding!! outside that window throws
   * NullPointerException.
   */
  private var binding: EngagementBinding? = null
    val repository: StoryRepository
    lateinit var loadingManager: LoadingManager

    /**
     * Dependencies come from DependencyGraph at construction, so they exist before onCreateView or
     * onViewCreated use loadingManager.
     */
    init {
        val component = DependencyGraph.getInstance()
        repository = component.datasourceManager.get()
        loadingManager = component.loadingManager.get()
    }

    /**
     * Each lazy value below is computed once, by its initializer on first read, and then cached
     * for this fragment instance.
     */
    val pageId by lazy(PageIdArgumentFromFragment(this))
    val playbackMode by lazy(PagePlaybackModeArgument(this))
    val scopeId by lazy(PageScopeIdArgument(this))
    val analyticsContext by lazy(
        AnalyticsContextArgumentAlt(this)
    )
    /**
     * Throws if the fragment has no arguments, or if ARG_STORY_ID is absent or null.
     */
    val storyId by lazy { requireArguments().getString("ARG_STORY_ID")!! }

    /**
     * Scoped to the parent fragment, so pages under the same parent share one instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    val storyPagerViewModel: StoryPageViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val configResponse by lazy(
        FragmentDataSourceProvider(this)
    )
    val storyStateHolder by lazy(
        EngagementViewProvider(this)
    )
    val themeHolder by lazy(
        DataSourceProvider(this)
    )
    /**
     * Being lazy, onResume and onPause reach the same storiesNavigator, so each removal undoes the
     * earlier add.
     */
    val listenerHub by lazy {
        pagerGraph.apiService.get().storiesNavigator
    }
    /**
     * The factory runs once, on first read of viewModel, and passes in the parent's
     * StoryPageViewModel; a null analyticsContext becomes an empty map, while a non-null value
     * that is not a HashMap makes the cast throw.
     */
    override val viewModel: QuizPageViewModel by viewModels(
        factoryProducer = {
            viewModelFactory {
                initializer {
                    val graph = DependencyGraph.getInstance()
                    QuizPageViewModel(
                        playbackMode.mode, pagerGraph.apiService.get(), storyPagerViewModel, storyId, pageId, graph,
                        analyticsContext as HashMap<String, Any?>? ?: HashMap(), graph.storyPlayer.get(), graph.settingsService.get(),
                    )
                }
            }
        }
    )
    val callback by lazy(ActivityCallbackLambda(this))

    /**
     * Assigned in onViewCreated; onResume and onPause rely on both running after that.
     */
    internal lateinit var quizUI: QuizViewBinder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EngagementBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Undoes onResume in reverse order: answer options off first, then removal from storyViewers.
     */
    override fun onPause() {
        super.onPause()
        quizUI.bindAnswerOptions(false)
        listenerHub.storyViewers.remove(this)
    }

    override fun onResume() {
        super.onResume()
        listenerHub.storyViewers.add(this)
        quizUI.bindAnswerOptions(true)
        if (viewModel.hasQuestion) {
            binding!!.root.announceForAccessibility("Quiz question: " + viewModel.quiz.question)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observes the fragment's lifecycle, not the view's, so the view model still gets events
        // between view destruction and fragment destruction.
        lifecycle.addObserver(viewModel)
        // The binder gets the view lifecycle scope, so whatever it launches there ends with the
        // view.
        quizUI = QuizViewBinder(
            binding!!,
            viewModel,
            themeHolder,
            viewLifecycleOwner.lifecycleScope,
            callback
        )
        quizUI.page = this
        // Exactly one of summaryBinding or questionBinding is set here, chosen by isSummaryQuiz.
        if (quizUI.quizViewModel.isSummaryQuiz) {
            quizUI.overlayContainer.also {
                val inflaterQ = quizUI.inflater
                val summaryView = inflaterQ.inflate(
                    R.layout.summary,
                    it,
                    false
                )
                // The summary view was inflated with attachToRoot false, so it is added to the
                // container by hand.
                it.addView(summaryView)
                // Binds the summary layout, failing on the first required child that is missing
                var missingId = 2131363746
                // missingId is set before each lookup, so when the block returns null the
                // exception names the child that failed; the Guideline children are only checked,
                // and just the title, message and card views go into SummaryBinding.
                quizUI.summaryBinding = run bind@{
                    if ((ViewFinder.findChildViewById(summaryView, 2131363746) as Guideline?) == null) return@bind null
                    missingId = 2131363747
                    if ((ViewFinder.findChildViewById(summaryView, 2131363747) as Guideline?) == null) return@bind null
                    missingId = 2131363831
                    val titleView = (ViewFinder.findChildViewById(summaryView, 2131363831) as AppCompatTextView?)
                        ?: return@bind null
                    missingId = 2131363843
                    val messageView = (ViewFinder.findChildViewById(summaryView, 2131363843) as AppCompatTextView?)
                        ?: return@bind null
                    missingId = 2131363848
                    if ((ViewFinder.findChildViewById(summaryView, 2131363848) as Guideline?) == null) return@bind null
                    missingId = 2131363849
                    if ((ViewFinder.findChildViewById(summaryView, 2131363849) as Guideline?) == null) return@bind null
                    missingId = 2131363850
                    if ((ViewFinder.findChildViewById(summaryView, 2131363850) as Guideline?) == null) return@bind null
                    missingId = 2131363851
                    val cardView = (ViewFinder.findChildViewById(summaryView, 2131363851) as CardView?)
                        ?: return@bind null
                    missingId = 2131363852
                    if ((ViewFinder.findChildViewById(summaryView, 2131363852) as Guideline?) == null) return@bind null
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    SummaryBinding(summaryView as ConstraintLayout, titleView, messageView, cardView)
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + summaryView.resources.getResourceName(missingId)
                )
            }
        } else {
            quizUI.overlayContainer.also {
                val inflaterQ = quizUI.inflater
                quizUI.questionBinding = QuestionBinding.inflate(
                    inflaterQ,
                    it
                )
            }
        }
        quizUI.bindState(false)
        // The overlay container is shown only while isAnswering is true; this collection is
        // cancelled with the view lifecycle.
        viewModel.isAnswering
            .onEach { visible ->
                binding!!.storytellerEngagementOverlayContainer.visibility = if (visible) View.VISIBLE else View.GONE
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        loadingManager.loadImage(
            binding!!.storytellerEngagementBackgroundImage,
            viewModel.quiz.imageUrl,
            PreloadRequestListener(FlagSetTrue(this), FlagSetFalse(this))
        )

        // answerSubmitted and selectedAnswerId may be null, and then nothing is collected for
        // them; timedOut below is always collected.
        viewModel.answerSubmitted?.let { answerProcessed ->
            answerProcessed.onEach(NotifyResumeState(this))
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        viewModel.selectedAnswerId?.let { selectedAnswerId ->
            selectedAnswerId.onEach(NotifyResumeStateForKey(this))
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        viewModel.timedOut.onEach(ResumeStateLambda(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only rewinds viewModel.timer's elapsed time to zero; whether the timer is paused is left
     * unchanged.
     */
    override fun resetTimer() {
        viewModel.timer.elapsedTime = 0L
    }
}
