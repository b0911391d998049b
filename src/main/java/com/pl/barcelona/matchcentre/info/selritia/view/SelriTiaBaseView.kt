package com.pl.barcelona.matchcentre.info.selritia.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.selritia.SelriTiaEventData
import app.selritia.SelriTiaItemProperties
import app.time.BadgeImageLoader
import com.pl.barcelona.core.util.AssetsUtil.BadgeImageType
import com.pl.barcelona.core.views.ClapView
import com.pl.barcelona.data.selritia.SelriTiaItem
import com.drametor.entities.footballdata.common.Player
import reactions.domain.SelriTiaReaction
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A live blog entry row. Each kind of entry binds its own layout in setSelriTiaItem and uses the
 * shared helpers below for time, claps, players, team badges and score.
 */
abstract class SelriTiaBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /** The entry shown, which a clap refers to. */
    protected var selriTiaItem: SelriTiaItem? = null

    open fun setSelriTiaItem(selriTiaItem: SelriTiaItem, simpleDateFormat: SimpleDateFormat) {
        this.selriTiaItem = selriTiaItem
    }

    /** The entry's time, or its subtitle when it carries no timestamp. */
    fun renderTime(item: SelriTiaItem, textView: TextView, simpleDateFormat: SimpleDateFormat) {
        selriTiaItem = item
        textView.text = if (item.timestamp > 0) simpleDateFormat.format(Date(item.timestamp)) else item.subtitle
    }

    /** Shows the entry's claps; a clap reports the entry id and title to the listener. */
    fun renderClap(clapView: ClapView, reaction: SelriTiaReaction?, listener: ((Long, String) -> Unit)?) {
        reaction?.let { clapView.setReaction(it) }
        clapView.setOnClapListener {
            selriTiaItem?.let { item -> listener?.invoke(item.id.toLong(), item.title.orEmpty()) }
        }
    }

    /**
     * Name, and where given shirt number and position. A missing player hides the assist group;
     * no player images are loaded.
     */
    fun renderPlayer(
        player: Player?,
        name: TextView,
        number: TextView? = null,
        position: TextView? = null,
        playerImageView: ImageView? = null,
        assistGroup: View? = null,
        assistImageView: ImageView? = null
    ) {
        assistGroup?.visibility = if (player == null) View.GONE else View.VISIBLE
        name.text = player?.name?.displayName
        number?.text = player?.info?.shirtNum?.toString()
        position?.text = player?.info?.positionInfo
    }

    /** The badge of the event's team: the first team for a home event, the second otherwise. */
    fun renderEventTeamBadge(event: SelriTiaEventData?, imageView: ImageView) {
        val team = if (event?.isHomeEvent == false) event.team2 else event?.team1
        BadgeImageLoader.load(team?.altIds?.opta, "", imageView, BadgeImageType.LOW_RES, null, null)
    }

    /** A score property such as "2-1" and both teams' badges. */
    fun renderScore(
        properties: SelriTiaItemProperties?,
        event: SelriTiaEventData?,
        team1Score: TextView,
        team2Score: TextView,
        team1Image: ImageView,
        team2Image: ImageView
    ) {
        val score = properties?.score?.split("-")
        team1Score.text = score?.getOrNull(0)?.trim()
        team2Score.text = score?.getOrNull(1)?.trim()
        BadgeImageLoader.load(event?.team1?.altIds?.opta, "", team1Image, BadgeImageType.LOW_RES, null, null)
        BadgeImageLoader.load(event?.team2?.altIds?.opta, "", team2Image, BadgeImageType.LOW_RES, null, null)
    }
}
