/*
 * Shows one story in a fragment: a ViewPager2 holds its pages, and a header, progress bar, action
 * button and sound, close and search buttons sit over it. Touches on the root view go through
 * onTouch to the touch handler's gesture detector, whose events come back through onGesture; taps
 * and accessibility clicks on the edge views ask the story's navigator to change page, and drags
 * and long presses set or clear the view model's hold flag. The navigator's requests and the view
 * model's flows feed setCurrentPage and bindPage, which move the pager and restyle the header and
 * layout for the target page. The view binding exists only between onCreateView and onDestroyView,
 * so every view access is null-safe.
 */
package app.pager

import android.view.accessibility.AccessibilityNodeInfo
import android.view.ViewOutlineProvider
import android.graphics.Outline
import app.gestures.GestureEvent
import app.gestures.PageDragState
import app.gestures.PageDragVertical
import app.gestures.PageEvent
import app.gestures.PageSwipe
import app.gestures.PageTapped
import com.torsano.ui.pager.gestures.SwipeDirection
import app.ui.liveChip.LiveChip
import com.torsano.Storyteller
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlin.math.abs
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import views.ViewFinder as ViewLookup
import com.torsano.R
import com.torsano.data.SearchScope
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.remote.dtos.PageType
import com.torsano.ui.common.LifecycleStateTask
import com.torsano.ui.customviews.CloseInterceptingFrameLayout
import com.torsano.ui.customviews.StorytellerAspectLayout
import com.torsano.ui.pager.SettingsEnabledProvider
import com.torsano.ui.pager.PlaybackModeArgProvider
import com.torsano.ui.pager.SettingsFieldProvider
import com.torsano.ui.pager.StoryIdArgProvider
import com.torsano.ui.pager.ArgumentsScopeIdProvider
import com.torsano.ui.pager.StoryViewModelProvider
import com.torsano.ui.pager.ResolveAnalyticsTracker
import com.torsano.ui.pager.ViewContentFactory
import com.torsano.ui.pager.progress.StoryProgressBar
import app.pager.StoryViewModel as StoryPagerViewModel
import app.di2.BaseFragment
import app.di2.LoadingManager
import common.PagerViewModelProvider
import common.applyAlpha
import app.di2.setFont as applyFont
import app.di2.setImageSource as applyIcon
import common.asOptionalBoolean
import databinding.FragmentStoryBinding
import di.DependencyGraph
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import java.util.Collections
import customviews.StoryPlayer
import views.releaseViewPager

/**
 * The lint check is suppressed because onTouch handles the root view's touches without calling
 * performClick; accessibility clicks reach the edge views through their own delegates instead.
 */
@SuppressLint("ClickableViewAccessibility")
class StoryFragment : BaseFragment(R.layout.fragment_story), View.OnTouchListener {
    /**
     * Collects the touch handler's gesture events. It runs in the fragment's lifecycleScope, not
     * the view's, so it outlives a destroyed view; onViewCreated cancels it before launching a new
     * one, so a recreated view never collects twice.
     */
    private var touchEventsJob: Job? = null
    private var hasLoaded: Boolean = false
    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null, every binding?. and
     * getPager() call does nothing or returns null.
     */
    private var binding: FragmentStoryBinding? = null
    /**
     * Built anew in each onViewCreated; onDestroyView empties its page list but leaves the
     * reference in place.
     */
    private var adapter: PageFragmentAdapter? = null
    private var coroutineScope: kotlinx.coroutines.CoroutineScope? = null
    /**
     * Together with boundPageId, holds the story and page pair last bound by bindPage, which
     * returns early when asked to bind the same pair again. Neither field is reset in
     * onDestroyView.
     */
    private var boundStoryId: String? = null
    private var boundPageId: String? = null
    /**
     * First non-zero height seen for the pager on a regular page, in pixels; 0 means it has not
     * been measured yet. applyPageLayout puts this height back when a regular page follows an ad
     * page that stretched the pager to MATCH_PARENT.
     */
    private var pagerHeight: Int = 0
    /**
     * Only its userPrefs are read here, in onGesture, for the onboarding flag.
     */
    private val analyticsTracker: storyteller.prefs.PrefsService
    /**
     * Fetched from the dependency graph again on each access rather than stored.
     */
    internal val logger get() = DependencyGraph.getInstance().loggingService.get()
    private lateinit var loadingManager: LoadingManager
    private val connectivity: StoryPlayer

    /**
     * Runs at construction, so the dependency graph must already be set up whenever the fragment
     * is instantiated, including when the system recreates it.
     */
    init {
        val component = DependencyGraph.getInstance()
        analyticsTracker = component.prefsService.get()
        loadingManager = component.loadingManager.get()
        connectivity = component.storyPlayer.get()
    }

