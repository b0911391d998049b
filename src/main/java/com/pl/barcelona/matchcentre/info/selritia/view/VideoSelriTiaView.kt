/*
 * Fills in a video entry with its title, its comment rendered as Markdown, its clap reaction and
 * its time, then the first widget's video thumbnail. The base setSelriTiaItem runs first. A tap on
 * the thumbnail passes the VideoItem to the optional video listener, and the clap listener is
 * handed on to renderClap.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pl.barcelona.core.VideoClickListener
import com.pl.barcelona.core.extensions.loadImageWithDefaults
import com.pl.barcelona.data.selritia.SelriTiaItem
import com.drametor.entities.content.video.VideoItem
import app.binding2.SelriTiaVideoBinding
import io.noties.markwon.Markwon
import java.text.SimpleDateFormat

/**
 * Both listeners may be null; with a null video listener, the thumbnail still gets a click
 * handler, but the handler does nothing.
 */
class VideoSelriTiaView @JvmOverloads constructor(
    private val videoClickListener: VideoClickListener?,
    private val clapClickListener: ((Long, String) -> Unit)?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SelriTiaBaseView(context, attrs, defStyle) {

    private val binding = SelriTiaVideoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun onVideoImageClick(view: View, video: VideoItem) {
        videoClickListener?.onVideoClicked(video)
    }

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        super.setSelriTiaItem(selriTiaItem, simpleDateFormat)

        binding.selriTiaVideoTitle.text = selriTiaItem.title
        // A null comment is rendered as an empty string, which replaces any Markdown shown for an
        // earlier item.
        Markwon.create(context).setMarkdown(binding.selriTiaVideoComment, selriTiaItem.comment ?: "")
        renderClap(binding.clapView, selriTiaItem.reaction, clapClickListener)
        renderTime(selriTiaItem, binding.selriTiaVideoTime, simpleDateFormat)

        // Only the first widget is read. A null list, an empty list, or an object that is not a
        // VideoItem gives null, and then no image or click handler is set.
        val video = selriTiaItem.widgets?.firstOrNull()?.widgetObject as? VideoItem

        // The handler is cleared before binding, so a re-bound view does not keep a handler for an
        // earlier item's video.
        binding.selriTiaPhotoImage.setOnClickListener(null)
        video?.let {
            // thumbnailUrl is used when present; onDemandUrl is the fallback when thumbnailUrl is
            // null.
            binding.selriTiaPhotoImage.loadImageWithDefaults(video.thumbnailUrl ?: video.onDemandUrl)
            binding.selriTiaPhotoImage.setOnClickListener { v -> onVideoImageClick(v, video) }
        }
    }

    companion object {
        const val WIDGET_CLASS = "com.drametor.cms.widget.impl.content.VideoWidget"
        const val TYPE_ID = 16
    }
}
