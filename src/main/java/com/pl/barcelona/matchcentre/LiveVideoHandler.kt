/*
 * For a non-empty video list, it shows the fragment's video image and makes it open the first
 * video with click type 0.
 */
package com.pl.barcelona.matchcentre

import com.pl.barcelona.core.extensions.show
import com.drametor.entities.ContentList
import com.drametor.entities.content.video.VideoItem

class LiveVideoHandler(private val presenter: MatchCentrePresenter) :
    Function1<ContentList<VideoItem>, Unit> {
    override fun invoke(videos: ContentList<VideoItem>) {
        // An empty list changes nothing, so the image keeps its current visibility.
        if (videos.content.isNotEmpty()) {
            val video = videos.content.first()
            // If no view is attached, the video is ignored.
            presenter.getView()?.let { view ->
                val fragment = view as MatchCentreFragment
                with(fragment.binding.videoImage) {
                    show()
                    setOnClickListener(
                        VideoClickListener(
                            fragment,
                            video,
                            0
                        )
                    )
                }
            }
        }
    }
}
