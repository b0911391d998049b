package com.pl.barcelona.matches.tickets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drametor.entities.footballdata.fixture.Fixture
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.match.LocalizedTicketMapper

/**
 * The tickets of a fixture, standard then VIP, each as its copy and price. Tapping one hands its
 * link to onTicketUrlClick, with true for the standard ticket.
 */
class BuyTicketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var onTicketUrlClick: ((String, Boolean) -> Unit)? = null

    private val standardTicket = TextView(context)
    private val vipTicket = TextView(context)

    init {
        orientation = VERTICAL
        addView(standardTicket)
        addView(vipTicket)
    }

    /**
     * Shows the fixture's tickets in the current language; a ticket without a link is hidden.
     */
    fun bindFixture(fixture: Fixture, onTicketUrlClick: (String, Boolean) -> Unit) {
        this.onTicketUrlClick = onTicketUrlClick
        val tickets = LocalizedTicketMapper(LocaleResolver(resources)).mapFrom(fixture.metadata)
        listOf(standardTicket to tickets.standardTicketInfo, vipTicket to tickets.vipTicketInfo)
            .forEachIndexed { index, (view, ticket) ->
                val url = ticket?.ticketUrl.orEmpty()
                view.visibility = if (url.isBlank()) GONE else VISIBLE
                view.text = listOfNotNull(ticket?.ticketCopy, ticket?.ticketPrice).filter { it.isNotBlank() }.joinToString(" ")
                view.setOnClickListener { this.onTicketUrlClick?.invoke(url, index == 0) }
            }
    }

    fun setTextColour(colorRes: Int) {
        val colour = ContextCompat.getColor(context, colorRes)
        standardTicket.setTextColor(colour)
        vipTicket.setTextColor(colour)
    }
}
