/*
 * Hosts a swipeable pager of stories and ties it to the shared story player, the view model, the
 * ad context and the global mute state. onCreate inflates the views, fetches every service from
 * DependencyGraph before super.onCreate, may start onboarding, then launches the coroutine
 * collectors that feed the pager and registers a ringer-mode receiver. onStart, onResume and
 * onPause flip the animation and pager visibility and the view model's loading and prepared flags.
 * onResume also recomputes mute and publishes the ad context. onDestroy clears that context,
 * resets cached ad state, releases the pager and unregisters the receiver.
 */
package com.torsano.ui.pager

import app.storyteller.gam.AdContextHolder
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import mute.GlobalMuteStateManager
import android.content.BroadcastReceiver
import android.content.Context
import com.torsano.R
import com.torsano.data.ClipsScope
import com.torsano.data.SearchScope
import com.torsano.data.DefaultScope
import com.torsano.data.CategoryScope
import com.torsano.domain.ads.ports.AdContext
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.ui.common.RepeatOnLifecycleRoutine
import com.torsano.ui.onboarding.OnboardingActivity
import com.torsano.ui.onboarding.OnboardingActivityTablet
import databinding.ActivityStoryPagerBinding
import app.debugoverlay.DebugConsoleController
import app.debugoverlay.StoryDebugOverlay
import di.DependencyGraph
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.torsano.domain.entities.theme.builders.resolveTheme
import customviews.StoryPlayerImpl
import storyteller.prefs.PrefsService
import app.settings.SettingsRepositoryImpl
import app.ads2.StorytellerDataSource
import utils.LoadAdsCoroutine
import app.pager.StoryAudioFocusManager
import app.pager.StoryPagerAdapter
import app.pager.StoryViewModel
import views.releaseViewPager
import java.lang.ref.WeakReference

/**
 * Serves its StoryViewModel to other components through PagerViewModelProvider and
 * provideViewModel.
 */
open class StoryPagerActivity : StoryPagerBaseActivity(), LoadAdsCoroutine, common.PagerViewModelProvider {

    /**
     * Assigned first in onCreate; any access before that throws because the property is lateinit.
     */
    lateinit var binding: ActivityStoryPagerBinding

    /**
     * This and the next three services are filled from DependencyGraph in onCreate before
     * super.onCreate runs.
     */
    lateinit var debugTools: DebugConsoleController

    lateinit var adsContextProvider: AdContextHolder

    lateinit var storyAudioFocusManager: StoryAudioFocusManager

    lateinit var globalMuteStateManager: GlobalMuteStateManager

    /**
     * Kept so onDestroy can unregister the receiver; stays null until onCreate registers it.
     */
    var ringerModeReceiver: BroadcastReceiver? = null

    var startX = 0f

    var startY = 0f

    /**
     * Each job field is cancelled before it is relaunched in onCreate, so at most one collector
     * per field is running.
     */
    var pageJobA: Job? = null

    var pageJobB: Job? = null

    var pageJobC: Job? = null

    var pendingStoryId: String? = null

    var storyTitle: String? = null

    val analyticsContextLazy = lazy(ReadAnalyticsContext(this))

    val openedReasonLazy = lazy(OpenedReasonReader(this))

    val settingsThemeLazy = lazy(SettingsValueLambda(this))

    /**
     * The view model is built on first read of viewModel, from the store, factory and
     * creation-extras lambdas.
     */
    private val viewModelDelegate = ViewModelLazy(
        StoryViewModel::class,
        ViewModelStoreLambda(this),
        ViewModelFactoryLambda(this),
        CreationExtrasLambda(this),
    )

    val viewModel: StoryViewModel get() = viewModelDelegate.value

    override fun providePagerViewModel(): StoryViewModel = viewModel

    val pageChangeCallbackLazy = lazy(ViewModelProviderLambda(this))

    val pageScale = 0.75f

    val themeLazy = lazy(StoryPlayerLazy(this))

