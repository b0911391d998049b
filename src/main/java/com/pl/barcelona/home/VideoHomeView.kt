/*
 * The layout is inflated once in init, which also keeps its three views. setVideo can be called
 * again on the same row to rebind its title, date, image and tap handler.
 */
package com.pl.barcelona.home

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drametor.entities.content.video.VideoItem
import com.pl.barcelona.R
import com.pl.barcelona.core.VideoClickListener

/**
 * One video row: its thumbnail, title and how long ago it was published. A tap hands the video to
 * [videoClickListener].
 */
class VideoHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * The listener is read when the row is tapped, not when setVideo runs, so it can be set in
     * either order. While it is null, taps do nothing.
     */
    var videoClickListener: VideoClickListener? = null

    private val image: ImageView
    private val title: TextView
    private val timestamp: TextView

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_article, this, true)
        image = findViewById(R.id.article_image)
        title = findViewById(R.id.article_title)
        timestamp = findViewById(R.id.article_timestamp)
    }

    /** Sets the thumbnail's width, in dp. */
    fun setThumbnailWidth(widthDp: Float) {
        // Converts dp to pixels with the screen density, e.g. 100 dp at density 2.5 gives 250 px.
        // requestLayout makes the new width take effect.
        image.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, resources.displayMetrics).toInt()
        image.requestLayout()
    }

    fun setVideo(video: VideoItem, showDate: Boolean) {
        title.text = video.title
        // Clears the date when showDate is false, so a rebound row keeps no old date.
        timestamp.text = if (showDate) DateUtils.getRelativeTimeSpanString(video.publishFrom) else null
        // Falls back to the on-demand URL when the video has no thumbnail.
        Glide.with(image).load(video.thumbnailUrl ?: video.onDemandUrl).into(image)
        setOnClickListener { videoClickListener?.onVideoClicked(video) }
    }
}