    /**
     * Each lazy is built from a provider given this fragment, so its value is computed on first
     * read, not at construction.
     */
    internal val playbackMode = lazy(PlaybackModeArgProvider(this))
    internal val storyIdLazy = lazy(StoryIdArgProvider(this))
    internal val storyComponent = lazy(ArgumentsScopeIdProvider(this))
    internal val configProvider = lazy { DependencyGraph.getInstance() }
    internal val themeProvider = lazy(ResolveAnalyticsTracker(this))
    internal val settingsTheme = lazy(SettingsFieldProvider(this))
    internal val isFeatureEnabled = lazy(SettingsEnabledProvider(this))
    /**
     * Created by the viewModels delegate through StoryViewModelProvider and scoped to this
     * fragment; onCreate reads it first so it exists before the rest of setup.
     */
    private val storyViewModel: StoryPageViewModel by viewModels(factoryProducer = StoryViewModelProvider(this))
    private val pageEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    /**
     * The value is captured on first read. If read before onViewCreated, it stays null, and it
     * does not follow the new adapter built on a later onViewCreated.
     */
    internal val pagerAdapter = lazy { adapter }
    // Slide: the pager's own scroll; fade: the incoming page fades in over the outgoing one.
    private val slideTransformer = ViewPager2.PageTransformer { page, _ -> page.alpha = 1f }
    /**
     * Alpha falls linearly with distance from the centre: position 0.25 gives 0.75, and any
     * position of magnitude 1 or more gives 0.
     */
    private val fadeTransformer = ViewPager2.PageTransformer { page, position -> page.alpha = 1f - abs(position).coerceAtMost(1f) }
    /** The page the pager shows becomes the story's active page. */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Positions past the end of the adapter's list are ignored. The write to activePage is
            // what the overlay, sound and header combines in onViewCreated react to.
            adapter?.pages?.getOrNull(position)?.let { storyViewModel.storyStateHolder.activePage.value = it }
        }
    }
    /**
     * Tracks gesture state (active, pressed) across onTouch calls and publishes gesture events
     * that onGesture consumes.
     */
    internal val touchHandler = lazy(ViewContentFactory(this))

    /**
     * Resolved on every access. The activity is used when it is a PagerViewModelProvider;
     * otherwise the parent fragment chain is walked upward and the nearest provider wins. With no
     * provider anywhere it throws InstantiationException, and requireActivity throws when the
     * fragment is not attached.
     */
    val storyPagerViewModel: StoryPagerViewModel
        get() {
            val activity = requireActivity()
            if (activity !is PagerViewModelProvider) {
                var parentFragment = parentFragment
                while (parentFragment != null) {
                    if (parentFragment is PagerViewModelProvider) {
                        return parentFragment.providePagerViewModel()
                    }
                    parentFragment = parentFragment.parentFragment
                }
                throw InstantiationException(
                    "Unable to provide viewmodel of class " + StoryPagerViewModel::class.java.name
                )
            }
            return activity.providePagerViewModel()
        }

    /**
     * False unless the sound setting, read through asOptionalBoolean, is on and the page is a
     * video. Otherwise the mute button is allowed on ordinary pages and on native ads with custom
     * controls, never on banner ads.
     */
    fun isSoundEnabledFor(
        page: Page,
        ignoreResumeDebounce: Boolean,
        isVisible: Boolean
    ): Boolean {
        return if ((settingsTheme.value?.isSoundEnabled()).asOptionalBoolean() && page.type == PageType.VIDEO) {
            val customControlsEnabled = page.standardAdMetaData?.nativeAd?.isCustomControlsEnabled ?: false
            // Example: a native ad without custom controls gives (false) || (true && false) =
            // false; a plain video page gives true from the first clause.
            val showMuteButton = (!page.isBannerAd() && !page.isNativeAd()) ||
                (page.isNativeAd() && customControlsEnabled)
            // Each call reports the mute-button decision to a native ad's player action callback,
            // so both updateSoundButtonVisibility and updateOverlayVisibility report it.
            page.standardAdMetaData?.nativeAd?.onPlayerAction?.invoke(StorytellerPlayerAction.MuteButtonEnabled(showMuteButton))
            // With ignoreResumeDebounce the caller's visibility also gates the result: a permitted
            // button with isVisible false yields false, while without the flag isVisible is
            // ignored.
            if (ignoreResumeDebounce) isVisible && showMuteButton else showMuteButton
        } else false
    }

    /**
     * Null whenever there is no view binding.
     */
    fun getPager(): ViewPager2? {
        return binding?.storytellerStoryFragmentPager
    }

    /**
     * Passes ignoreResumeDebounce as false, so only the page and settings decide here; the overlay
     * path in updateOverlayVisibility also gates on overlay visibility.
     */
    fun updateSoundButtonVisibility() {
        binding?.storytellerStoryFragmentSoundBtn?.isVisible = isSoundEnabledFor(
            page = storyViewModel.storyStateHolder.activePage.value,
            ignoreResumeDebounce = false,
            isVisible = true
        )
    }

    /**
     * Re-reads the dimensions because resource values can differ per configuration. The CTA
     * guideline is reset to the padding whatever the current page is, while applyPageLayout sets
     * it to 0 on ad pages.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val bottomPadding = resources.getDimensionPixelSize(R.dimen.cta_bottom_padding)
        binding?.storytellerStoryFragmentCtaGuideline?.setGuidelineEnd(bottomPadding)

        val margin = resources.getDimensionPixelSize(R.dimen.story_control_margins)
        (binding?.storytellerStoryFragmentProgressBar?.layoutParams as ViewGroup.MarginLayoutParams?)
            ?.setMargins(margin, margin, margin, margin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading the property forces the viewModels delegate to create the view model before
        // super.onCreate runs.
        storyViewModel

        if (requireActivity().isFinishing) {
            super.onCreate(savedInstanceState)
            return
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, as the fragment manager adds the returned
        // view itself.
        val view = inflater.inflate(R.layout.fragment_story, container, false)
        val aspectLayout = ViewLookup.findChildViewById(view, R.id.storyteller_aspect_layout) as StorytellerAspectLayout?
        var missingId = R.id.storyteller_story_fragment_action_btn
        run bind@{
            val actionBtn = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_action_btn) as AppCompatButton?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_action_group
            val actionGroup = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_action_group) as LinearLayoutCompat?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_ad_indicator
            val adIndicator = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_ad_indicator) as FrameLayout?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_banner
            val banner = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_banner) as ComposeView?
                ?: return@bind
            val card = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_card) as CardView?
            val ctaContainer = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_container) as ConstraintLayout?
            missingId = R.id.storyteller_story_fragment_close_btn
            val closeBtn = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_close_btn) as AppCompatImageButton?
                ?: return@bind
            // The root must be a CloseInterceptingFrameLayout; any other root type makes this cast
            // throw ClassCastException.
            val rootLayout = view as CloseInterceptingFrameLayout
            // Optional: a missing guideline is passed to the binding as null and does not abort.
            val ctaGuideline = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_cta_guideline) as Guideline?
            missingId = R.id.storyteller_story_fragment_header_eye_brow
            val headerEyeBrow = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_header_eye_brow) as AppCompatTextView?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_header_group
            val headerGroup = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_header_group) as ConstraintLayout?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_header_profile_image
            val headerProfileImage = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_header_profile_image) as AppCompatImageView?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_header_subtitle
            val headerSubtitle = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_header_subtitle) as AppCompatTextView?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_header_timestamp
            val headerTimestamp = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_header_timestamp) as AppCompatTextView?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_header_title
            val headerTitle = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_header_title) as AppCompatTextView?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_header_layout
            // Required even though the found view is not kept: its absence aborts binding.
            ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_header_layout) as LinearLayout?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_hint_gradient_top
            val hintGradientTop = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_hint_gradient_top) as AppCompatImageView?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_progress_bar
            val progressBar = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_progress_bar) as StoryProgressBar?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_left_edge
            val leftEdge = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_left_edge)
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_live_indicator
            val liveIndicator = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_live_indicator) as ComposeView?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_overlay_group
            val overlayGroup = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_overlay_group) as Group?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_pager
            val pager = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_pager) as ViewPager2?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_player_actions
            val playerActions = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_player_actions) as ComposeView?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_right_edge
            val rightEdge = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_right_edge)
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_search_btn
            val searchBtn = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_search_btn) as AppCompatImageButton?
                ?: return@bind
            missingId = R.id.storyteller_story_fragment_sound_btn
            val soundBtn = ViewLookup.findChildViewById(view, R.id.storyteller_story_fragment_sound_btn) as AppCompatImageButton?
                ?: return@bind

            // Argument order must match the binding class's constructor parameters; the required
            // views are all non-null at this point.
            binding = FragmentStoryBinding(
                rootLayout, actionBtn, actionGroup, adIndicator,
                banner, closeBtn, ctaGuideline, headerEyeBrow,
                headerGroup, headerProfileImage, headerSubtitle, headerTimestamp, headerTitle,
                hintGradientTop, progressBar, leftEdge, liveIndicator, overlayGroup,
                pager, playerActions, rightEdge, searchBtn, soundBtn
            )
            // Disposes the composition when the view tree's lifecycle is destroyed, so it ends
            // with the fragment's view rather than when the view is detached.
            playerActions.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // The binding was assigned just above, so the fallback plain View is only a formal
            // default.
            return binding?.root ?: View(requireContext())
        }
        // Reached only when a required lookup left the bind block early.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before binding is cleared, because getPager reads the pager through the
        // binding.
        getPager()?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding?.run { releaseViewPager(storytellerStoryFragmentPager) }
        binding = null
        // The adapter keeps existing after the view is gone, so its pages are cleared; the next
        // onViewCreated builds a new adapter.
        adapter?.setPages(emptyList())
    }

    override fun onPause() {
        super.onPause()
        // Reading storyIdLazy here initialises it if nothing has read it before.
        logger.info(
            "${StoryFragment::class.java.simpleName} Lifecycle: onPause, storyId = ${storyIdLazy.value}",
            "Storyteller"
        )
    }

    override fun onResume() {
        super.onResume()
        logger.info(
            "${StoryFragment::class.java.simpleName}: Lifecycle onResume, storyId = ${storyIdLazy.value}",
            "Storyteller"
        )
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val handler = touchHandler.value
        // A move that arrives without a tracked down is treated as a new down
        if (!handler.active && event.action == MotionEvent.ACTION_MOVE) {
            event.action = MotionEvent.ACTION_DOWN
        }
        // Once a gesture has started, the handler stays active until an up or cancel arrives.
        handler.active = handler.active || event.action == MotionEvent.ACTION_DOWN
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            handler.active = false
            // Lets the parent intercept touches again once the gesture is over.
            handler.view.parent.requestDisallowInterceptTouchEvent(false)
        }
        // On cancel, a running long press is released with one LongPressReleased event, and the
        // press tracker is reset.
        // A long press (the detector's pressed) is released with one PageDragState.end when the
        // finger lifts or the gesture is cancelled.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if (handler.pressed) {
                handler.pressed = false
                handler.touchCallback.longPressed = false
                handler.events.tryEmit(PageDragState.end)
            }
        }
        // The detector sees the event after the long-press state has been reset, including any
        // move that was rewritten to a down.
        val handled = handler.gestureDetector.onTouchEvent(event)
        // Up and cancel always report unhandled; for other actions the detector's result decides
        // whether the root consumes the event.
        return if (event.action != MotionEvent.ACTION_CANCEL && event.action != MotionEvent.ACTION_UP) handled else false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment itself is the root's touch listener, so every touch on the root reaches
        // onTouch.
        binding?.root?.setOnTouchListener(this)
        // Runs before the adapter exists and uses the page currently in activePage.
        updateSoundButtonVisibility()

        // The view model observes the view lifecycle here and the fragment lifecycle further down,
        // so it receives callbacks from both.
        viewLifecycleOwner.lifecycle.addObserver(storyViewModel)
        // Captured once; the profile image load and the final bindPage both use this story.
        val story = storyViewModel.storyStateHolder.story
        // The extras cast is unchecked at compile time and throws at run time if the map is not a
        // HashMap.
        adapter =
            PageFragmentAdapter(
                storyComponent.value,
                storyIdLazy.value,
                playbackMode.value,
                this,
                storyPagerViewModel.extras as HashMap<String, Any>
            )
        // The first child of a ViewPager2 is its inner RecyclerView
        getPager()?.getChildAt(0)?.apply {
            // Keeps the inner RecyclerView from taking focus.
            isFocusable = false
            isFocusableInTouchMode = false
        }

        // Each uiTheme() call resolves the theme again from the current context.
        val textColor = uiTheme().colors.white.primary
        val secondaryTextColor = uiTheme().colors.white.secondary
        binding?.let { views ->
            val titleViews = listOf(views.storytellerStoryFragmentHeaderTitle, views.storytellerStoryFragmentHeaderSubtitle)
            val actionButton = views.storytellerStoryFragmentActionBtn
            actionButton.setTextColor(uiTheme().buttons.textColor)
            actionButton.applyFont(uiTheme().font)
            actionButton.setBackgroundColor(uiTheme().buttons.backgroundColor)
            val cornerRadius = uiTheme().buttons.cornerRadius
            val context = requireContext()
            // The theme radius is in dp and is converted to pixels: 8 dp at density 2.0 gives 16
            // px.
            roundCorners(
                actionButton,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    cornerRadius.toFloat(),
                    context.resources.displayMetrics
                )
            )
            val eyebrow = views.storytellerStoryFragmentHeaderEyeBrow
            eyebrow.setTextColor(uiTheme().colors.primary)
            eyebrow.applyFont(uiTheme().font)
            titleViews.forEach {
                it.setTextColor(textColor)
                it.applyFont(uiTheme().font)
            }
            // Styles a single view through the same loop form as the title views.
            Collections.singleton(views.storytellerStoryFragmentHeaderTimestamp).forEach {
                it.setTextColor(secondaryTextColor)
                it.applyFont(uiTheme().font)
            }
        }

        binding?.run {
            // An accessibility click on the left edge goes to the previous page, on the right edge
            // to the next one.
            val edgeDelegate = object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    // Every action other than a click keeps the default handling.
                    if (action != AccessibilityNodeInfo.ACTION_CLICK) return super.performAccessibilityAction(host, action, args)
                    val navigator = storyViewModel.storyRepository
                    // Any host other than the left edge counts as the right edge and moves
                    // forward.
                    if (host == storytellerStoryFragmentLeftEdge) navigator.moveToPreviousPage(OpenedReason.TAP) else navigator.moveToNextPage(OpenedReason.TAP)
                    return true
                }
            }
            storytellerStoryFragmentLeftEdge.accessibilityDelegate = edgeDelegate
            storytellerStoryFragmentRightEdge.accessibilityDelegate = edgeDelegate
        }

        // The action button and an upward swipe in onGesture both go to performAction.
        binding?.storytellerStoryFragmentActionBtn?.setOnClickListener { storyViewModel.performAction(requireActivity()) }

        getPager()?.run {
            // Removes rounding: clipping is off and the outline comes from the background.
            roundCorners(this, null)
            adapter = this@StoryFragment.adapter
            // Swiping is disabled; the pager moves only through setCurrentPage, driven by the
            // navigator's requests and by the initial positioning below.
            isUserInputEnabled = false
            // One page on each side stays built, so the neighbouring page is ready when a tap
            // moves there.
            offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
            // Pages must be in the adapter before setCurrentPage, which reads the current item's
            // page.
            this@StoryFragment.adapter?.setPages(storyViewModel.storyStateHolder.pages.value)
            val stateHolder = storyViewModel.storyStateHolder
            // indexOf gives -1 when the active page is not in the list, and setCurrentPage then
            // returns without moving. With smoothScroll true the fade transformer is used and the
            // jump is immediate.
            setCurrentPage(
                pageIndex = stateHolder.pages.value.indexOf(stateHolder.activePage.value),
                smoothScroll = true
            )
            // Registered after the initial positioning, so that jump is not reported back into
            // activePage.
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Closing, like the downward swipe in onGesture, asks the pager view model to finish with
        // a reason.
        binding?.storytellerStoryFragmentCloseBtn?.setOnClickListener { storyPagerViewModel.finishWithReason(ClosedReason.CLOSE_BUTTON_TAPPED) }
        binding?.storytellerStoryFragmentSoundBtn?.setOnClickListener { toggleSound() }
        binding?.storytellerStoryFragmentSearchBtn?.setOnClickListener { Storyteller.openSearch(requireActivity()) }

        binding?.storytellerStoryFragmentCloseBtn?.applyIcon(uiTheme().player.icons.close)

        lifecycle.addObserver(storyViewModel)
        // The overlay state's value is passed as isHostActive, so the overlay reacts to both it
        // and page changes.
        combine(
            storyViewModel.overlayState,
            storyViewModel.storyStateHolder.activePage,
        ) { matches, page -> updateOverlayVisibility(page, isTipVisible(page), matches) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each progress value from the view model is written straight to the bar.
        storyViewModel.progressState.onEach { binding?.storytellerStoryFragmentProgressBar?.progress = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A page change the navigator asks for moves the pager, unless the pager is busy or the
        // activity is finishing.
        storyViewModel.navigationEvents.onEach { request ->
            if (!storyPagerViewModel.isActive && !requireActivity().isFinishing) {
                // indexOfFirst gives -1 when the requested page is absent, and setCurrentPage
                // rejects it. The 0 fallback applies only when there is no adapter.
                val pageLocation = adapter?.pages?.indexOfFirst { it.id == request.page.id } ?: 0
                setCurrentPage(pageLocation, false)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        logger.info(StoryFragment::class.java.simpleName + ": Lifecycle onViewCreated", "Storyteller")

        combine(
            storyViewModel.isLoadingFlow,
            storyViewModel.isPaused,
            storyViewModel.storyStateHolder.pages,
        ) { isHeld, isPaused, pages ->
            // New pages (an ad inserted) reach the adapter only while the story is neither held
            // nor paused.
            if (!isHeld && !isPaused) {
                // Waits 50 ms, then posts to the root view's message queue, so setPages runs on
                // the main thread after the current frame's work.
                delay(50L)
                view?.post { adapter?.setPages(pages) }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Cancels the collector from any earlier view before starting a new one.
        touchEventsJob?.cancel(null)
        // The cast of the handler's event flow is unchecked.
        touchEventsJob = (touchHandler.value.events as kotlinx.coroutines.flow.Flow<GestureEvent>).onEach { onGesture(it) }
            .launchIn(lifecycleScope)

        binding?.let {
            val profileImage = it.storytellerStoryFragmentHeaderProfileImage
            // Checked before bindPage runs at the end of this method, so this sees the layout's
            // initial visibility, not the one bindPage sets from the theme and page.
            if (profileImage.visibility == View.VISIBLE) {
                loadingManager.loadImage(
                    profileImage,
                    story.profilePictureUri,
                    transformed = true,
                )
            }
        }

        // currentStory comes from the host's pager view model, so this combine also fires when the
        // host switches to another story.
        combine(
            storyPagerViewModel.currentStory,
            storyViewModel.storyStateHolder.activePage,
        ) { story, page ->
            // Only this fragment's story, once the pager shows it, refreshes the overlay.
            if (story?.id == storyIdLazy.value) {
                // Passing false for isHostActive makes the overlay fully visible for this story.
                updateOverlayVisibility(page, isTipVisible(page), false)
                updateSoundButtonVisibility()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Binds the initial story and page; later calls come through setCurrentPage.
        bindPage(story, storyViewModel.storyStateHolder.activePage.value)
    }

    /**
     * Synchronized on the fragment instance, the same lock as bindPage; the nested bindPage call
     * re-enters it. Returns without moving for an index out of range or while the story is paused.
     */
    @Synchronized
    fun setCurrentPage(pageIndex: Int, smoothScroll: Boolean) {
        val pages = storyViewModel.storyStateHolder.pages.value
        if (pageIndex >= pages.size || pageIndex < 0 || storyViewModel.isPaused.value) return
        // With no pager the current item counts as 0.
        val fromPage = pages.getOrNull(getPager()?.currentItem ?: 0) ?: return
        val toPage = pages[pageIndex]
        // Example: moving without smooth scroll from a regular page to an ad page makes
        // useTransformer true, giving an animated slide; every other case uses the fade
        // transformer and jumps without animation.
        val isSizeTransitioning = fromPage.isAd || toPage.isAd
        val useTransformer = !smoothScroll && isSizeTransitioning
        // The header and layout are bound to the target page before the pager moves.
        bindPage(storyViewModel.storyStateHolder.story, toPage)
        try {
            getPager()?.let { pager ->
                if (useTransformer) {
                    pager.setPageTransformer(slideTransformer)
                    pager.setCurrentItem(pageIndex, true)
                } else {
                    pager.setPageTransformer(null)
                    pager.setPageTransformer(fadeTransformer)
                    pager.setCurrentItem(pageIndex, false)
                }
            }
        } catch (ise: IllegalStateException) {
            // An IllegalStateException from the pager is logged, and the page stays bound to the
            // target.
            logger.error(StoryFragment::class.java.simpleName + ": internalSetCurrentItem", "Storyteller", ise)
        }
    }

    /**
     * Lays out three kinds of page: native ads, banner ads and regular pages. The guideline and
     * container are found by id because the binding does not hold them; findViewById returns the
     * first match under the root. A null page returns without change.
     */
    fun applyPageLayout(
        page: Page?,
        story: Story
    ) {
        page ?: return
        binding?.run {
            // Native ad: the header pieces and indicator are hidden, the CTA guideline drops to 0,
            // the container ratio becomes 7.9:16 and the pager fills its parent. The edges and
            // action group show only with custom controls.
            if (page.isNativeAd()) {
                val enabledAd = page.standardAdMetaData?.nativeAd?.isCustomControlsEnabled ?: false
                storytellerStoryFragmentAdIndicator.isVisible = false
                storytellerStoryFragmentHintGradientTop.isVisible = false
                storytellerStoryFragmentHeaderTitle.isVisible = false
                storytellerStoryFragmentHeaderEyeBrow.isVisible = false

                root.findViewById<Guideline?>(R.id.storyteller_story_fragment_cta_guideline)?.setGuidelineEnd(0)
                root.findViewById<ConstraintLayout?>(R.id.storyteller_story_fragment_container)?.run {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.dimensionRatio = "7.9:16"
                    setLayoutParams(layoutParams)
                }
                storytellerStoryFragmentLeftEdge.isVisible = enabledAd
                storytellerStoryFragmentRightEdge.isVisible = enabledAd
                storytellerStoryFragmentActionGroup.isVisible = enabledAd
                getPager()?.run {
                    val layoutParams = layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    setLayoutParams(layoutParams)
                }
            } else if (page.isBannerAd()) {
                // Banner ad: the ad indicator and top gradient show, the title and eyebrow hide,
                // and the action group hides while both edges stay tappable.
                storytellerStoryFragmentAdIndicator.isVisible = true
                storytellerStoryFragmentHintGradientTop.isVisible = true
                storytellerStoryFragmentHeaderTitle.isVisible = false
                storytellerStoryFragmentHeaderEyeBrow.isVisible = false

                root.findViewById<Guideline?>(R.id.storyteller_story_fragment_cta_guideline)?.setGuidelineEnd(0)
                root.findViewById<ConstraintLayout?>(R.id.storyteller_story_fragment_container)?.run {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.dimensionRatio = "7.9:16"
                    setLayoutParams(layoutParams)
                }

                storytellerStoryFragmentLeftEdge.isVisible = true
                storytellerStoryFragmentRightEdge.isVisible = true
                storytellerStoryFragmentActionGroup.isVisible = false
                // Hides the pause and play overlay on banner ads.
                root.findViewById<View?>(R.id.pausePlayImageOverlay)?.applyAlpha(0f)
                // The pager fills its parent on a banner only when the story has exactly one page;
                // otherwise its height is left as it was.
                if (story.pageCount == 1) {
                    getPager()?.run {
                        val layoutParams = layoutParams as ViewGroup.LayoutParams
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        setLayoutParams(layoutParams)
                    }
                }
            } else {
                // A single-page story leaves the overlay's alpha untouched.
                if (story.pageCount != 1) {
                    val typedValue = TypedValue()
                    resources.getValue(R.dimen.default_image_ui_alpha, typedValue, true)
                    // complexToFloat reads the number out of the dimen's packed value and drops
                    // its unit.
                    val alpha = TypedValue.complexToFloat(typedValue.data)
                    root.findViewById<View?>(R.id.pausePlayImageOverlay)?.applyAlpha(alpha)
                }
                storytellerStoryFragmentHintGradientTop.isVisible = true
                storytellerStoryFragmentHeaderGroup.isVisible = true
                storytellerStoryFragmentHeaderTitle.isVisible = true

                // Same eyebrow rule as bindPage: non-ad page, non-blank eyebrow and the eyebrow
                // setting on.
                val shouldShowEyebrow = !page.isAd && !story.eyebrow.isNullOrBlank() &&
                    (settingsTheme.value?.isEyebrowEnabled()).asOptionalBoolean()
                storytellerStoryFragmentHeaderEyeBrow.isVisible = shouldShowEyebrow

                root.findViewById<ConstraintLayout?>(R.id.storyteller_story_fragment_container)?.run {
                    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.dimensionRatio = "9:16"
                    setLayoutParams(layoutParams)
                }

                storytellerStoryFragmentLeftEdge.isVisible = true
                storytellerStoryFragmentRightEdge.isVisible = true

                root.findViewById<Guideline?>(R.id.storyteller_story_fragment_cta_guideline)
                    ?.setGuidelineEnd(resources.getDimensionPixelSize(R.dimen.cta_bottom_padding))
                storytellerStoryFragmentActionGroup.isVisible = true

                getPager()?.run {
                    // The pager is 0 high before its first layout, so the height is recorded only
                    // once a real size exists and is never overwritten after that.
                    if (height != 0 && pagerHeight == 0) {
                        pagerHeight = height
                    }

                    // The action group was made visible just above, so it is always hidden here
                    // during the relayout.
                    val shouldHideViewHack = storytellerStoryFragmentActionGroup.visibility == View.VISIBLE

                    if (shouldHideViewHack) {
                        storytellerStoryFragmentActionGroup.visibility = View.INVISIBLE
                    }

                    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    // If no height was ever recorded, the current layout height, possibly
                    // MATCH_PARENT from an earlier ad page, stays.
                    if (pagerHeight != 0) {
                        layoutParams.height = pagerHeight
                    }
                    setLayoutParams(layoutParams)
                    // Asks for a new layout pass so the new height takes effect.
                    requestLayout()
                    if (shouldHideViewHack) {
                        // Shown again once the pager's new height has been laid out.
                        post { storytellerStoryFragmentActionGroup.visibility = View.VISIBLE }
                    }
                }
            }
        }
    }

    /**
     * The overlay is hidden only when the host is active, no long press is held and the story is
     * not paused. Example: host active, not pressed, not paused gives visible false; holding a
     * long press in the same state gives true.
     */
    fun updateOverlayVisibility(
        currentPage: Page,
        shouldShowClose: Boolean,
        isHostActive: Boolean
    ) {
        val visible = !(isHostActive && !touchHandler.value.pressed && !storyViewModel.isPaused.value)

        binding?.run {
            storytellerStoryFragmentOverlayGroup.isVisible = visible
            storytellerStoryFragmentHintGradientTop.isVisible = visible && !currentPage.isNativeAd()
            // The search button shows only with the overlay and when shouldShowClose is true.
            storytellerStoryFragmentSearchBtn.isVisible = visible && shouldShowClose
            val eyebrow = storyViewModel.storyStateHolder.story.eyebrow
            storytellerStoryFragmentHeaderEyeBrow.isVisible = !eyebrow.isNullOrBlank() &&
                (settingsTheme.value?.isEyebrowEnabled()).asOptionalBoolean() && visible &&
                !currentPage.isNativeAd() && !currentPage.isBannerAd() && !currentPage.isAd
            // Gated by the overlay's visibility, because ignoreResumeDebounce is true.
            storytellerStoryFragmentSoundBtn.isVisible = isSoundEnabledFor(currentPage, true, visible)
            storytellerStoryFragmentHeaderTitle.isVisible =
                visible && !currentPage.isNativeAd() && !currentPage.isBannerAd()
        }
    }

    /**
     * Synchronized with setCurrentPage. It sets the progress bar, header texts, indicators and
     * action button for the pair, then applies the page layout.
     */
    @Synchronized
    fun bindPage(story: Story, page: Page?) {
        // A repeated call with the same story and page ids changes nothing, including the layout.
        if (boundStoryId == story.id && boundPageId == page?.id) return

        // The pair is recorded before binding, so a concurrent call for the same pair returns
        // early.
        boundStoryId = story.id
        boundPageId = page?.id

        binding?.run {
            val progressBar = storytellerStoryFragmentProgressBar
            progressBar.progress = 0f
            // Example: a regular page with originalIndex 3 in a five-page story gives section 3
            // and pageCount 5; an ad page gives section 0 and pageCount 1. pageCount is read from
            // the state holder's story, not the story argument.
            progressBar.section = if (page?.isAd == true || page == null) 0 else page.originalIndex
            progressBar.pageCount =
                if (page?.isAd == true) 1 else storyViewModel.storyStateHolder.story.pageCount
            val title = storytellerStoryFragmentHeaderTitle
            // Ad pages show the advertiser name, or nothing when it is null; other pages show the
            // story's long title, trimmed, and the same text is read out by accessibility.
            title.text = (if (page?.isAd == true) page.advertiserName.orEmpty() else story.titles.longDisplay).trim()
            title.contentDescription = title.text

            val shouldShowEyebrow = (page == null || !page.isAd) && !story.eyebrow.isNullOrBlank() &&
                (settingsTheme.value?.isEyebrowEnabled()).asOptionalBoolean()
            storytellerStoryFragmentHeaderEyeBrow.isVisible = shouldShowEyebrow
            storytellerStoryFragmentHeaderEyeBrow.text = story.eyebrow.orEmpty()

            // The Compose player actions are hidden on ad pages and shown otherwise, including
            // when page is null.
            storytellerStoryFragmentPlayerActions.isVisible = page?.isAd != true
            page?.let { safePage ->
                storytellerStoryFragmentActionBtn.isVisible = storyViewModel.isActionButtonVisible(safePage)
                storytellerStoryFragmentActionBtn.text = safePage.action?.text
            }

            // True only for a non-ad story on a non-ad page. It gates both the live indicator and
            // the profile image.
            val shouldShowPulseAnimation = !story.isAd && (page == null || !page.isAd)
            val shouldShowLiveIndicator =
                story.isLive && shouldShowPulseAnimation

            storytellerStoryFragmentHeaderProfileImage.isVisible =
                uiTheme().player.showStoryIcon && shouldShowPulseAnimation

            val showGradient = story.isAd || page?.isAd == true
            val adIndicator = storytellerStoryFragmentAdIndicator
            // Measuring with UNSPECIFIED gives the indicator's natural size even before layout, so
            // its height is known for the radii.
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            adIndicator.measure(measureSpec, measureSpec)
            val gradientDrawable = adIndicator.background as? GradientDrawable
            gradientDrawable?.apply {
                // All eight corner radii equal the measured height: a 24 px high indicator gets 24
                // px radii, which rounds both ends fully.
                val newRadii = FloatArray(8).also {
                    it.fill(adIndicator.measuredHeight.toFloat())
                }
                cornerRadii = newRadii
            }
            // The ad indicator shows when either the story or the page is an ad.
            adIndicator.isVisible = showGradient

            val liveIndicator = storytellerStoryFragmentLiveIndicator
            liveIndicator.isVisible = shouldShowLiveIndicator
            // The chip's content is set again on every bind, whether or not it is visible.
            liveIndicator.setContent { LiveChip.LiveChipContent(uiTheme()) }
            val shouldShowTip = page?.let { isTipVisible(it) } ?: false
            // A null page hides the search button.
            storytellerStoryFragmentSearchBtn.isVisible = shouldShowTip
        }
        // Runs even when the binding is null, though it then changes nothing.
        applyPageLayout(page, story)
    }

    /**
     * True only when neither the page nor the story is an ad, the scope has no search filter (any
     * non-search scope counts as none), the feature is enabled and the page is not Page.EMPTY.
     * Example: a search scope whose searchInput is null has no filter, so the tip can show.
     */
    fun isTipVisible(page: Page): Boolean {
        if (!page.isAd && !storyViewModel.storyStateHolder.story.isAd) {
            val source = storyComponent.value
            val filter = if (source is SearchScope) source.searchInput?.filter else null
            if (filter == null && isFeatureEnabled.value && page != Page.EMPTY) {
                return true
            }
        }
        return false
    }

    /**
     * requireContext throws if the fragment is not attached; the theme is resolved again on each
     * call.
     */
    fun uiTheme(): UiTheme.Theme {
        return themeProvider.value.resolveTheme(requireContext())
    }

    /** The sound button: the shared mute state flips, and the change is reported. */
    private fun toggleSound() {
        val muteState = DependencyGraph.getInstance().globalMuteStateManager.get()
        // Writes the inverse of the current shared mute state.
        muteState.setMuteState(!muteState.isMuted.value, true, true)
        val analytics = storyPagerViewModel.analytics.value
        // Reads the state back after the change, so analytics records the new value.
        analytics.muted = muteState.isMuted.value
        analytics.trackMuteToggled(storyViewModel.storyStateHolder.activePage.value, storyViewModel.storyStateHolder.story)
    }

    /** The touch handler's gestures: taps move between pages, a long press holds the story. */
    private fun onGesture(event: GestureEvent) {
        val prefs = analyticsTracker.userPrefs
        // Gestures are ignored while the onboarding still has to be shown.
        val hasSeen = prefs.getBoolean("StorytellerUserPref.PREFS_KEY_ONBOARDING", false)
        // Clip playback and a theme with instructions turned off both let gestures through even
        // before onboarding has been seen.
        if (!hasSeen && playbackMode.value != PlaybackMode.CLIP && uiTheme().instructions.show) return
        val vm = storyViewModel
        val navigator = vm.storyRepository
        if (event is PageTapped) {
            // Taps on a native ad page are dropped.
            if (vm.storyStateHolder.activePage.value.isNativeAd()) return
            if (event.nearLeftEdge) navigator.moveToPreviousPage(OpenedReason.TAP) else navigator.moveToNextPage(OpenedReason.TAP)
            // isLoadingFlow is the hold flag that the pages combine in onViewCreated checks; a tap
            // moves the page and releases the hold.
            vm.isLoadingFlow.value = false
        } else if (event == PageDragState.start) {
            // A long press or drag start holds the story, which also keeps new pages out of the
            // adapter.
            vm.isLoadingFlow.value = true
        } else if (event == PageDragState.end) {
            vm.isLoadingFlow.value = false
        } else if (event is PageSwipe && event.direction == SwipeDirection.UP) {
            // The swipe triggers the page action and releases the hold.
            vm.performAction(requireActivity())
            vm.isLoadingFlow.value = false
        } else if (event is PageSwipe && event.direction == SwipeDirection.BOTTOM) {
            // A swipe down closes the player.
            storyPagerViewModel.finishWithReason(ClosedReason.GESTURE)
        } else {
            // A vertical drag keeps the story held.
            vm.isLoadingFlow.value = event is PageDragVertical
        }
    }

    /** Rounds the view's corners to [radius] px; null removes the rounding. */
    private fun roundCorners(view: View, radius: Float?) {
        // Clipping is on only when a radius is given.
        view.clipToOutline = radius != null
        view.outlineProvider = if (radius == null) ViewOutlineProvider.BACKGROUND else object : ViewOutlineProvider() {
            // The outline uses the view's size at the time the outline is requested, so it follows
            // later size changes.
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }

    companion object
}

/**
 * Number of pages kept alive on each side of the current page.
 */
private const val OFFSCREEN_PAGE_LIMIT = 1
