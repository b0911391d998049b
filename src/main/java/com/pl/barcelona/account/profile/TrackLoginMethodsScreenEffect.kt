/*
 * A stateless singleton that emits the TrackLoginMethodsScreen analytics effect whenever it is
 * invoked.
 */
package com.pl.barcelona.account.profile

internal object TrackLoginMethodsScreenEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.TrackLoginMethodsScreen
}
