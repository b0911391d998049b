package player

import android.util.Range
import androidx.media3.common.PlaybackException
import com.torsano.cliprefactoring.presentation.clip.single.CountedCallbackLambda
import com.torsano.cliprefactoring.presentation.clip.single.ErrorHandlerLambda
import com.torsano.cliprefactoring.presentation.clip.single.ToggleVisibilityLambda
import com.torsano.cliprefactoring.presentation.clip.single.VisibilityChangeLambda
import playbackerrors.BracketData
import playbackerrors.BracketPathWidgetData
import playbackerrors.HeadToHeadEntityMapper
import E4.G_2
import E4.z_2

internal class StoryPlayerListener(
    val onPlayingChanged: ToggleVisibilityLambda,
    val onError: ErrorHandlerLambda,
    val onDiscontinuity: CountedCallbackLambda,
    val onBuffering: VisibilityChangeLambda
) : G_2 {

    override fun A(error: PlaybackException) {
        onError.invoke(
            when (error.errorCode) {
                in Range(2000, 2001) -> HeadToHeadEntityMapper
                (2004) -> BracketData
                else -> BracketPathWidgetData.GENERIC
            }
        )
    }

    override fun e(playbackState: Int) {
        // In Media3, 2 is buffering and 3 is ready. Other states leave the visibility unchanged.
        when (playbackState) {
            2 -> onBuffering.invoke(true)
            3 -> onBuffering.invoke(false)
        }
    }

    override fun k(isPlaying: Boolean) {
        onPlayingChanged.invoke(isPlaying)
    }

    override fun t(mediaItem: z_2?, reason: Int) {
        // Only reason 0 triggers the callback. All other transition reasons are ignored.
        if (reason == 0) {
            onDiscontinuity.invoke()
        }
    }
}
