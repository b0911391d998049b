/*
 * Shows a photo-style feed item: title, time and clap row, one image chosen from three possible
 * sources, and the item comment rendered as Markdown. setSelriTiaItem reads the first widget and
 * the first embed, picks one branch by priority, loads the image and links its tap to the matching
 * SinglePhotoClickListener callback. The poll and photo-widget branches give the image a real
 * click action. The embed branch only loads an image built from the GIPHY_IMAGE_URL template.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import io.noties.markwon.Markwon
import app.binding2.SelriTiaPhotoBinding
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.loadContentItemImage
import com.pl.barcelona.core.extensions.loadImageResource
import com.pl.barcelona.core.extensions.loadImageWithDefaults
import com.pl.barcelona.data.selritia.SelriTiaItem
import com.drametor.entities.content.photo.PhotoItem
import java.text.SimpleDateFormat

class PhotoSelriTiaView @JvmOverloads constructor(
    private val singlePhotoClickListener: SinglePhotoClickListener?,
    private val clapClickListener: ((Long, String) -> Unit)?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SelriTiaBaseView(context, attrs, defStyle) {
    internal companion object {
        const val POLL_TYPE = "Match Centre - Embeddable Poll"
        const val EMBED_CLASS = "IFRAME.GIPHY"
        const val GIPHY_IMAGE_URL = "https://i.giphy.com/%s.gif"
        const val WIDGET_CLASS = "com.drametor.cms.widget.impl.content.PhotoWidget"
        const val TYPE_ID = 2
    }

    private val binding: SelriTiaPhotoBinding =
            SelriTiaPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        super.setSelriTiaItem(selriTiaItem, simpleDateFormat)
        binding.selriTiaPhotoTitle.text = selriTiaItem.title
        renderTime(selriTiaItem, binding.selriTiaPhotoTime, simpleDateFormat)
        renderClap(binding.clapView, selriTiaItem.reaction, clapClickListener)
        // The poll test is an exact string match on the first widget's type. widgetContent is null
        // whenever the first widget object is not a PhotoItem, and an empty embeds list gives null
        // properties.
        val isPoll = selriTiaItem.widgets?.firstOrNull()?.type == POLL_TYPE
        val widgetContent = selriTiaItem.widgets?.firstOrNull()?.widgetObject as? PhotoItem
        val embedProperties = selriTiaItem.embeds.firstOrNull()?.properties
        // Branch order sets priority: poll, then photo widget, then embed. With none of them, the
        // image is left as it was and has no click listener.
        binding.selriTiaPhotoImage.setOnClickListener(null)
        // Because the listener was cleared just before, a reused view never keeps the previous
        // item's tap action when no branch sets a new one.
        when {
            // A widget whose html holds data-poll-id="42" traces as follows: substringAfter keeps
            // 42" and what follows, substringBefore keeps 42, and toLongOrNull gives 42L. Without
            // the marker, or with an id that is not a number, the image still loads but no
            // listener is set.
            isPoll -> {
                binding.selriTiaPhotoImage.loadImageResource(2131230868)
                // The poll id is embedded in the widget HTML as data-poll-id="..."
                selriTiaItem.widgets?.firstOrNull()?.html?.substringAfter("data-poll-id=\"")?.substringBefore("\"")?.toLongOrNull()?.let { pollId ->
                    binding.selriTiaPhotoImage.setOnClickListener {
                        // A null title becomes an empty string for the poll callback, while
                        // onPhotoClicked below receives the title as it is.
                        singlePhotoClickListener?.onPollClicked(pollId, selriTiaItem.title ?: "")
                    }
                }
            }
            widgetContent != null -> {
                binding.selriTiaPhotoImage.loadContentItemImage(content = widgetContent, placeholder =
                R.drawable.emptyphotoitem)
                widgetContent.let { photoItem ->
                    binding.selriTiaPhotoImage.setOnClickListener {
                        singlePhotoClickListener?.onPhotoClicked(photoItem, selriTiaItem.title)
                    }
                }
            }
            embedProperties != null -> {
                // The embed key fills the %s in GIPHY_IMAGE_URL, so the key abc gives an address
                // ending in abc.gif.
                binding.selriTiaPhotoImage.loadImageWithDefaults(String.format(GIPHY_IMAGE_URL, embedProperties.key), R.drawable.emptyphotoitem)
                binding.selriTiaPhotoImage.setOnClickListener { }
            }
        }
        // A new Markwon instance is made on every bind. A null comment renders as empty text,
        // which also clears the comment left on a reused view.
        Markwon.create(context).setMarkdown(binding.selriTiaPhotoComment, selriTiaItem.comment ?: "")
    }
}
