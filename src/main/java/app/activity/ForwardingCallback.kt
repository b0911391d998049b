/*
 * Bundles a target, payload, request code and kind so one object can act as an activity-result
 * callback, a schedulable task or an event forwarder. Each override casts target and payload to
 * the types it needs without checking, so only the method that matches how the object was built
 * works; the others throw ClassCastException.
 */
package app.activity

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import media.AdCache
import media.FollowableAnchor
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.kaltura.android.exoplayer2.X_2
import com.kaltura.android.exoplayer2.Y_2
import playback.ArticleDataMapper
import playback.PlayerEventListener
import kotlin.jvm.internal.Ref
import scheduling.ScheduleContext

internal class ForwardingCallback(
    val target: Any?,
    val requestCode: Int,
    val kind: Int,
    val payload: Any,
) : answers.AnswerSlot, brackets.BracketPathWidgetData, ActivityResultCallback<Any?>, app.primitives.EventCallback, predictions.TeldaTorRepository {

    constructor(
        target: BottomSheetState,
        payload: ScheduleContext,
        requestCode: Int,
    ) : this(target, requestCode, 0, payload)

    /**
     * Kind 2: the shared launcher reference is cleared once a result has been delivered.
     */
    constructor(
        target: CallbackManager?,
        requestCode: Int,
        payload: Ref.ObjectRef<ActivityResultLauncher<*>?>,
    ) : this(target, requestCode, 2, payload)

    override fun onActivityResult(result: Any?) {
        val manager = target as CallbackManager? ?: CallbackManagerImpl()
        val launcher = payload as Ref.ObjectRef<ActivityResultLauncher<*>?>
        // The result must be a Pair whose first element is the numeric result code and whose
        // second is a nullable Intent.
        val activityResult = result as Pair<*, *>
        manager.onActivityResult(
            requestCode,
            (activityResult.first as Number).toInt(),
            activityResult.second as Intent?
        )
        // The launcher's c() is called and the reference nulled under the launcher's lock; a later
        // result that reads null here skips the block.
        val activityLauncher = launcher.element
        if (activityLauncher != null) {
            synchronized(activityLauncher) {
                activityLauncher.c()
                launcher.element = null
            }
        }
    }

    override fun execute(): Any? {
        // Schedules with the following id. For example, requestCode 4 schedules id 5.
        val nextId = requestCode + 1
        (target as BottomSheetState).workScheduler.schedule(payload as ScheduleContext, nextId, false)
        return null
    }

    override fun invoke(o: Any?) {
        // kind selects which listener type the event is forwarded to
        when (kind) {
            1 -> {
                val anchor = o as FollowableAnchor
                anchor.onTransition(target as AdCache, payload as AdCache, requestCode)
            }
            3 -> {
                val listener = o as PlayerEventListener
                listener.onTransition(target as ArticleDataMapper, payload as ArticleDataMapper, requestCode)
            }
            else -> {
                // Every kind except 1 and 3 lands here, including 0 and 2 from the secondary
                // constructors.
                val screen = o as X_2
                screen.z(target as Y_2, payload as Y_2, requestCode)
            }
        }
    }
}
