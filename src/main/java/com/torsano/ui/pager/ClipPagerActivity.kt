/*
 * Hosts a single StorytellerClipsFragment full screen and ties it to the activity lifecycle.
 * onCreate gets its services from AppComponentHolder and builds the view binding. It then reads
 * the animation flag, picks the fragment's source from the lazily computed source state and adds
 * the fragment to the container. willAnimate decides whether enter and exit transitions are
 * suppressed, and it survives recreation through the saved instance state. Transient audio focus
 * for media is requested in onResume and abandoned in onStop and onDestroy, and onDestroy ends by
 * releasing the datasource.
 */
package com.torsano.ui.pager

import tasks.ActivityAttachRunnable
import windowsetup.WindowSetup
import transitions.TransitionUtils
import logging.FixturesAdapter

import injection.AppComponentHolder

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.commit

import host.ClipPagerHost

import com.dalnoren.mcclient.FCBWorld.R
import com.torsano.state.CategorySourceState
import com.torsano.state.ClipListSourceState
import com.torsano.state.EmptySourceState
import com.torsano.state.TagLogger
import com.torsano.source.ClipSource
import com.torsano.init.BackPressInitializer
import com.torsano.init.SourceStateInitializer

import base.BaseActivity

import datasource.SingleMailingAppState

import viewbinding.NamAction

import kotlinx.coroutines.flow.MutableStateFlow

class ClipPagerActivity : BaseActivity(), ClipPagerHost {

    companion object {
        // Builds the embedded clips fragment for the clip id passed in the intent
        fun createClipsFragment(
            activity: ClipPagerActivity,
            categoryId: String = "",
            clipSource: ClipSource? = null,
            embeddedCategoryId: String?,
            animated: Boolean = false
        ) {
            // A missing ARG_CLIP_ID extra throws IllegalArgumentException out of onCreate before
            // clipsFragment is assigned.
            val clipId =
                activity.intent.getStringExtra("ARG_CLIP_ID") ?: throw IllegalArgumentException("Intent missing required extra:[clipId] ARG_CLIP_ID")
            // The fragment is always created with internal control, sound on start and no
            // automatic advance. Only the source fields and needsClipPagerActivity change with the
            // caller's arguments.
            activity.clipsFragment = StorytellerClipsFragment.create(
                categoryId = categoryId,
                embeddedCategoryId = embeddedCategoryId,
                globalSource = clipSource,
                externalId = clipId,
                internalControl = true,
                automaticallyMoveToNextItemOnFinish = false,
                shouldStartWithSound = true,
                needsClipPagerActivity = animated
            )
        }
    }

    lateinit var loggingService: FixturesAdapter
    lateinit var datasourceManager: SingleMailingAppState
    lateinit var binding: NamAction
    val tagLogger = TagLogger(this::class.java.simpleName)
    /**
     * Whether enter and exit transitions play; when it is false, onCreate and onDestroy suppress
     * them. It is restored from saved state or read from ARG_IS_ANIMATED.
     */
    var willAnimate = false
    /**
     * Created on the first back press; its timestamp holds the time of the latest back press.
     */
    private val backPressState = lazy(BackPressInitializer.create)
    lateinit var clipsFragment: StorytellerClipsFragment

    /**
     * Resolved once in onCreate to choose which source the clips fragment is built from.
     */
    private val sourceState = lazy(SourceStateInitializer(this))

