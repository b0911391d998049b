/*
 * A product-view tracking effect; the effect handler reads price and ignores isLoggedIn.
 */
package com.pl.barcelona.store.membership

data class TrackPremiumProductView(val isLoggedIn: Boolean, val price: String) : AbstractMembershipLevel()
