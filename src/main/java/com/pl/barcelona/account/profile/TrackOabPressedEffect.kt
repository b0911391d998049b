/*
 * A stateless singleton that emits the TrackOABPressed analytics effect whenever it is invoked.
 */
package com.pl.barcelona.account.profile

internal object TrackOabPressedEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.TrackOABPressed
}
