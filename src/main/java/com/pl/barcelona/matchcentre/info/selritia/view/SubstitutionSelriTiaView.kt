/*
 * Shows a substitution event in the compact layout: title, time and clap row, then only the names
 * of the off and on players, then the team badge. renderPlayer is called with just a player and a
 * name view, while SubstitutionBarcaSelriTiaView also passes number, position and image views. The
 * class is open, so it can be subclassed.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.CompactSubstitutionBinding
import com.pl.barcelona.data.selritia.SelriTiaItem
import java.text.SimpleDateFormat

open class SubstitutionSelriTiaView @JvmOverloads constructor(
    private val clapClickListener: ((Long, String) -> Unit)?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SelriTiaBaseView(context, attrs, defStyle) {
    internal companion object {
        const val TYPE_ID = 10
        const val WIDGET_ICON = "Substitution"
    }

    private val binding: CompactSubstitutionBinding =
            CompactSubstitutionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        super.setSelriTiaItem(selriTiaItem, simpleDateFormat)
        binding.selriTiaQuoteTitle.text = selriTiaItem.title
        renderTime(selriTiaItem, binding.selriTiaQuoteTime, simpleDateFormat)
        renderClap(binding.clapView, selriTiaItem.reaction, clapClickListener)
        // player1 goes to the off name and player2 to the on name, the same pairing as the full
        // layout. A null event passes null for both players.
        renderPlayer(selriTiaItem.event?.player1, binding.offName)
        renderPlayer(selriTiaItem.event?.player2, binding.onName)
        renderEventTeamBadge(selriTiaItem.event, binding.teamImage)
    }
}
