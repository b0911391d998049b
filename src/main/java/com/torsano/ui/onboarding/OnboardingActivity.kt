/*
 * Shows an onboarding screen that explains the story gestures and waits for the user to press
 * start. The intent extras supply the story id, the scope and an analytics map. The scope is
 * passed to the repository's observeStory, and the container it returns supplies the theme and the
 * data source used to build the OnboardingViewModel. onCreate inflates the layout, sets up focus
 * handling and styles the labels, the button and the icons from the resolved theme. View model
 * events are observed only between onStart and onStop, and a finished or skipped event closes the
 * activity.
 */
package com.torsano.ui.onboarding

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.core.os.BundleCompat
import com.torsano.R
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import app.di2.BaseActivity
import common.fitsSystemWindows
import common.isNightMode
import app.di2.setFont
import app.di2.setImageSource
import app.di2.setTextCase
import app.ads2.StoryRepository
import app.ads2.StoryScope
import app.ads2.StorytellerDataSource
import databinding.ActivityOnboardingBinding
import databinding.OnboardingContentBinding
import ui.focus.FloatingPanelBackground
import ui.focus.FocusManager
import ui.focus.ViewFocusItem
import di.DependencyGraph
import com.torsano.domain.entities.theme.builders.resolveTheme
import androidx.core.content.IntentCompat
import app.di5.Dependencies as ScopeContainer
import ui.theme.ThemeHolder
import viewmodel.OnboardingFinished
import viewmodel.OnboardingSkipped
import viewmodel.OnboardingViewModel
import javax.inject.Inject
import javax.inject.Provider

internal open class OnboardingActivity : BaseActivity(R.layout.activity_onboarding) {

    private lateinit var binding: ActivityOnboardingBinding

    val containerBinding: OnboardingContentBinding
        get() = binding.storytellerOnboardingContainer

    @Inject
    lateinit var viewModelFactory: DependencyGraph

    /**
     * Read on first access. A missing extra throws IllegalArgumentException at that point, which
     * is when the view model is first built.
     */
    private val storyId: String by lazy {
        intent.getStringExtra(ARG_STORY_ID)
            ?: throw IllegalArgumentException("Intent missing required extra: [storyId] ARG_STORY_ID")
    }

    /**
     * Null when the intent has no extras at all. BundleCompat also returns null when the key is
     * absent or holds a value of another type.
     */
    private val analyticsContext: HashMap<*, *>? by lazy {
        if (intent.extras == null) {
            null
        } else {
            BundleCompat.getSerializable(intent.extras!!, ARG_ANALYTICS_CONTEXT, HashMap::class.java)
        }
    }

    /**
     * Lazy so that onStart and onStop pass the same instance, which removeObserver needs in order
     * to detach it. The two handled events differ only in the exit animation passed to
     * overridePendingTransition, and any other event is ignored.
     */
    private val storyObserver: Observer<Any> by lazy {
        Observer<Any> { event ->
            if (event is OnboardingFinished) {
                finish()
                overridePendingTransition(-1, -1)
            } else if (event is OnboardingSkipped) {
                finish()
                overridePendingTransition(-1, R.anim.anim_exit_down)
            }
        }
    }

    // Scope passed in the intent, falling back to the default scope
    private val scope: StoryScope by lazy {
        // IntentCompat returns null when the stored parcelable is not of the requested class, so
        // the first class that matches wins.
        IntentCompat.getParcelableExtra(intent, ARG_SCOPE_ID, CategoryScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, ARG_SCOPE_ID, SearchScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, ARG_SCOPE_ID, ClipsScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, ARG_SCOPE_ID, DefaultScope::class.java)
            ?: DefaultScope.DEFAULT
    }

    //region DI
    private val repositoryProvider: Provider<StoryRepository> by lazy(AppGraphProvider)

    /**
     * Created on the first theme access in onCreate, which also forces the scope and repository
     * lookups. The theme and the data source below both cast this same container.
     */
    private val scopeContainer: ScopeContainer by lazy {
        repositoryProvider.get().observeStory(scope, scopeHandle)
    }

    /**
     * This cast throws ClassCastException if the container is not a DependencyGraph.
     */
    private val themeProvider: ThemeHolder by lazy {
        (scopeContainer as DependencyGraph).themeHolder.get()
    }

    /**
     * Read only by the view model factory, so it is resolved when the view model is first built.
     */
    private val dataSourceProvider: StorytellerDataSource by lazy {
        (scopeContainer as DependencyGraph).apiService.get()
    }
    // endregion

    private val viewModel: OnboardingViewModel by viewModels {
        // The factory runs on first viewModel access. By then viewModelFactory must already be set
        // in onCreate, and the call throws if storyId is missing.
        OnboardingViewModel.createFactory(
            viewModelFactory,
            storyId,
            dataSourceProvider,
            scopeContainer,
            analyticsContext
        )
    }

