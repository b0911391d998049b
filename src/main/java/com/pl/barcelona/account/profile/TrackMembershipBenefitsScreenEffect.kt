/*
 * A stateless singleton that emits the TrackMembershipBenefitsScreen analytics effect whenever it
 * is invoked.
 */
package com.pl.barcelona.account.profile

internal object TrackMembershipBenefitsScreenEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.TrackMembershipBenefitsScreen
}
