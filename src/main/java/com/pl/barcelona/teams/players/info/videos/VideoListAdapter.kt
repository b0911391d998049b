/*
 * Binds VideoItem entries into VideoCategoryView rows for a RecyclerView. Callers set items and
 * presenterView, and the count is zero while items is null. Each bind fills in the duration, the
 * title, the preview image, the sponsor badge, the premium badge, the category label and the view
 * count, and sends clicks to presenterView.onVideoClicked. onCreateViewHolder builds a new
 * VideoCategoryView for every holder, and there is only one view type.
 */
package com.pl.barcelona.teams.players.info.videos

import accents.getAccentResource
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pl.barcelona.core.extensions.loadContentItemImage
import com.pl.barcelona.domain.extensions.formatDuration
import com.drametor.entities.content.video.VideoItem
import entitlements.entitlementStringRes
import com.pl.barcelona.core.extensions.hide
import viewutils.invisible as setInvisible
import com.pl.barcelona.core.extensions.show
import views.VideoCategoryView
import views.TextBadgeLayout

class VideoListAdapter
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Setting this does not notify the adapter, so the caller must trigger the redraw.
    var items: List<VideoItem>? = null
    var presenterView: BeldaNixFragment? = null

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null list or an out-of-range position binds nothing.
        items?.getOrNull(position)?.let { videoItem ->
            with(holder.itemView as VideoCategoryView) {
                with(binding) {
                    durationInclusion.videoDuration.text = formatDuration(videoItem.duration)

                    // The subtitle takes precedence unless it is null or blank. A subtitle of " "
                    // falls back to the title.
                    val videoTitleText = if (videoItem.subtitle.isNullOrBlank()) videoItem.title else videoItem.subtitle
                    videoTitle.text = videoTitleText

                    videoPreviewImage.loadContentItemImage(videoItem)

                    // Uses the first tag whose label maps to an accent resource. The sponsor
                    // layout is shown or hidden as a side effect, and null tags or no match hide
                    // it.
                    val galleryIndexSponsorDrawable = videoItem.tags
                            ?.mapNotNull { it.label.getAccentResource() }
                            ?.firstOrNull()
                            ?.let { drawable ->
                                sponsorLayout.show()
                                drawable
                            } ?: run {
                                sponsorLayout.hide()
                                null
                            }

                    galleryIndexSponsorDrawable?.apply {
                        galleryIndexSponsorImage.setImageResource(this)
                    }

                    // With null tags this block is skipped, so barcaPremium keeps whatever
                    // visibility the recycled view had.
                    videoItem.tags?.let { tags ->
                        barcaPremium.hide()
                        val barcaPremiumAccess: Int? = tags.entitlementStringRes()
                        // Only premium content shows the premium badge
                        if (barcaPremiumAccess == 2132017657) {
                            barcaPremium.show()
                        }
                    }

                    TextBadgeLayout.bindCategoryLabel(videoCategory, videoItem.tags)

                    // A null or blank count hides the eye icon, the value and the label together,
                    // and any other count shows all three.
                    formatViewCount(videoItem.views)
                            .let { viewsValue ->
                                if (!viewsValue.isNullOrBlank()) {
                                    eyeImage.show()
                                    videoViewsValue.show()
                                    viewsText.show()
                                    videoViewsValue.text = viewsValue
                                } else {
                                    eyeImage.hide()
                                    videoViewsValue.hide()
                                    viewsText.hide()
                                }
                            }

                    // The selection marker is always made invisible here, so no row shows it after
                    // binding.
                    selectedVideoImage.setInvisible()

                }

                // The listener is replaced on every bind so that it captures this row's item. It
                // does nothing while presenterView is null.
                holder.itemView.setOnClickListener {
                    presenterView?.onVideoClicked(videoItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val videosView = VideoCategoryView(parent.context)

        return VideoViewHolder(videosView)
    }
}
