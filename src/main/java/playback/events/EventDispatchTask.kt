/*
 * Carries one deferred event and runs it later as a Runnable, choosing a branch by kind. Every
 * kind except 3 reads a player from the payload's listener, builds an event from target and
 * eventTime, sends it through the player's analytics object, and does one more step only when
 * target is the very object the player holds. Kind 3 updates the session kept in SessionTracker's
 * shared state and then persists it.
 */
package playback.events

import android.content.Context
import com.facebook.c_2
import com.facebook.internal.E_2
import com.facebook.internal.FetchedAppSettings
import com.google.android.exoplayer2.P_2
import exoutil.GetGamPageAdUseCase
import java.util.concurrent.CopyOnWriteArraySet
import kalturaanalytics.KalturaOutputEvent
import kalturautil.KalturaUtil
import kalturavideo.KalturaVideoEventDispatcher
import media3util.Media3Util
import media3video.Media3VideoEventDispatcher
import session.SessionInfo
import sessiontracking.SessionLogger
import sessiontracking.SessionTracker
import storyanalytics.OutputEvent
import storyutil.FollowableAnchor
import storyvideo.StoryVideoEventDispatcher

/**
 * Payload and target are untyped; each branch casts them to what its kind needs, so a task built
 * with a mismatched kind throws ClassCastException when run.
 */
class EventDispatchTask(
    val payload: Any?,
    val target: Any?,
    val eventTime: Long,
    val kind: Int,
) : Runnable {

    /**
     * Builds a session task: the activity name goes into payload, the context into target, and
     * kind is fixed at 3 to match that branch's casts.
     */
    constructor(appContext: Context, activityName: String, eventTime: Long) :
        this(activityName, appContext, eventTime, 3)

    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = payload as LoadAdsCoroutine
                val level = GetGamPageAdUseCase.value
                val player = dispatcher.listener.player
                val analytics = player.n
                val output = target
                val renderTime = eventTime
                val analyticsEvent = analytics.createEventTime()
                analytics.sendEvent(
                    analyticsEvent,
                    1027,
                    com.google.android.exoplayer2.i_2(analyticsEvent, output, renderTime),
                )
                // Identity check: the extra step runs only when target is the same object the
                // player holds, not merely an equal one.
                if (player.v === output) {
                    for (listener in player.i as CopyOnWriteArraySet<P_2>) {
                        listener.javaClass
                    }
                }
                return
            }
            1 -> {
                val dispatcher = payload as StoryVideoEventDispatcher
                val level = FollowableAnchor.value
                val player = dispatcher.listener.player
                val analytics = player.v
                val analyticsEvent = analytics.createEventTime()
                val renderTime = eventTime
                val output = target
                analytics.sendEvent(analyticsEvent, 26, OutputEvent(analyticsEvent, output, renderTime, 0))
                if (player.U === output) {
                    val event = androidx.core.view.i_2(8)
                    player.p.f(26, event)
                }
                return
            }
            2 -> {
                val dispatcher = payload as KalturaVideoEventDispatcher
                val level = KalturaUtil.value
                val player = dispatcher.listener.player
                val analytics = player.v
                val analyticsEvent = analytics.createEventTime()
                val renderTime = eventTime
                val output = target
                analytics.sendEvent(analyticsEvent, 26, KalturaOutputEvent(analyticsEvent, output, renderTime))
                if (player.U === output) {
                    val event = com.kaltura.android.exoplayer2.h_2(4)
                    player.p.g(26, event)
                }
                return
            }
            3 -> {
                val eventTime = this.eventTime
                val activityName = payload as String
                val appContext = target as Context
                // Reads the previous event time before anything changes. It is null when there is
                // no session or none is recorded, and in that case both timeout checks are
                // skipped.
                val session = SessionTracker.currentSession
                val lastEventTime: Long? = if (session != null) {
                    session.lastEventTime
                } else {
                    null
                }
                // With no session yet, one is created at this event's time and its start is
                // logged, so no elapsed time is computed.
                if (SessionTracker.currentSession == null) {
                    SessionTracker.currentSession = SessionInfo(eventTime, null)
                    val sessionKey = SessionTracker.sessionKey
                    SessionLogger.onSessionStart(appContext, activityName, sessionKey)
                } else if (lastEventTime != null) {
                    // Times are in milliseconds, because the timeout in seconds is multiplied by
                    // 1000. Example: a last time of 10,000 and a current time of 75,000 give
                    // 65,000, which is above the default 60,000, so a new session starts.
                    val elapsed = eventTime - lastEventTime
                    val tag = SessionTracker.tag
                    val settings: FetchedAppSettings? = E_2.b(c_2.b())
                    // Timeout comes from the fetched settings in seconds, 60 when none are available
                    if (elapsed > (if (settings == null) 60 else settings.d) * 1000) {
                        // The end is logged with the old session before it is replaced below, so
                        // the logger receives the session that timed out.
                        SessionLogger.onSessionEnd(activityName, SessionTracker.currentSession, SessionTracker.sessionKey)
                        val sessionKey = SessionTracker.sessionKey
                        SessionLogger.onSessionStart(appContext, activityName, sessionKey)
                        SessionTracker.currentSession = SessionInfo(eventTime, null)
                    } else if (elapsed > 1000L) {
                        val current = SessionTracker.currentSession
                        if (current != null) {
                            current.interruptionCount++
                        }
                    }
                }
                // This runs on every path, so a new, restarted or continued session records this
                // event's time as its latest.
                val current = SessionTracker.currentSession
                if (current != null) {
                    current.lastEventTime = eventTime
                }
                // Persists after the time update so that the stored state includes it.
                val latest = SessionTracker.currentSession
                if (latest != null) {
                    latest.persist()
                }
                return
            }
            else -> {
                val dispatcher = payload as Media3VideoEventDispatcher
                val level = Media3Util.value
                val player = dispatcher.listener.player
                val analytics = player.v
                val analyticsEvent = analytics.createEventTime()
                val renderTime = eventTime
                val output = target
                analytics.sendEvent(analyticsEvent, 26, OutputEvent(analyticsEvent, output, renderTime, 1))
                if (player.U === output) {
                    val event = androidx.core.view.i_2(3)
                    player.p.g(26, event)
                }
                return
            }
        }
    }
}