    /**
     * Lets the focus manager consume the key first. The default dispatch handles only the keys it
     * does not take, or every key when there is no manager.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val manager = focusManager
        if (manager != null && manager.onKeyEvent(event)) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned here before anything can build the view model, because nothing shown here fills
        // the lateinit field otherwise.
        viewModelFactory = DependencyGraph.getInstance()
        overridePendingTransition(R.anim.slide_in_up, -1)
        super.onCreate(savedInstanceState)
        // create view binding instance
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Configure the highlight overlay for onboarding
        focusManager?.let { manager ->
            val resId = if (isNightMode(this)) {
                R.drawable.storyteller_video_focus_dark_background
            } else {
                R.drawable.storyteller_video_focus_light_background
            }
            // The highlight behind focused views uses a dark or a light background drawable,
            // chosen by night mode.
            manager.highlightView = FloatingPanelBackground(manager.rootView.context).apply {
                setBackgroundResource(resId)
            }
        }

        if (focusManager != null) {
            // Focus is turned off across the whole onboarding container first. The start button,
            // which sits inside that container, is then registered as the item the manager
            // handles.
            focusManager?.disableFocusRecursive(binding.storytellerOnboardingContainer.root)
        }

        // Register button for focus management
        focusManager?.addItem(
            ViewFocusItem(
                view = binding.storytellerOnboardingContainer.storytellerOnboardingStartBtn,
            ),
        )

        // Up to API 34 a shared helper fits the root view to the system windows. On newer releases
        // the status bar icons are set dark in day mode and light in night mode.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            fitsSystemWindows(this, binding.root)
        } else {
            // Use WindowInsetsControllerCompat for proper system bar appearance control
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !isNightMode(this)
        }
        // Stretch the window to the full screen when the resource flag is off
        if (!resources.getBoolean(2131034120)) {
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        // The click only notifies the view model. The activity closes later, through the events
        // observed in onStart.
        containerBinding.storytellerOnboardingStartBtn.setOnClickListener { viewModel.onStartClicked() }

        // All colours, fonts and icons set below come from this one resolved theme.
        val uiTheme = themeProvider.currentTheme().resolveTheme(this, themeProvider.listViewStyle)
        val instructionsTheme = uiTheme.instructions
        containerBinding.root.setBackgroundColor(instructionsTheme.backgroundColor)
        val addLabelFont = instructionsTheme.headingFont

        containerBinding.run {
            val instructionsLabels = listOf(
                storytellerOnboardingTitleView,
                storytellerOnboardingBackGestureTitleView,
                storytellerOnboardingForwardGestureTitleView,
                storytellerOnboardingMoveGestureTitleView,
                storytellerOnboardingPauseGestureTitleView,
            )
            val textLabels = listOf(
                storytellerOnboardingSubtitleView,
                storytellerOnboardingBackGestureDescriptionView,
                storytellerOnboardingForwardGestureDescriptionView,
                storytellerOnboardingMoveGestureDescriptionView,
                storytellerOnboardingPauseGestureDescriptionView,
            )

            // Headings get the heading colour and font. Only the main title also takes the heading
            // text case.
            for (label in instructionsLabels) {
                label.run {
                    setTextColor(instructionsTheme.headingColor)
                    setFont(addLabelFont)
                }
            }

            storytellerOnboardingTitleView.setTextCase(instructionsTheme.headingTextCase)

            // The subtitle and the gesture descriptions use the sub-heading colour with the base
            // theme font.
            for (label in textLabels) {
                label.run {
                    setTextColor(instructionsTheme.subHeadingColor)
                    setFont(uiTheme.font)
                }
            }

            for (label in listOf(storytellerOnboardingStartBtn)) {
                label.run {
                    setFont(uiTheme.font)
                }
            }
        }

        containerBinding.run {
            val buttonStyle = uiTheme.buttons
            // The theme gives the corner radius in dp. For example, 8 dp on a screen with density
            // 2.0 becomes 16 px for the outline.
            val cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                buttonStyle.cornerRadius.toFloat(),
                resources.displayMetrics
            )
            val buttonTheme = instructionsTheme.button
            val buttonBackground = buttonTheme.backgroundColor
            storytellerOnboardingStartBtn.run {
                setFont(uiTheme.font)
                setBackgroundColor(buttonBackground)
                setTextColor(buttonTheme.textColor)
                setTextCase(buttonStyle.textCase)
                // Clipping to the outline makes the rounded shape trim the solid background colour
                // set above.
                outlineProvider = customviews.ChipOutlineProvider(cornerRadius); clipToOutline = true
            }
        }

        // Each gesture row shows its own icon from the instructions theme.
        val icons = uiTheme.instructions.icons
        containerBinding.run {
            storytellerOnboardingBackGestureIconView.setImageSource(icons.back)
            storytellerOnboardingForwardGestureIconView.setImageSource(icons.forward)
            storytellerOnboardingMoveGestureIconView.setImageSource(icons.move)
            storytellerOnboardingPauseGestureIconView.setImageSource(icons.pause)
        }
    }

    override fun onStart() {
        super.onStart()
        // With this activity as the owner, events reach the observer only while the activity is at
        // least started.
        viewModel.events.observe(this, storyObserver)
    }

    override fun onStop() {
        super.onStop()
        // Removing the observer here means no event reaches it between onStop and the next
        // onStart.
        viewModel.events.removeObserver(storyObserver)
    }

    private companion object {
        /**
         * Intent extra keys. Callers must use these same strings to pass the story id, the scope
         * and the analytics context.
         */
        const val ARG_STORY_ID = "ARG_STORY_ID"
        const val ARG_SCOPE_ID = "ARG_SCOPE_ID"
        const val ARG_ANALYTICS_CONTEXT = "ARG_ANALYTICS_CONTEXT"
    }
}
