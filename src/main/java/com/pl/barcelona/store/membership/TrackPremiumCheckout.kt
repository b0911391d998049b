/*
 * A checkout tracking effect; the effect handler reads only price, never isLoggedIn.
 */
package com.pl.barcelona.store.membership

data class TrackPremiumCheckout(val isLoggedIn: Boolean, val price: String) : AbstractMembershipLevel()
