package player

import android.content.Context
import com.facebook.internal.d_2
import com.torsano.cliprefactoring.presentation.clip.single.PauseOnReasonLambda

internal class PlaybackTracker (
    val context: Context,
    val callback: PauseOnReasonLambda
) {
    val resumeTask = d_2(
        this,
        22
    )
    /**
     * Starts false, so a new tracker counts as not paused.
     */
    var paused: Boolean = false

}
