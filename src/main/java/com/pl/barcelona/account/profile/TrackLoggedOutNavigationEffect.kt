/*
 * A stateless singleton that emits the TrackLoggedOutNavigation analytics effect whenever it is
 * invoked.
 */
package com.pl.barcelona.account.profile

internal object TrackLoggedOutNavigationEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.TrackLoggedOutNavigation
}
