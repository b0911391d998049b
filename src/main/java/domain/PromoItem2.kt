package domain

/**
 * One link of a CMS promo.
 */
class PromoItem2 {
    var id: Long? = null
    var promoUrl: String? = null
    var linkText: String? = null
    var isPrimary: Boolean = false
}
