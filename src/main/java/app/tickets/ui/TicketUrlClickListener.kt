/*
 * On click, passes the stored ticket URL to the ticket view's handler, but only if one is set.
 */
package app.tickets.ui

import android.view.View
import com.pl.barcelona.matches.tickets.BuyTicketsView

@Suppress("unused")
class TicketUrlClickListener(
    val view: BuyTicketsView,
    val ticketUrl: String,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Mode 0 passes true; any other mode passes false.
        when (mode) {
            0 -> this.view.onTicketUrlClick?.invoke(ticketUrl, true)
            else -> this.view.onTicketUrlClick?.invoke(ticketUrl, false)
        }
    }
}
