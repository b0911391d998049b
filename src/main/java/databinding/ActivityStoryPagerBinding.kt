package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.dalnoren.mcclient.FCBWorld.R

/** The views of the story pager screen (layout activity_story_pager) that StoryPagerActivity binds. */
class ActivityStoryPagerBinding(
    val root: FrameLayout,
    val storytellerStoryPagerContainer: FrameLayout,
    val storytellerStoryPager: ViewPager2,
    val storytellerStoryPagerPlaycard: AppCompatImageView,
    val storytellerStoryPagerProgressBar: ProgressBar,
    val storytellerAnimationView: View,
    val storytellerClipsPagerHeaderGroup: View,
    val storytellerClipFragmentSearchBtn: AppCompatImageButton,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityStoryPagerBinding {
            val root = inflater.inflate(R.layout.activity_story_pager, null, false) as FrameLayout
            return ActivityStoryPagerBinding(
                root,
                root.findViewById(R.id.storyteller_story_pager_container),
                root.findViewById(R.id.storyteller_story_pager),
                root.findViewById(R.id.storyteller_story_pager_playcard),
                root.findViewById(R.id.storyteller_story_pager_progress_bar),
                root.findViewById(R.id.storyteller_animation_view),
                root.findViewById(R.id.storyteller_clips_pager_header_group),
                root.findViewById(R.id.storyteller_clip_fragment_search_btn),
            )
        }
    }
}