    private var audioManager: AudioManager? = null
    /**
     * Built only on API 26 and later, where AudioFocusRequest exists. On older versions it is
     * null, so every focus request and abandon is skipped.
     */
    private val focusRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).run {
            setAudioAttributes(AudioAttributes.Builder().run {
                setUsage(AudioAttributes.USAGE_MEDIA)
                setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                build()
            })
            build()
        }
    } else {
        null
    }

    /**
     * Calls super.onDestroy before releasing the datasource with this activity's tag logger, so
     * onDestroy reaches the base class only through this method.
     */
    override fun releaseDatasource() {
        super.onDestroy()
        datasourceManager.release(this.tagLogger)
    }

    val readyFlow = MutableStateFlow(false)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting defers the runnable to the root view's message queue, so it runs after the
        // current attach callback returns.
        binding.root.post(ActivityAttachRunnable(this, 5))
    }

    override fun onBackPressed() {
        val state = backPressState.value
        // Back navigation is left to the fragment. super.onBackPressed is not called, so the
        // activity does not finish on its own here.
        state.timestamp = System.currentTimeMillis()
        clipsFragment.onClipNavBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = AppComponentHolder.get()
        loggingService = appComponent.loggingServiceProvider.get()
        datasourceManager = appComponent.datasourceManagerProvider.get()
        val localePreferences = appComponent.localePreferencesProvider.get()
        val mailingAppsLoadedAction = appComponent.mailingAppsLoadedProvider.get()
        val clipTracker = appComponent.clipTrackerProvider.get()

        val rootView = layoutInflater.inflate(R.layout.storyteller_clip_pager_host, null, false)
            ?: throw NullPointerException("rootView")
        // The cast expects the layout's root to be a FrameLayout; any other root throws
        // ClassCastException.
        val layout = rootView as FrameLayout
        binding = NamAction(layout, layout, 0)
        super.onCreate(savedInstanceState)

        // Saved state comes first, so a recreated activity keeps its original animation choice
        // instead of reading the intent again.
        willAnimate = if (savedInstanceState != null) {
            savedInstanceState.getBoolean("SAVED_STATE_WILL_ANIMATE")
        } else {
            intent.getBooleanExtra("ARG_IS_ANIMATED", false)
        }
        // RESULT_OK is set before the isFinishing check, so the caller receives it even when setup
        // stops early.
        setResult(RESULT_OK)

        // If finish() was already called, the content view, window flags and fragment are never
        // set up.
        if (isFinishing) {
            return
        }

        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val embeddedCategoryId = intent.getStringExtra("ARG_CLIP_EMBEDDED_CATEGORY_ID")

        // With animation off, the enter transition is suppressed: overridePendingTransition(0, 0)
        // up to API 33, TransitionUtils on later versions.
        if (!willAnimate) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                overridePendingTransition(0, 0)
            } else {
                TransitionUtils.disableEnterAnimation(this)
            }
        }

        WindowSetup.configure(this, binding.root)

        // For example, a ClipListSourceState builds the fragment from its global source with
        // animated set to true, while category and empty states leave animated false by default.
        when (val state = sourceState.value) {
            is CategorySourceState -> {
                createClipsFragment(this, categoryId = state.categoryId, embeddedCategoryId = embeddedCategoryId)
            }
            is ClipListSourceState -> {
                createClipsFragment(this, clipSource = state.clipListGlobalSource, embeddedCategoryId = embeddedCategoryId, animated = true)
            }
            is EmptySourceState -> {
                createClipsFragment(this, embeddedCategoryId = embeddedCategoryId)
            }
        }

        // This commit is asynchronous, so the fragment is added on a later main-thread pass, not
        // immediately.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(binding.container.id, clipsFragment)
        }
    }

    override fun onDestroy() {

        if (!willAnimate) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                overridePendingTransition(0, 0)
            } else {
                TransitionUtils.disableExitAnimation(this)
            }
        }

        // Focus is abandoned here as well as in onStop. On older APIs focusRequest is null and
        // nothing happens.
        focusRequest?.apply {
            audioManager?.abandonAudioFocusRequest(this)
        }

        releaseDatasource()
    }

    override fun onResume() {
        super.onResume()
        loggingService.log("${this::class.java.simpleName}: Lifecycle onResume", "Storyteller")

        // Transient focus is requested on every resume and abandoned in onStop and onDestroy.
        focusRequest?.apply {
            audioManager?.requestAudioFocus(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("SAVED_STATE_WILL_ANIMATE", willAnimate)
    }

    override fun onStop() {
        super.onStop()
        loggingService.log("${this::class.java.simpleName}: Lifecycle onStop", "Storyteller")

        focusRequest?.apply {
            audioManager?.abandonAudioFocusRequest(this)
        }
    }
}
