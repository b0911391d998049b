/*
 * Gives one base class two uses, decided by which constructor runs: the no-argument form links
 * instances into a parent/child tree with sibling pointers, and the player form tracks playback
 * state and notifies listeners. The five generic fields are cast to different types in each mode,
 * so a tree method called on an adapter-mode instance, or the reverse, fails with
 * ClassCastException. In adapter mode, each fire method checks a BaseFlags guard in state, updates
 * a flag, touches one DelegatingHolder in the q_2 held by metrics, and then calls every listener
 * in list order. The guards set the call order: fireStart sets isStarted, fireJoin needs
 * isStarted, and pause and seek need isJoined.
 */
package app.analytics.adapter

import player.analytics.PlaybackEventListener
import player.analytics.ValnoraAdAdapter
import androidx.compose.runtime.q_2
import app.valnora.ValnoraAdContext
import com.kaltura.playkit.player.d_2
import com.npaw.youbora.lib6.ValnoraLog
import com.npaw.youbora.lib6.adapter.AdAdapter.AdPosition
import com.npaw.youbora.lib6.b_2
import flags.BaseFlags
import kotlin.text.r
import logging.ComposableRenderer
import app.adapter2.DelegatingHolder
import app.adapter2.LogUtilsKt
import tree.NodeContext
import util.ErrorParams

/**
 * Serves two roles chosen by [type]: 0 is a node of a doubly linked tree, 1 is a playback
 * analytics adapter. The generic fields are shared between both roles.
 */
@Suppress("UNCHECKED_CAST")
abstract class PlayerAdapter {
    /**
     * Set only by a constructor, to 0 or 1; toString and the meaning of every generic field depend
     * on it.
     */
    @JvmField
    val type: Int

    /** Parent node, or the player in adapter mode. */
    @JvmField
    var parent: Any? = null

    /** First child node, or the adapter flags. */
    @JvmField
    var state: Any? = null

    /** Last child node, or the timers. */
    @JvmField
    var metrics: Any? = null

    /** Previous sibling node, or the ad context. */
    @JvmField
    var config: Any? = null

    /** Next sibling node, or the event listeners. */
    @JvmField
    var listeners: Any? = null

    /**
     * Tree mode leaves all links null, so a new node is detached with no children.
     */
    constructor() {
        type = 0
    }

    /**
     * state comes from the open createAdapterState and the name from the abstract getAdapterName,
     * so subclass overrides run here, before the subclass's own property initializers.
     */
    constructor(player: d_2) {
        this.type = 1
        this.parent = player
        this.state = createAdapterState()
        // Every fire method casts these fields directly, so each holder must be in place before
        // the first event.
        val timers = q_2()
        timers.b = DelegatingHolder()
        timers.d = DelegatingHolder()
        timers.e = DelegatingHolder()
        timers.f = DelegatingHolder()
        timers.g_2 = DelegatingHolder()
        timers.h = DelegatingHolder()
        timers.i = DelegatingHolder()
        timers.c = ArrayList<Any?>()
        this.metrics = timers
        // Fire methods notify whatever this list holds; while it is empty, events change flags and
        // timers but reach no one.
        this.listeners = ArrayList<PlaybackEventListener>()
        val logLevel: ValnoraLog.Level = LogUtilsKt.level
        ComposableRenderer.log("Adapter " + getAdapterName() + " with lib 6.7.53 is ready.")
    }

    companion object {
        @JvmStatic
        fun stopAdapter(adapter: PlayerAdapter) {
            // The map starts empty, so listeners' onStop gets only the pauseDuration entry, and
            // only when the adapter was paused.
            adapter.fireStop(HashMap())
        }
    }

    abstract fun process(context: NodeContext)

    /**
     * Unlinking first keeps a node from sitting in two sibling chains. For example, appending B to
     * a parent whose only child is A sets A.listeners = B, B.config = A and metrics = B.
     */
    open fun appendChild(child: PlayerAdapter) {
        child.unlink()
        child.setParent(this)
        // metrics is the last child; if it is null the parent has no children, so the child
        // becomes both first and last.
        val last = metrics as PlayerAdapter?
        if (last != null) {
            last.listeners = child
            child.config = last
            metrics = child
        } else {
            state = child
            metrics = child
        }
    }

