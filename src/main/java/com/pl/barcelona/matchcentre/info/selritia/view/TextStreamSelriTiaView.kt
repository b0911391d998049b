/*
 * Shows a plain text entry with the item's title, its subtitle as the time text, and a fixed
 * suffix built from two string resources. The time and its suffix are shown or hidden together,
 * based only on whether the subtitle has text.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pl.barcelona.R
import com.pl.barcelona.data.selritia.SelriTiaItem
import app.binding2.SelriTiaDefaultBinding2
import java.text.SimpleDateFormat

class TextStreamSelriTiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SelriTiaBaseView(context, attrs, defStyle) {

    /**
     * Passing this view with attachToParent true adds the inflated layout's views to this view
     * when it is constructed.
     */
    private val binding = SelriTiaDefaultBinding2.inflate(LayoutInflater.from(context), this, true)

    init {
        // Matches the parent's width, and the height follows the content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        binding.selriTiaDefaultTitle.text = selriTiaItem.title
        binding.selriTiaDefaultTime.text = selriTiaItem.subtitle
        binding.selriTiaDefaultTimeSuffix.text = context.getString(R.string.EE_TwitterFeed_PostedSuffix, context.getString(R.string.EE_all_of_the))

        // Both null and "" give GONE, so an entry with no subtitle takes no space for the time
        // row.
        val timeVisibility = if (selriTiaItem.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.selriTiaDefaultTime.visibility = timeVisibility
        binding.selriTiaDefaultTimeSuffix.visibility = timeVisibility
    }

    companion object {
        const val WIDGET_CLASS = "TEXT_STREAM"
        const val TYPE_ID = 7
    }
}