    /**
     * Only StoryViewModel is served; for any other class the unchecked cast passes null through
     * despite the non-null T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> provideViewModel(modelClass: Class<T>): T =
        (if (modelClass == StoryViewModel::class.java) viewModelDelegate.value else null) as T

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first because every later step reads views from binding.
        binding = ActivityStoryPagerBinding.inflate(layoutInflater)
        // Keeps the pager's first child from taking focus, in both touch and non-touch mode.
        binding.storytellerStoryPager.getChildAt(0).apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }

        // Shared-element transition name; the enter transition is postponed further down in
        // onCreate.
        binding.storytellerAnimationView.transitionName = "STORYTELLER_ANIMATION_OPTIONS"
        // The header and search button start hidden; the search button may be shown again by the
        // settings check below.
        binding.storytellerClipsPagerHeaderGroup.visibility = View.GONE
        binding.storytellerClipFragmentSearchBtn.visibility = View.GONE

        val component = DependencyGraph.getInstance()
        datasourceManager = component.datasourceManager.get()
        loggingService = component.loggingService.get()
        preferenceService = component.prefsService.get()
        storyPlayer = component.storyPlayer.get()
        loadingManager = component.loadingManager.get()
        debugTools = component.debugConsoleController.get()
        adsContextProvider = component.adContextHolder.get()
        storyAudioFocusManager = component.storyAudioFocusManager.get()
        globalMuteStateManager = component.globalMuteStateManager.get()
        // Lets the view model react to this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        viewModel.isPrepared.value = animatedLazy
        super.onCreate(savedInstanceState)

        // if onboarding hasn't been seen yet, then start it
        val seen = (preferenceService as PrefsService).userPrefs
            .getBoolean("StorytellerUserPref.PREFS_KEY_ONBOARDING", false)
        // Onboarding needs the saved pref to still be false and a playback mode other than CLIP.
        // The theme must also ask for instructions.
        if (!seen && playbackModeLazy != PlaybackMode.CLIP) {
            val theme = themeLazy.value.currentTheme()
            val themeStyle = theme.resolveTheme(this, themeLazy.value.listViewStyle)

            if (themeStyle.instructions.show) {
                val storyIdCopy = viewModel.currentStory.value?.id
                val scopeCopy = storyScope
                val contextCopy = analyticsContextLazy.value

                // The large-screen resource flag picks the tablet onboarding screen.
                val activityClass = if (resources.getBoolean(R.bool.isLargeScreen)) OnboardingActivityTablet::class.java else OnboardingActivity::class.java
                val intent = Intent(this, activityClass).putExtra("ARG_STORY_ID", storyIdCopy)
                // StoryScope is not sealed: a scope of any other type takes the same extra.
                val scopedIntent = when (scopeCopy) {
                    is CategoryScope -> intent.putExtra("ARG_SCOPE_ID", scopeCopy)
                    is ClipsScope -> intent.putExtra("ARG_SCOPE_ID", scopeCopy)
                    is DefaultScope -> intent.putExtra("ARG_SCOPE_ID", scopeCopy)
                    is SearchScope -> intent.putExtra("ARG_SCOPE_ID", scopeCopy)
                    else -> intent.putExtra("ARG_SCOPE_ID", scopeCopy)
                }
                // The analytics extra is added only when a context exists, so onboarding may get
                // no such extra.
                if (contextCopy != null) {
                    scopedIntent.putExtra("ARG_ANALYTICS_CONTEXT", contextCopy)
                }
                startActivity(scopedIntent)
            }
        }
        supportPostponeEnterTransition()

        // launchWhenCreated and launchWhenStarted suspend the block while the lifecycle is below
        // that state.
        pageJobB?.cancel()
        pageJobB = lifecycleScope.launchWhenCreated { InitialDataCollector(this@StoryPagerActivity).invoke(this) }

        pageJobA?.cancel()
        pageJobA = lifecycleScope.launchWhenStarted { PagerStateCollector(this@StoryPagerActivity)(this) }

        // The page flow collector runs only with mute sync on, and its job is not stored, so it is
        // never cancelled here.
        if (settingsThemeLazy.value?.isMuteSyncEnabled == true) {
            lifecycleScope.launchWhenStarted { PageFlowCollector(this@StoryPagerActivity)(this) }
        }
        lifecycleScope.launchWhenCreated { StoryChangeRequestFlow(this, this@StoryPagerActivity) }

        // The same lazy instance is unregistered in onDestroy, which is what lets removal find it.
        binding.storytellerStoryPager.registerOnPageChangeCallback(pageChangeCallbackLazy.value)
        // Keeps one page on each side of the current page built off-screen.
        binding.storytellerStoryPager.offscreenPageLimit = 1

        logger.info(
            "${this.javaClass.simpleName}: Lifecycle onCreate, requestedOrientation $requestedOrientation",
            "Storyteller",
        )

        val progressBar = binding.storytellerStoryPagerProgressBar
        val themeHolder = themeLazy.value
        // Both determinate and indeterminate progress use the theme's primary color.
        val progressColor = themeHolder.currentTheme().resolveTheme(this, themeHolder.listViewStyle).colors.primary
        progressBar.progressTintList = ColorStateList.valueOf(progressColor)
        progressBar.indeterminateTintList = ColorStateList.valueOf(progressColor)

        // The debug overlay is drawn as the container's foreground only when the debug console
        // pref is set.
        if ((debugTools.preferences as PrefsService).sharedPrefs.getBoolean("StorytellerPrefs.PREFS_KEY_DEBUG_STORIES_CONSOLE", false)) {
            binding.storytellerStoryPagerContainer.foreground = StoryDebugOverlay(viewModel, binding.storytellerStoryPager, lifecycleScope)
        }

        // Take ownership of the player for this activity
        val playerImpl = storyPlayer as StoryPlayerImpl
        playerImpl.loggingService.info("[immediateOwn] Taking ownership $this", "StorytellerPlayerImpl")
        // A weak reference, so the player does not keep this activity alive after it is destroyed.
        playerImpl.ownerRef = WeakReference(this)

        val state = Lifecycle.State.RESUMED
        lifecycleScope.launch {
            // Runs PageChangeCollector over viewModel.storyData through RepeatOnLifecycleRoutine,
            // keyed to the RESUMED state.
            RepeatOnLifecycleRoutine(this@StoryPagerActivity, state) { PageChangeCollector(viewModel.storyData, this@StoryPagerActivity)(this) }
        }

        val settings = (DependencyGraph.getInstance().settingsService.get() as SettingsRepositoryImpl).loadSettings()
        // Search shows only if settings enable it and the scope is not a SearchScope with input.
        // Enabled with a SearchScope holding input gives GONE, with a DefaultScope gives VISIBLE,
        // and null settings give GONE.
        if (settings?.enableSearch == true) {
            if ((storyScope as? SearchScope)?.searchInput != null) {
                binding.storytellerClipFragmentSearchBtn.visibility = View.GONE
            } else {
                binding.storytellerClipFragmentSearchBtn.visibility = View.VISIBLE
            }
        } else {
            binding.storytellerClipFragmentSearchBtn.visibility = View.GONE
        }
        lifecycleScope.launch { RepeatOnResumedLambda(this@StoryPagerActivity)() }

        val filter = IntentFilter().apply {
            addAction(AudioManager.RINGER_MODE_CHANGED_ACTION)
        }
        // A ringer mode change applies the theme's audio settings again, with the new ringer mode.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Any ringer mode but NORMAL, such as vibrate or silent, counts as silent.
                val silent = (getSystemService(AUDIO_SERVICE) as AudioManager).ringerMode != AudioManager.RINGER_MODE_NORMAL
                settingsThemeLazy.value?.apply {
                    globalMuteStateManager.updateMuteState(isMutedByDefault(), isGlobalMuteEnabled, isRingerModeRespected, false, silent)
                }
            }
        }
        ringerModeReceiver = receiver
        registerReceiver(receiver, filter)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The focus manager gets first refusal; a consumed key goes no further.
        if (focusManager?.onKeyEvent(event) == true) return true

        val audioFocusManager = storyAudioFocusManager
        val player = (storyPlayer as StoryPlayerImpl).player
        // Volume keys are flagged and reclaim audio focus only while playing. The event still
        // reaches super, so the volume change itself happens.
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audioFocusManager.volumeKeyPressed = true
            if (player?.isPlaying == true) {
                audioFocusManager.requestAudioFocus()
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Resets shared ad state: jobs cancelled, counter zeroed, cached ads dropped, loading flag
        // cleared and stateVersion set to 1.
        val storyStates = (storyViewModelLazy as StorytellerDataSource).storyStates.value
        storyStates.adsJob?.cancel()
        storyStates.betweenStoryPagesAdsCounter.count = 0
        val adLoader = storyStates.adsCachedStorage
        adLoader.storyJob?.cancel()
        adLoader.pageJob?.cancel()
        adLoader.storyCategoryJob?.cancel()
        adLoader.pageCategoryJob?.cancel()
        adLoader.storyAd = null
        adLoader.pageAd = null
        adLoader.storyCategoryAd = null
        adLoader.pageCategoryAd = null
        storyStates.adsLoadingFlag.set(false)
        storyStates.stateVersion = 1

        // Clears the context that onResume published, so ads no longer point at this activity.
        adsContextProvider.setAdContext(null, null)
        binding.storytellerStoryPager.unregisterOnPageChangeCallback(pageChangeCallbackLazy.value)
        (getPagerAdapter() as? StoryPagerAdapter)?.submitList(emptyList())
        releaseViewPager(binding.storytellerStoryPager)

        // Unregisters only if onCreate got as far as registering.
        ringerModeReceiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun onBackPressed() {
        // Records the close reason before super finishes the activity.
        viewModel.finishWithReason(ClosedReason.NAV_BUTTON_TAPPED)
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        binding.storytellerAnimationView.visibility = View.VISIBLE
        binding.storytellerStoryPager.visibility = View.VISIBLE
        val audioFocusManager = storyAudioFocusManager
        // Stops watching system settings; onResume registers this observer only when mute sync is
        // on.
        audioFocusManager.context.contentResolver.unregisterContentObserver(audioFocusManager.contentObserver)
        viewModel.isLoading.value = false
        // Both flags drop to false on pause, undoing what onStart set.
        viewModel.isPrepared.value = false
    }

    override fun onResume() {
        super.onResume()
        binding.storytellerAnimationView.visibility = View.VISIBLE
        binding.storytellerStoryPager.visibility = View.VISIBLE
        if (settingsThemeLazy.value?.isMuteSyncEnabled == true) {
            val audioFocusManager = storyAudioFocusManager
            // Observes the system settings URI and its descendants, so a change to any system
            // setting notifies the observer.
            audioFocusManager.context.contentResolver.registerContentObserver(
                android.provider.Settings.System.CONTENT_URI,
                true,
                audioFocusManager.contentObserver,
            )
        }
        settingsThemeLazy.value?.apply {
            val silent = (getSystemService(AUDIO_SERVICE) as AudioManager).ringerMode != AudioManager.RINGER_MODE_NORMAL
            // The mute state is recomputed on every resume from the current ringer mode.
            globalMuteStateManager.updateMuteState(isMutedByDefault(), isGlobalMuteEnabled, isRingerModeRespected, false, silent)
        }
        viewModel.isLoading.value = false
        viewModel.isPrepared.value = false
        // Publishes the activity, the resolved theme, the current mute state and the mute-sync
        // flag for ad loading; onDestroy clears it.
        adsContextProvider.setAdContext(
            AdContext(
                this,
                this@StoryPagerActivity,
                themeLazy.value.currentTheme().resolveTheme(this, themeLazy.value.listViewStyle),
                true,
                globalMuteStateManager.muteState.value,
                settingsThemeLazy.value?.isMuteSyncEnabled == true,
                false,
                false,
            ),
            this,
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is restored from saved state
        outState.clear()
    }

    override fun onStart() {
        super.onStart()
        binding.storytellerAnimationView.visibility = View.VISIBLE
        // The pager stays invisible behind the animation view until later callbacks make it
        // visible.
        binding.storytellerStoryPager.visibility = View.INVISIBLE
        viewModel.isLoading.value = true
        viewModel.isPrepared.value = true
        val am = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The swipe hint is announced only when accessibility is enabled.
        if (am.isEnabled) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.className = javaClass.name
            event.packageName = packageName
            event.text.add("Swipe left or right with Two Fingers to navigate between stories.")
            am.sendAccessibilityEvent(event)
        }
    }

    override fun onStop() {
        super.onStop()
        logger.info("${this.javaClass.simpleName}: Lifecycle onStop", "Storyteller")
        val storyViewModel = viewModel
        // Launched in viewModelScope rather than lifecycleScope, so the work is not cancelled with
        // the activity's lifecycle.
        storyViewModel.viewModelScope.launch { InvokeInteractionCoroutine(storyViewModel)(this) }
    }

    companion object {
        /**
         * Picks a URL by page type and falls back to playcardUrl when the pick is empty. A poll
         * with no background yields "" and so returns playcardUrl; an image with a non-empty url
         * returns that url.
         */
        @JvmStatic
        fun resolvePageUri(
            activity: StoryPagerActivity,
            page: Page,
        ): String = if (page.isImage) {
            page.url
        } else if (page.isQuiz) {
            page.engagementData.quiz.imageUrl
        } else if (page.isPoll) {
            page.background?.url ?: ""
        } else {
            page.playcardUrl
        }.let {
            if (it == "") {
                page.playcardUrl
            } else {
                it
            }
        }
    }
}
