/*
 * Keeps process-wide state for activity lifecycle tracking in a singleton: two single-thread
 * scheduled executors, a lock guarding the pending timer, counters, the current and last activity
 * names, and the session info. startTracking runs its body at most once per process: it calls
 * z_2.a with CodelessEvents, stores the activity name and registers the lifecycle callbacks.
 * cancelTimer drops any pending timer under the same lock.
 */
package app.events

import android.app.Activity
import android.app.Application
import callbacks.FeatureCallback
import com.facebook.internal.`FeatureManager$Feature`
import com.facebook.internal.z_2
import session.SessionInfo
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object ActivityTracker {
    val TAG: String = ActivityTracker::class.java.canonicalName ?: "com.facebook.appevents.internal.ActivityLifecycleTracker"

    val timerExecutor = Executors.newSingleThreadScheduledExecutor()
    val eventExecutor = Executors.newSingleThreadScheduledExecutor()
    val lock = Any()
    val activityReferences = AtomicInteger(0)
    val codelessStarted = AtomicBoolean(false)

    var currentActivityRef: WeakReference<Activity>? = null
    var lastActivityName: String? = null
    var currentActivityName: String? = null

    @Volatile
    var timerFuture: ScheduledFuture<*>? = null
    var sessionStartTime: Long = 0L

    var sessionCount: Int = 0

    @Volatile
    var sessionInfo: SessionInfo? = null

    /**
     * Null until sessionInfo has been set.
     */
    val currentSessionGuid: UUID?
        get() = sessionInfo?.sessionId

    /**
     * cancel(false) lets a task that is already running finish, and the field is cleared even when
     * nothing was scheduled.
     */
    fun cancelTimer() {
        synchronized(lock) {
            if (timerFuture != null) {
                timerFuture?.cancel(false)
            }
            timerFuture = null
        }
    }

    fun startTracking(activityName: String?, application: Application) {
        // Tracking is started only once.
        if (codelessStarted.compareAndSet(false, true)) {

            z_2.a(
                FeatureCallback(1),
                `FeatureManager$Feature`.CodelessEvents,
            )
            lastActivityName = activityName
            application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks(0))
        }
    }
}
