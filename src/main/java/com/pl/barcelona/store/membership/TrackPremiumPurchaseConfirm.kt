/*
 * A purchase-confirmation effect whose price, purchaseId, promoCode and currencyCode fill the
 * purchase tracking map; isLoggedIn is not read there.
 */
package com.pl.barcelona.store.membership

data class TrackPremiumPurchaseConfirm(val price: String, val purchaseId: String, val promoCode:String, val currencyCode: String, val isLoggedIn: Boolean) : AbstractMembershipLevel() {
    // Hash and text list isLoggedIn first, ahead of the constructor order
    override fun hashCode(): Int {
        var result = isLoggedIn.hashCode()
        // Each step multiplies by 31 and adds the next field's hash, so reordering fields changes
        // the result. Equality still compares the same five fields, so equal values hash alike.
        result = result * 31 + price.hashCode()
        result = result * 31 + purchaseId.hashCode()
        result = result * 31 + promoCode.hashCode()
        return result * 31 + currencyCode.hashCode()
    }

    override fun toString(): String =
        "TrackPremiumPurchaseConfirm(isLoggedIn=$isLoggedIn, price=$price, purchaseId=$purchaseId, promoCode=$promoCode, currencyCode=$currencyCode)"
}
