/*
 * Base activity that hosts the horizontal story pager. onCreate sets an OK result and, unless the
 * activity is already finishing, does the setup: it finishes the activity on each refresh event,
 * sets the bound layout and keeps the screen on. It then configures the pager (page limit,
 * reflective scroller, adapter, transformer) and tints the progress bar from the theme. Several
 * members and lifecycle methods cast this to StoryPagerActivity, so only that subclass can run
 * them. onDestroy empties the adapter and releases the pager, and onStart and onStop toggle the
 * global player-visible flag.
 */
package com.torsano.ui.pager

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.di2.BaseActivity
import app.di2.LoadingManager
import app.di2.applySystemUiInsets
import app.di2.setProgressColor
import app.di5.Dependencies
import app.pager.FixedSpeedScroller
import app.pager.StoryPageTransformer
import app.pager.StoryPagerAdapter
import app.pager.StoryPagerAdapterBase
import com.torsano.R
import com.torsano.Storyteller
import customviews.ChipOutlineProvider
import customviews.PagerHost
import customviews.StoryPlayer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.torsano.domain.entities.theme.builders.resolveTheme
import logging.LoggingService
import storyteller.prefs.PreferenceService
import views.releaseViewPager

@SuppressLint("Registered")
abstract class StoryPagerBaseActivity : BaseActivity(R.layout.activity_story_carousel), PagerHost {

  /**
   * Each lazy delegate runs its provider once, on first access, and later reads reuse that value.
   */
  val storyScope by lazy(IntentScopeIdProvider(this))

  val playbackModeLazy by lazy { PlaybackModeProvider(this)() }

  val appComponentLazy by lazy(PlaybackScopeProvider(this))

  val storyViewModelLazy by lazy { ServiceProvider(this)() }


  @Suppress("unused")
  lateinit var storyPlayer: StoryPlayer

  @Suppress("unused")
  lateinit var preferenceService: PreferenceService

  /**
   * Forces the subclass's themeLazy; the cast fails for any subclass other than
   * StoryPagerActivity.
   */
  val cacheLazy by lazy { (this as StoryPagerActivity).themeLazy.value }

  /**
   * Defaults to false when the intent lacks the extra.
   */
  val animatedLazy by lazy { intent.getBooleanExtra(ARG_IS_ANIMATED, false) }

  lateinit var loadingManager: LoadingManager

  /** The SDK's logging service that the pager logs through (BaseActivity holds it as a Logger2). */
  val logger: LoggingService get() = loggingService as LoggingService

  private val isInsideSearch by lazy { intent.getBooleanExtra(ARG_IS_IN_SEARCH, false) }

  private var stories_loading_job: Job? = null

  override fun getPagerAdapter(): StoryPagerAdapterBase? {
    // Returns null when no adapter is set or the adapter is not a StoryPagerAdapterBase.
    return (this as StoryPagerActivity).binding.storytellerStoryPager.adapter as? StoryPagerAdapterBase
  }

  internal fun onDismiss() {
    super.finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The result is set before the finishing check, so the caller receives RESULT_OK even when
    // setup is skipped.
    setResult(Activity.RESULT_OK)
    if (isFinishing) return

    // Close the pager whenever a dismiss request is emitted.
    storyViewModelLazy.refreshEvents.onEach {
      // The collection is tied to lifecycleScope, so it stops when the activity is destroyed.
      finish()
    }.launchIn(lifecycleScope)

    // Initialize layout
    val activity = this as StoryPagerActivity
    val binding = activity.binding
    setContentView(binding.root)

    // Keeps the display awake while stories play.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    activity.binding.storytellerStoryPagerPlaycard.outlineProvider = ChipOutlineProvider(null)
    activity.binding.storytellerStoryPagerPlaycard.clipToOutline = true

    applySystemUiInsets(this, binding.root)

    activity.binding.storytellerStoryPager.apply {
      // Keeps one page on each side of the current page attached.
      offscreenPageLimit = 1
      // Replace the pager's scroller to control swipe speed.
      val speed = context.resources.getInteger(R.integer.st_carousel_swipe_speed)
      // On any failure the pager keeps its default scrolling speed.
      try {
        val scrollerField = ViewPager2::class.java.getDeclaredField("mScroller")
        scrollerField.isAccessible = true
        scrollerField.set(this, FixedSpeedScroller(context, speed))
      } catch (e: Exception) {
        // Ignored: the field may not exist on this pager.
      }
    }

    // The adapter is built from storyScope and playbackModeLazy, so building it is the first
    // access that runs their providers.
    activity.binding
      .storytellerStoryPager
      .adapter = StoryPagerAdapter(activity.storyScope, activity.playbackModeLazy, activity)

    // Swipe orientation = horizontal
    activity.binding.storytellerStoryPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

    activity.binding.storytellerStoryPager.setPageTransformer(StoryPageTransformer())

    // Uses the primary color of the current theme, resolved with the list view style, which forces
    // cacheLazy.
    val progressColor = cacheLazy.currentTheme().resolveTheme(this, cacheLazy.listViewStyle).colors.primary
    activity.binding.storytellerStoryPagerProgressBar.setProgressColor(progressColor)
  }

  override fun onDestroy() {
    // Starts any postponed enter transition before teardown.
    supportStartPostponedEnterTransition()
    val activity = this as StoryPagerActivity
    activity.binding.storytellerStoryPager.setOnTouchListener(null)
    // The adapter is emptied and the pager released before super.onDestroy, while the binding is
    // still available.
    getPagerAdapter()?.submitList(emptyList())
    releaseViewPager(activity.binding.storytellerStoryPager)
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    logger.debug("${javaClass.simpleName}: Lifecycle onResume", "Storyteller")
    (this as StoryPagerActivity).binding.root.setBackgroundColor(Color.BLACK)
  }

  override fun onStart() {
    super.onStart()
    logger.debug("${javaClass.simpleName}: Lifecycle onStart pagerAdapter ${getPagerAdapter()}", "Storyteller")
    // Paired with onStop, so the player is reported visible only between onStart and onStop.
    Storyteller.setStoryPlayerVisible(true)
  }

  override fun onStop() {
    super.onStop()
    logger.debug("${javaClass.simpleName}: Lifecycle onStop", "Storyteller")
    Storyteller.setStoryPlayerVisible(false)
  }

  companion object {
    /**
     * Intent extra keys read by animatedLazy and isInsideSearch; both default to false when
     * absent.
     */
    const val ARG_IS_ANIMATED = "ARG_IS_ANIMATED"
    const val ARG_IS_IN_SEARCH = "ARG_IS_IN_SEARCH"
  }

}
