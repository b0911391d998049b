/*
 * Fills one row from a card-event item: title, comment, time, clap control, player name and team
 * badge. It then picks a red or yellow card background from the icon name. Its companion holds the
 * icon-name strings that CardBarcaSelriTiaView also compares against.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.SelriTiaPlayerQuoteBinding
import com.pl.barcelona.R
import com.pl.barcelona.core.views.ClapView
import com.pl.barcelona.data.selritia.SelriTiaItem
import java.text.SimpleDateFormat

class CardSelriTiaView @JvmOverloads constructor(
    private val clapClickListener: ((Long, String) -> Unit)?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelriTiaBaseView(
    context,
    attrs,
    defStyleAttr
) {

    private val binding = SelriTiaPlayerQuoteBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        super.setSelriTiaItem(selriTiaItem, simpleDateFormat)

        binding.selriTiaQuoteTitle.text = selriTiaItem.title
        binding.description.text = selriTiaItem.comment
        renderTime(selriTiaItem, binding.selriTiaQuoteTime, simpleDateFormat)
        renderClap(binding.clapView, selriTiaItem.reaction, clapClickListener)
        renderPlayer(selriTiaItem.event?.player1, binding.playerName)
        renderEventTeamBadge(selriTiaItem.event, binding.teamImage)

        // Only an exact RED_CARD match is red. Every other case, including "Yellow Card", a
        // different name or a null icon, gets the yellow background.
        binding.selriTiaBackground.background =
            if (selriTiaItem.icon?.name == RED_CARD)
                context.getDrawable(R.drawable.live_blog_card_red_background)
            else
                context.getDrawable(R.drawable.live_blog_card_yellow_background)
    }

    companion object {

        /**
         * Lists the two icon names this card handles, with yellow first.
         */
        val WIDGET_ICONS = listOf(YELLOW_CARD, RED_CARD)

        const val TYPE_ID = 12
        /**
         * Compared with == against the item's icon name, so case and spacing must match exactly.
         */
        const val RED_CARD = "Red Card"
        const val YELLOW_CARD = "Yellow Card"

    }

}
