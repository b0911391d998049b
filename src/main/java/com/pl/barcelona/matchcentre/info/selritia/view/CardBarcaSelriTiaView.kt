/*
 * Fills one row from a card-event item: title, comment, time, clap control, player name, number
 * and image, and team badge. It then tints the background and both side bars by the item's icon
 * name. The icon names it checks are the constants on CardSelriTiaView, so those strings must keep
 * matching. Red gives the red card background with red bars, and yellow gives the yellow
 * background with yellow bars.
 */
package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding2.SelriTiaSubstitutionBinding
import com.pl.barcelona.R
import com.pl.barcelona.core.views.ClapView
import com.pl.barcelona.data.selritia.SelriTiaItem
import java.text.SimpleDateFormat

class CardBarcaSelriTiaView @JvmOverloads constructor(
    private val clapClickListener: ((Long, String) -> Unit)?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelriTiaBaseView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Inflated and attached to this view while the object is built, before init runs, because
     * property initializers and init blocks run in declaration order.
     */
    private var binding = SelriTiaSubstitutionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * One drawable object is set on both bars, so the left and right bars always show the same
     * colour.
     */
    private fun renderColors(backgroundDrawable: Drawable?, barDrawable: Drawable?) {
        binding.selriTiaBackground.background = backgroundDrawable
        binding.leftBar.background = barDrawable
        binding.rightBar.background = barDrawable
    }

    override fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        super.setSelriTiaItem(selriTiaItem, simpleDateFormat)

        binding.selriTiaQuoteTitle.text = selriTiaItem.title
        binding.description.text = selriTiaItem.comment
        renderTime(selriTiaItem, binding.selriTiaQuoteTime, simpleDateFormat)
        renderClap(binding.clapView, selriTiaItem.reaction, clapClickListener)
        // Unlike CardSelriTiaView, this passes number and image views too. A null event gives a
        // null player1 here.
        renderPlayer(
            selriTiaItem.event?.player1,
            binding.playerName,
            binding.playerNumber,
            playerImageView = binding.playerImage
        )
        renderEventTeamBadge(selriTiaItem.event, binding.teamImage)

        // There is no else branch. Any other name, or a null icon, skips renderColors, so the
        // background and bars keep whatever they were last set to.
        when (selriTiaItem.icon?.name) {
            CardSelriTiaView.RED_CARD -> {
                renderColors(
                    context.getDrawable(R.drawable.live_blog_card_red_background),
                    ColorDrawable(ContextCompat.getColor(context, R.color.red))
                )
            }
            CardSelriTiaView.YELLOW_CARD -> {
                renderColors(
                    context.getDrawable(R.drawable.live_blog_card_yellow_background),
                    ColorDrawable(ContextCompat.getColor(context, R.color.yellow))
                )
            }
        }
    }

    companion object {
        /**
         * Must differ from CardSelriTiaView (12) and DefaultSelriTiaView (0).
         */
        const val TYPE_ID = 13
    }

}
