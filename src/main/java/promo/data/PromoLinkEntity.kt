/*
 * One promo link: the text shown and its URL.
 */
package promo.data

data class PromoLinkEntity(
    val linkText: String,
    val linkUrl: String
)
