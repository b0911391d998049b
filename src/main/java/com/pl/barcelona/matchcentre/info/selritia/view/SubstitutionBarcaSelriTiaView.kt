/*
 * Shows a substitution event in the full layout: title, time, clap row, team badge, and two player
 * blocks with name, number, position and image. The event's player1 fills the off fields and
 * player2 fills the on fields, each through renderPlayer from the base view. With no event, both
 * renderPlayer calls receive null for the player.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.SubstitutionBinding
import com.pl.barcelona.data.selritia.SelriTiaItem
import java.text.SimpleDateFormat

class SubstitutionBarcaSelriTiaView @JvmOverloads constructor(
    private val clapClickListener: ((Long, String) -> Unit)?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SelriTiaBaseView(context, attrs, defStyle) {
    internal companion object {
        /**
         * Same WIDGET_ICON as SubstitutionSelriTiaView; the two companions differ only in TYPE_ID,
         * which is 11 here and 10 there.
         */
        const val TYPE_ID = 11
        const val WIDGET_ICON = "Substitution"
    }

    private val binding: SubstitutionBinding =
            SubstitutionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        super.setSelriTiaItem(selriTiaItem, simpleDateFormat)
        binding.selriTiaQuoteTitle.text = selriTiaItem.title
        renderTime(selriTiaItem, binding.selriTiaQuoteTime, simpleDateFormat)
        renderClap(binding.clapView, selriTiaItem.reaction, clapClickListener)
        renderEventTeamBadge(selriTiaItem.event, binding.teamImage)
        // Each call passes four separate views for one player, so the off and on blocks are filled
        // on their own and one null player leaves the other block unaffected.
        renderPlayer(selriTiaItem.event?.player1, binding.offName, binding.offNumber, binding.offPosition, binding.offImage)
        renderPlayer(selriTiaItem.event?.player2, binding.onName, binding.onNumber, binding.onPosition, binding.onImage)
    }
}
