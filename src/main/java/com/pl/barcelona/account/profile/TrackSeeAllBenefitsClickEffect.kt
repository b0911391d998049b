/*
 * A stateless singleton that emits the TrackSeeAllBenefitsClick analytics effect whenever it is
 * invoked.
 */
package com.pl.barcelona.account.profile

internal object TrackSeeAllBenefitsClickEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.TrackSeeAllBenefitsClick
}
