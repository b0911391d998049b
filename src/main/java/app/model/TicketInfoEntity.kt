/*
 * Pairs standard and VIP ticket details; either one may be null.
 */
package app.model

data class TicketInfoEntity(
    val standardTicketInfo: TicketEntity?,
    val vipTicketInfo: TicketEntity?
)
