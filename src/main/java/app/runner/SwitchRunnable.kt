/*
 * Runs one of many small actions, chosen by kind, against a target object that is cast to the type
 * that branch expects; a mismatched target throws ClassCastException when run() is called. Several
 * branches share one guard: the work runs only when ErrorReporter is not disabled for a class, and
 * any Throwable is reported instead of propagated. Kinds 0 and 20 tear down a surface in the same
 * order: detach it from every player, release texture and surface, then clear both fields.
 */
package app.runner

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.constraintlayout.widget.q_2
import app.clips.util.ClipHelpers
import com.facebook.appevents.FlushReason
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.pl.barcelona.R
import ads.GetGamStoryAdUseCase
import ads.PlayerTracker
import chat.ChatTracker
import chatevents.EventFactory
import dispatch.EventDispatcher
import download.DownloadTask
import errors.ErrorReporter
import events.AppEventsFlusher
import app.media.player.MediaSourceProvider
import playback.AnalyticsEventFactory
import playback.AnalyticsTracker
import app.poll.view.PollAnswerHolder
import refcount.ReferenceCounter
import route.RouteHolder
import surface.SurfaceHolderHelper
import sync.CountdownLatch
import viewfilter.ViewFilter
import ui.text.ViewHelper
import viewscan.ViewEventCache
import viewscan.ViewEventSender
import viewscan.ViewTraversal
import viewscan.ViewTreeScanner

/**
 * The target's type must match the kind; nothing checks this before run().
 */
class SwitchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Players are detached only when a surface exists; a second run finds both fields null
            // and does nothing.
            0 -> { val binding = target as PlayerSurfaceBinding
                val surface = binding.surface
                if (surface != null) {
                    for (player in binding.players) {
                        player.d.E0(null)
                    }
                }

// Clean up internal state
                val surfaceTexture = binding.surfaceTexture
                surfaceTexture?.release()
                surface?.release()

                // Clearing the fields after release keeps later runs from releasing the same
                // objects twice.
                binding.surfaceTexture = null
                binding.surface = null }
            1 -> { (target as RouteHolder).index = -1 }
            2 -> { (target as androidx.mediarouter.media.l_2).b() }
            3 -> { (target as com.facebook.b_2).a() }
            // The target itself is the flush reason; when ErrorReporter is disabled for the
            // flusher, nothing is flushed and nothing is reported.
            4 -> { val loggingBehavior: FlushReason = target as FlushReason
                    if (!ErrorReporter.isDisabled(AppEventsFlusher::class.java)) {
                        try {
                            AppEventsFlusher.flush(loggingBehavior)
                        } catch (error: Throwable) {
                            ErrorReporter.report(AppEventsFlusher::class.java, error)
                        }
                    } }
            5 -> { val it = target as AnalyticsTracker
                // The event is sent before the listener set is released.
                it.sendEvent(it.eventTime(), 1028, AnalyticsEventFactory(13))
                it.listenerSet.release() }
            6 -> { MaterialButton.a(target as MaterialButton) }
            7 -> { io.didomi.sdk.notice.ctv.a_2.u(target as ConstraintLayout) }
            8 -> { io.didomi.sdk.notice.ctv.a_2.A(target as Button) }
            9 -> { val tracker = target as PlayerTracker

                // 300_000 ms is five minutes: at 299_999 nothing happens; at 300_000 or more the
                // use case is flagged for refresh and the counter restarts at 0.
                if (tracker.elapsedMillis >= 300_000L) {
                    val horizontalUseCase = tracker.holder.value as GetGamStoryAdUseCase
                    horizontalUseCase.refreshRequested = true
                    tracker.elapsedMillis = 0L
                } }
            10 -> { val tracker = target as EventDispatcher
                if (!ErrorReporter.isDisabled(EventDispatcher::class.java)) {
                    try {
                        tracker.dispatch()
                    } catch (error: Throwable) {
                        ErrorReporter.report(EventDispatcher::class.java, error)
                    }
                } }
            11 -> { val timeBar = target as DefaultTimeBar
                timeBar.d(false) }
            12 -> { (target as ViewHelper).update() }
            13 -> { (target as CarouselLayoutManager).requestLayout() }
            // Sends the same event code as kind 5 but with EventFactory(21), then tears down the
            // listener set by hand.
            14 -> { val tracker = target as ChatTracker

                val item = tracker.eventTime()
                val kind = 1028
                tracker.sendEvent(item, kind, EventFactory(21))
                val provider: MediaSourceProvider = tracker.listenerSet
                val listeners = provider.listeners
                // Release every registered listener, delivering a pending message first
                for (listener in listeners) {
                    listener.released = true
                    if (listener.pending) {
                        val message = listener.eventBuilder.build()
                        provider.dispatcher.dispatch(listener.target, message)
                    }
                }
                // The list is cleared only after the loop has visited every listener, and the
                // provider is flagged released last.
                listeners.clear()
                provider.released = true }
            // Under the lock, a non-cancelled latch counts down by one: from 1 it reaches 0 and
            // completes; from 0 it goes to -1 and records an IllegalStateException as its failure
            // instead of completing. A cancelled latch is left untouched.
            15 -> { val latch = target as CountdownLatch
                synchronized(latch.lock) {
                    if (!latch.cancelled) {
                        val newCount = latch.count - 1L
                        latch.count = newCount
                        if (newCount <= 0L) {
                            if (newCount < 0L) {
                                val failure = IllegalStateException()
                                // Taking the same lock again inside the outer block succeeds
                                // because JVM monitors are reentrant.
                                synchronized(latch.lock) {
                                    latch.failure = failure
                                }
                            } else {
                                latch.complete()
                            }
                        }
                    }
                }
            }
            16 -> { val task = target as DownloadTask
                // The finished flag makes this run at most once per task; a null listener skips
                // the callback but the task is still removed from the downloader.
                if (!task.finished) {
                    val listener = task.listener
                    listener?.onComplete(task.payload)
                    task.downloader.tasks.remove(task)
                    task.finished = true
                } }
            17 -> { (target as com.kaltura.android.exoplayer2.drm.a_2).d(null) }
            18 -> { val counter = target as ReferenceCounter

                // Decrements and stores the count in one step: 2 becomes 1 and returns; 1 becomes
                // 0 and releases; 0 becomes -1 and fails the check with IllegalStateException
                // carrying the count as its message.
                val refCount = (counter.refCount - 1).also { counter.refCount = it }
                if (refCount > 0) return

                check(refCount >= 0) { counter.refCount }
                counter.releaser.release() }
            19 -> { val holder = target as PollAnswerHolder
                val answerText = holder.getAnswerText()
                val lineCount = answerText.lineCount
                val root = holder.getRootLayout()

                // When the root has no niGuideline, the layout is left as is.
                val niGuideline = root.findViewById<View>(R.id.niGuideline) as Guideline?
                if (niGuideline != null) {
                    val constraintSet = q_2()
                    constraintSet.d(root)

                    // An answer wrapping to two or more lines gets 0.79818183f; one line, or zero
                    // lines, gets 0.8181818f.
                    val factor = if (lineCount > 1) {
                        0.79818183f
                    } else {
                        0.8181818f
                    }
                    constraintSet.m(factor, niGuideline.id)

                    constraintSet.a(root)
                } }
            // Mirrors kind 0, but players are detached through C0 instead of E0.
            20 -> { val helper = target as SurfaceHolderHelper
                val surface = helper.surface
                if (surface != null) {
                    for (player in helper.players) {
                        player.d.C0(null)
                    }
                }

// Clean up internal state
                val surfaceTexture = helper.surfaceTexture
                surfaceTexture?.release()
                surface?.release()

                helper.surfaceTexture = null
                helper.surface = null }
            else -> { val scanner = target as ViewTreeScanner
                if (!ErrorReporter.isDisabled(ViewTreeScanner::class.java)) {
                    try {
                        try {
                            val view = ClipHelpers.getRootView(
                                scanner.activityRef.get() as
                                        Activity?
                            )
                            // The activity reference is read again; if either the root view or the
                            // activity is null, no views are sent.
                            val activity = scanner.activityRef.get() as Activity?
                            if (view != null && activity != null) {
                                for (view2 in ViewTraversal.getChildViews(view)) {
                                    if (ViewFilter.shouldSkip(view2)) {
                                        continue
                                    }
                                    val s = ViewTraversal.getText(view2)
                                    // Only views whose text is 1 to 300 characters long are sent,
                                    // each with the root view and the activity's localClassName.
                                    if (s.length > 0 && s.length <= 300) {
                                        val sentViews = ViewEventCache.sentViews
                                        ViewEventSender.send(view2, view, activity.localClassName)
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    } catch (error: Throwable) {
                        ErrorReporter.report(ViewTreeScanner::class.java, error)
                    }
                } }
        }
    }
}
