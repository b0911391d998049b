/*
 * Fills in a YouTube entry with its title, time and clap reaction, then loads a thumbnail whose
 * URL is built from the first widget's id. The base setSelriTiaItem runs first. A tap on the entry
 * opens the watch URL for that same id through startUrlIntent.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pl.barcelona.core.extensions.loadImageWithDefaults
import com.pl.barcelona.core.navigation.startUrlIntent
import com.pl.barcelona.data.selritia.SelriTiaItem
import app.binding2.SelriTiaYoutubeBinding
import java.text.SimpleDateFormat

class YoutubeSelriTiaView @JvmOverloads constructor(
    private val clapClickListener: ((Long, String) -> Unit)?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SelriTiaBaseView(context, attrs, defStyle) {

    private val binding = SelriTiaYoutubeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun onYoutubeImageClick(id: String, view: View) {
        // The id replaces the %s in YOUTUBE_LINK_URL to form the address that is opened.
        val youtubeWatchIntent = String.format(YOUTUBE_LINK_URL, id)
        context.startUrlIntent(youtubeWatchIntent)
    }

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        super.setSelriTiaItem(selriTiaItem, simpleDateFormat)

        binding.selriTiaYoutubeTitle.text = selriTiaItem.title
        renderTime(selriTiaItem, binding.selriTiaYoutubeTime, simpleDateFormat)
        renderClap(binding.clapView, selriTiaItem.reaction, clapClickListener)
        // With a null or empty widget list, nothing is loaded and no click handler is set.
        selriTiaItem.widgets?.firstOrNull()?.let {
            binding.selriTiaYoutubeImage.loadImageWithDefaults(String.format(YOUTUBE_IMAGE_URL, it.id))
            // The handler is set on this view itself rather than on the image, so a tap anywhere
            // on the entry opens the video.
            setOnClickListener { v -> onYoutubeImageClick(it.id, v) }
        }

    }

    companion object {
        const val WIDGET_CLASS = "YOUTUBE"
        const val TYPE_ID = 3
        /**
         * Both templates take the video id in place of %s through String.format.
         */
        const val YOUTUBE_IMAGE_URL = "http://img.youtube.com/vi/%s/maxresdefault.jpg"
        const val YOUTUBE_LINK_URL = "https://www.youtube.com/watch?v=%s"
    }
}
