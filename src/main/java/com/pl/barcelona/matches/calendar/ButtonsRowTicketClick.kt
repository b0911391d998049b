/*
 * Turns a stored ticket into a no-argument click: each call hands that ticket's ticketUrl to
 * onTicketClick.
 */
package com.pl.barcelona.matches.calendar

import app.model.TicketEntity

private class ButtonsRowTicketClick(
    private val onTicketClick: (String?) -> Unit,
    private val standardTicketInfo: TicketEntity,
) : () -> Unit {
    override fun invoke() = onTicketClick(standardTicketInfo.ticketUrl)
}
