package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.ui.PlayerView
import com.dalnoren.mcclient.FCBWorld.R

/**
 * The views of an engagement (poll or quiz) page, layout storyteller_engagement: the video behind
 * it, its still image, and the container the poll or quiz is drawn into.
 */
class EngagementBinding(
    val root: FrameLayout,
    val storytellerEngagementPlayerView: PlayerView,
    val storytellerEngagementBackgroundImage: AppCompatImageView,
    val storytellerEngagementOverlayContainer: FrameLayout,
    val quizContainer: View,
) {
    val engagementOverlayContainer: FrameLayout get() = storytellerEngagementOverlayContainer

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): EngagementBinding {
            val root = inflater.inflate(R.layout.storyteller_engagement, parent, false) as FrameLayout
            return EngagementBinding(
                root,
                root.findViewById(R.id.storyteller_engagement_player_view),
                root.findViewById(R.id.storyteller_engagement_background_image),
                root.findViewById(R.id.storyteller_engagement_overlay_container),
                root.findViewById(R.id.quiz_container),
            )
        }
    }
}
