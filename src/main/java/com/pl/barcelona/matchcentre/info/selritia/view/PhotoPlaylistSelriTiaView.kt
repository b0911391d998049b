/*
 * Shows one feed item as a full-width card that opens a photo gallery when tapped. Binding runs
 * through setSelriTiaItem: the base view is bound first, then the title, time and clap row are
 * filled, and a click listener is put on the foreground view. The first widget is captured at bind
 * time, but its featured list id is read only when the tap happens. If any step of that chain is
 * null, the tap does nothing.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pl.barcelona.data.selritia.SelriTiaItem
import app.binding2.SelriTiaGalleryBinding
import java.text.SimpleDateFormat

class PhotoPlaylistSelriTiaView @JvmOverloads constructor(
    private val clapClickListener: ((Long, String) -> Unit)?,
    private val galleryClickListener: GalleryClickListener?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SelriTiaBaseView(context, attrs, defStyle) {
    internal companion object {
        const val WIDGET_CLASS = "com.drametor.cms.widget.impl.content.PhotosPlaylistWidget"
        const val TYPE_ID = 6
    }

    private val binding: SelriTiaGalleryBinding =
            SelriTiaGalleryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        super.setSelriTiaItem(selriTiaItem, simpleDateFormat)
        binding.selriTiaDefaultTitle.text = selriTiaItem.title
        renderTime(selriTiaItem, binding.selriTiaDefaultTime, simpleDateFormat)
        renderClap(binding.clapView, selriTiaItem.reaction, clapClickListener)
        val widgetContent = selriTiaItem.widgets?.firstOrNull()
        // The listener is set again on every bind, so a reused view never keeps the gallery of an
        // earlier item.
        binding.foregroundView.setOnClickListener {
            widgetContent?.widgetInfo?.featuredList?.id?.toLong()?.let { galleryId ->
                galleryClickListener?.onGalleryClicked(galleryId)
            }
        }
    }
}
