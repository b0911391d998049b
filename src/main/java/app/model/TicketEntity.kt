/*
 * Immutable ticket details: price, URL and copy text, all stored as strings.
 */
package app.model

data class TicketEntity(
    val ticketPrice: String,
    val ticketUrl: String,
    val ticketCopy: String,
)
