/*
 * A stateless singleton that emits the TrackPersonalInformationClick analytics effect whenever it
 * is invoked.
 */
package com.pl.barcelona.account.profile

internal object TrackPersonalInformationClickEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.TrackPersonalInformationClick
}
