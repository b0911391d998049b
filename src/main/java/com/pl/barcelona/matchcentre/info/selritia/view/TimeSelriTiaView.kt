/*
 * Shows a score entry. It sets the title, then hands the item's properties and event, along with
 * both teams' score and image views, to renderScore in one call. A new layout pass is requested
 * once the title text has changed.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.pl.barcelona.data.selritia.SelriTiaItem
import app.binding2.MatchScoreBinding
import java.text.SimpleDateFormat

class TimeSelriTiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SelriTiaBaseView(context, attrs, defStyle) {

    private val binding = MatchScoreBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        binding.title.text = selriTiaItem.title

        // Properties and event go to renderScore unchanged, so any handling of missing values is
        // left to renderScore.
        val properties = selriTiaItem.properties
        val event = selriTiaItem.event

        renderScore(properties, event, binding.team1Score, binding.team2Score, binding.team1Image, binding.team2Image)

        binding.title.requestLayout()
    }

    companion object {
        const val WIDGET_ICON: String = "Time"
        const val TYPE_ID = 15
    }
}
