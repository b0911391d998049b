package com.pl.barcelona.core.extensions

import android.widget.ImageView
import com.drametor.entities.content.bio.BioItem
import com.drametor.entities.content.generic.ContentItem
import com.drametor.entities.content.video.VideoItem

/**
 * Loads the picture of a content item: a photo itself, a person's headshot or a video's thumbnail,
 * sized as loadContentImage does (toWidth x toHeight, 624 x 368 when not given). A missing item or
 * picture shows the placeholder.
 */
fun ImageView.loadContentItemImage(
    content: ContentItem?,
    placeholder: Int = 2131230909,
    toWidth: Int? = null,
    toHeight: Int? = null
) {
    val picture = when (content) {
        is BioItem -> content.headshot
        is VideoItem -> content.thumbnail ?: content
        else -> content
    }
    loadContentImage(picture, placeholder, width = toWidth, height = toHeight)
}
