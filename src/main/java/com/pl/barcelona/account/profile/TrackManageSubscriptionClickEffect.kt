/*
 * A stateless singleton that emits the TrackManageSubscriptionClick analytics effect whenever it
 * is invoked.
 */
package com.pl.barcelona.account.profile

internal object TrackManageSubscriptionClickEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.TrackManageSubscriptionClick
}
