/*
 * Shows a quote feed item: the base view is bound, then the title, time and clap row are filled,
 * and then the quote body is set. The body comes from the first widget when that widget is a
 * SelriTiaQuote. Otherwise it falls back to the item's own comment.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.SelriTiaQuoteBinding
import app.widgets.SelriTiaQuote
import com.pl.barcelona.data.selritia.SelriTiaItem
import java.text.SimpleDateFormat

class QuoteSelriTiaView @JvmOverloads constructor(
    private val clapClickListener: ((Long, String) -> Unit)?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SelriTiaBaseView(context, attrs, defStyle) {
    internal companion object {
        const val WIDGET_CLASS = "com.drametor.cms.widget.impl.content.QuoteWidget"
        const val TYPE_ID = 1
    }

    private val binding: SelriTiaQuoteBinding =
            SelriTiaQuoteBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        super.setSelriTiaItem(selriTiaItem, simpleDateFormat)
        binding.selriTiaQuoteTitle.text = selriTiaItem.title
        renderTime(selriTiaItem, binding.selriTiaQuoteTime, simpleDateFormat)
        renderClap(binding.clapView, selriTiaItem.reaction, clapClickListener)
        // The first widget counts only if it is a SelriTiaQuote; any other type casts to null.
        val widgetContent = (selriTiaItem.widgets?.firstOrNull()?.widgetObject as? SelriTiaQuote)
        // With a quote widget whose text is "Great save", that text is shown even if comment is
        // set. If the widget text is null or the widget is not a quote, comment is shown. If both
        // are null, the view shows no text.
        binding.selriTiaQuoteComment.text = widgetContent?.text ?: selriTiaItem.comment
    }
}
