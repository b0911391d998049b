/*
 * A sponsor for a widget; darkLogo defaults to false.
 */
package promo.data

data class WidgetSponsorEntity(val sponsor: Sponsor, val darkLogo: Boolean = false)
