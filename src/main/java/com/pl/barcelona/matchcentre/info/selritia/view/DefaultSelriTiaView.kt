/*
 * Fills one row from a plain blog item: title, Markdown-rendered comment, clap control and time.
 * It does no player, badge or colour work, unlike the two card views.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.SelriTiaDefaultBinding
import io.noties.markwon.Markwon
import com.pl.barcelona.core.views.ClapView
import com.pl.barcelona.data.selritia.SelriTiaItem
import java.text.SimpleDateFormat

class DefaultSelriTiaView @JvmOverloads constructor(
    private val clapClickListener: ((Long, String) -> Unit)?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelriTiaBaseView(
    context,
    attrs,
    defStyleAttr
) {

    private var binding = SelriTiaDefaultBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        super.setSelriTiaItem(selriTiaItem, simpleDateFormat)

        binding.selriTiaDefaultTitle.text = selriTiaItem.title
        // A new Markwon instance is built on every bind. A null comment is passed as empty text,
        // so the comment view is still overwritten.
        Markwon
            .create(context)
            .setMarkdown(binding.selriTiaDefaultComment, selriTiaItem.comment ?: "")
        renderClap(binding.clapView, selriTiaItem.reaction, clapClickListener)
        renderTime(selriTiaItem, binding.selriTiaDefaultTime, simpleDateFormat)
    }

    companion object {

        const val TYPE_ID = 0
        /**
         * 24-hour hours and minutes, so 9:07 pm formats as 21:07.
         */
        const val SDF_LIVE_BLOG_HOUR_FORMAT = "HH:mm"

    }

}
