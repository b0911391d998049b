/*
 * Inflates the story page layout and looks up its progress bar, banner ad container and touch view
 * by id. The caller chooses whether the page is added to the parent at once.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.dalnoren.mcclient.FCBWorld.R

/** The views of a story page (layout storyteller_story_page) that StoryPageFragment binds. */
class StoryPageBinding(
    val root: FrameLayout,
    val storytellerContentProgressBar: ProgressBar,
    val storytellerBannerAdContainer: FrameLayout,
    val storytellerTouchView: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StoryPageBinding {
            // The parent is passed so the root gets its layout params, but it is attached
            // separately. Attaching separately lets the caller choose with attachToParent.
            val root = inflater.inflate(R.layout.storyteller_story_page, parent, false) as FrameLayout
            // A null parent adds nothing even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return StoryPageBinding(
                root,
                root.findViewById(R.id.storyteller_content_progress_bar),
                root.findViewById(R.id.storyteller_banner_ad_container),
                root.findViewById(R.id.storyteller_touch_view),
            )
        }
    }
}
