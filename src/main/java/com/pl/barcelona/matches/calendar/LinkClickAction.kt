/*
 * Calendar action that carries a URL; its toString labels it "OnTicketClick".
 */
package com.pl.barcelona.matches.calendar

data class LinkClickAction(
    val url: String
) : CalendarAction() {
    override fun toString(): String = "OnTicketClick(url=$url)"
}