    /**
     * Seek begin is ignored before join, while a seek is already open, or during buffering. Holder
     * f gets its start mark here and is read in fireSeekEnd.
     */
    open fun fireSeekBegin() {
        HashMap<String, String>()
        val analytics = state as BaseFlags
        if (analytics.isJoined && !analytics.isSeeking && !analytics.isBuffering) {
            ((metrics as q_2).f as DelegatingHolder).markStart()
            analytics.isSeeking = true
            for (listener in listeners as ArrayList<PlaybackEventListener>) {
                listener.onSeekBegin()
            }
        }
    }

    open fun fireSeekEnd() {
        val params = HashMap<String, String>()
        val analytics = state as BaseFlags
        // Clearing isSeeking before notifying means a repeated seek-end call does nothing.
        if (analytics.isJoined && analytics.isSeeking) {
            analytics.isSeeking = false
            ((metrics as q_2).f as DelegatingHolder).getElapsedTimeMs()
            for (listener in listeners as ArrayList<PlaybackEventListener>) {
                listener.onSeekEnd(params)
            }
        }
    }

    /**
     * A message is first checked against the ignored list, and a match returns before any listener
     * hears it. It is then checked against the non-fatal list, and a match returns after the
     * listeners are notified but without stopping. Any other error notifies the listeners and
     * stops the adapter. A null msg or a missing context, bitrate or list never matches.
     */
    open fun fireError(msg: String?, code: String?, errorMetadata: String?) {
        val adContext = config as ValnoraAdContext?
        if (adContext != null) {
            val bitrate = adContext.bitrate
            if (bitrate != null) {
                val ignoredErrors = bitrate.ignoredErrors
                if (ignoredErrors != null) {
                    for (error in ignoredErrors) {
                        if (msg != null && r.D(msg, error, false)) {
                            return
                        }
                    }
                }
            }
        }
        val lazy: Lazy<*> = b_2.a
        // The listeners are notified only after the ignored-error check has passed.
        val map = ErrorParams.build(msg, code, errorMetadata)
        for (listener in listeners as ArrayList<PlaybackEventListener>) {
            listener.onError(map)
        }
        // Reached only after the listeners are notified, so a non-fatal match still reports the
        // error but keeps the session running.
        val adContext2 = config as ValnoraAdContext?
        if (adContext2 != null) {
            val bitrate2 = adContext2.bitrate
            if (bitrate2 != null) {
                val nonFatalErrors = bitrate2.nonFatalErrors
                if (nonFatalErrors != null) {
                    for (error in nonFatalErrors) {
                        if (msg != null && r.D(msg, error, false)) {
                            return
                        }
                    }
                }
            }
        }
        // Error not listed as non-fatal: stop with empty params, which resets flags and timers.
        stopAdapter(this)
    }

    /**
     * Fires at most once per session, since isJoined stays true until fireStop resets the flags.
     */
    open fun fireJoin() {
        val params = HashMap<String, String>()
        val analytics = state as BaseFlags
        if (analytics.isStarted && !analytics.isJoined) {
            analytics.isJoined = true
            ((metrics as q_2).b as DelegatingHolder).getElapsedTimeMs()
            for (listener in listeners as ArrayList<PlaybackEventListener>) {
                listener.onJoin(params)
            }
        }
    }

    /**
     * Holder e's start mark is read by fireResume, or by fireStop as pauseDuration if the adapter
     * is stopped while paused.
     */
    open fun firePause() {
        val params = HashMap<String, String>()
        val analytics = state as BaseFlags
        if (analytics.isJoined && !analytics.isPaused) {
            analytics.isPaused = true
            ((metrics as q_2).e as DelegatingHolder).markStart()
            for (listener in listeners as ArrayList<PlaybackEventListener>) {
                listener.onPause(params)
            }
        }
    }

    open fun fireResume() {
        val params = HashMap<String, String>()
        val analytics = state as BaseFlags
        if (analytics.isJoined && analytics.isPaused) {
            analytics.isPaused = false
            ((metrics as q_2).e as DelegatingHolder).getElapsedTimeMs()
            for (listener in listeners as ArrayList<PlaybackEventListener>) {
                listener.onResume(params)
            }
        }
    }

