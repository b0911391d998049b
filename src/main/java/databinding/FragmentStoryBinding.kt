package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import com.torsano.ui.customviews.CloseInterceptingFrameLayout
import com.torsano.ui.pager.progress.StoryProgressBar

/** The views of a story (layout fragment_story) that StoryFragment looks up in onCreateView. */
class FragmentStoryBinding internal constructor(
    val root: CloseInterceptingFrameLayout,
    val storytellerStoryFragmentActionBtn: AppCompatButton,
    val storytellerStoryFragmentActionGroup: LinearLayoutCompat,
    val storytellerStoryFragmentAdIndicator: FrameLayout,
    val storytellerStoryFragmentBanner: ComposeView,
    val storytellerStoryFragmentCloseBtn: AppCompatImageButton,
    val storytellerStoryFragmentCtaGuideline: Guideline?,
    val storytellerStoryFragmentHeaderEyeBrow: AppCompatTextView,
    val storytellerStoryFragmentHeaderGroup: ConstraintLayout,
    val storytellerStoryFragmentHeaderProfileImage: AppCompatImageView,
    val storytellerStoryFragmentHeaderSubtitle: AppCompatTextView,
    val storytellerStoryFragmentHeaderTimestamp: AppCompatTextView,
    val storytellerStoryFragmentHeaderTitle: AppCompatTextView,
    val storytellerStoryFragmentHintGradientTop: AppCompatImageView,
    internal val storytellerStoryFragmentProgressBar: StoryProgressBar,
    val storytellerStoryFragmentLeftEdge: View,
    val storytellerStoryFragmentLiveIndicator: ComposeView,
    val storytellerStoryFragmentOverlayGroup: Group,
    val storytellerStoryFragmentPager: ViewPager2,
    val storytellerStoryFragmentPlayerActions: ComposeView,
    val storytellerStoryFragmentRightEdge: View,
    val storytellerStoryFragmentSearchBtn: AppCompatImageButton,
    val storytellerStoryFragmentSoundBtn: AppCompatImageButton,
)
