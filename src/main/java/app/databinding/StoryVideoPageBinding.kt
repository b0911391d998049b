package app.databinding

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.media3.ui.PlayerView

/** The views of a video page (layout storyteller_video_page) that StoryVideoPageFragment binds. */
class StoryVideoPageBinding(
    val root: FrameLayout,
    val storytellerVideoPagePlayerView: PlayerView,
    val storytellerVideoPagePlaycardImage: AppCompatImageView,
    val storytellerContentProgressBar: ProgressBar,
    val storytellerStoryFragmentRefreshBtn: AppCompatImageButton,
    val subtitleView: AppCompatTextView,
)