    /**
     * When ads are enabled, only the first start runs. When ads are disabled or no context is set,
     * !isAdsEnabled is true, so every call re-marks the timers and notifies the listeners again.
     */
    open fun fireStart() {
        val params = HashMap<String, String>()
        val adContext = config as ValnoraAdContext?
        val isAdsEnabled = if (adContext != null) adContext.isAdsEnabled else false
        val analytics = state as BaseFlags
        if (!analytics.isStarted || !isAdsEnabled) {
            analytics.isStarted = true
            val timers = metrics as q_2
            // Inside an ad break, a PRE position skips the holder b mark, and holder h is read
            // instead of starting g_2.
            if (this is ValnoraAdAdapter && this.breakFlags.isInBreak) {
                if (this.adPosition != AdPosition.PRE) {
                    (timers.b as DelegatingHolder).markStart()
                }
                (timers.h as DelegatingHolder).getElapsedTimeMs()
            } else {
                (timers.b as DelegatingHolder).markStart()
                (timers.g_2 as DelegatingHolder).markStart()
            }
            for (listener in listeners as ArrayList<PlaybackEventListener>) {
                listener.onStart(params)
            }
        }
    }

    open fun fireStop() {
        stopAdapter(this)
    }

    /**
     * Runs when started, or when an ad adapter is in a break even if not started.
     */
    open fun fireStop(params: MutableMap<String, String>) {
        val analytics = state as BaseFlags
        if (analytics.isStarted || this is ValnoraAdAdapter && this.breakFlags.isInBreak) {
            // Read before reset() so the pause check uses the state from before the reset.
            val isPaused = analytics.isPaused
            analytics.reset()
            val timers = metrics as q_2
            if (isPaused) {
                // Holder e still holds the pause start mark here, because the holder resets run
                // only after this read.
                params["pauseDuration"] = (timers.e as DelegatingHolder).computeElapsedMs(false).toString()
            }
            (timers.g_2 as DelegatingHolder).getElapsedTimeMs()
            (timers.b as DelegatingHolder).reset()
            (timers.e as DelegatingHolder).reset()
            (timers.f as DelegatingHolder).reset()
            (timers.d as DelegatingHolder).reset()
            (timers.h as DelegatingHolder).reset()
            for (listener in listeners as ArrayList<PlaybackEventListener>) {
                listener.onStop(params)
            }
        }
    }

    /**
     * Only meaningful in tree mode; in adapter mode parent holds the player.
     */
    open fun getParent(): PlayerAdapter? {
        return parent as PlayerAdapter?
    }

    abstract fun getAdapterName(): String

    /**
     * Called from the constructor, so an override cannot rely on subclass fields.
     */
    open fun createAdapterState(): BaseFlags {
        return BaseFlags(9)
    }

    open fun setParent(parent: PlayerAdapter?) {
        this.parent = parent
    }

    /**
     * Shown inside the braces of toString in tree mode.
     */
    open fun getDebugInfo(): String {
        return ""
    }

    /** Detaches this node from its siblings and parent. */
    open fun unlink() {
        // With no previous sibling this node was the first child, so the parent's first-child
        // pointer moves to the next sibling.
        val previous = config as PlayerAdapter?
        if (previous != null) {
            previous.listeners = listeners as PlayerAdapter?
        } else {
            val parentNode = parent as PlayerAdapter?
            if (parentNode != null) {
                parentNode.state = listeners as PlayerAdapter?
            }
        }
        // Mirror step for the tail. For example, unlinking B from A, B, C sets A.listeners = C and
        // C.config = A.
        val next = listeners as PlayerAdapter?
        if (next != null) {
            next.config = previous
        } else {
            val parentNode = parent as PlayerAdapter?
            if (parentNode != null) {
                parentNode.metrics = previous
            }
        }
        // Cleared last, because the steps above read these links; on an already detached node the
        // whole method does nothing.
        parent = null
        listeners = null
        config = null
    }

    override fun toString(): String {
        if (this.type != 0) {
            // Adapter-mode instances use the default Object text.
            return super.toString()
        }
        return this.javaClass.simpleName + "{" + getDebugInfo() + "}"
    }
}
