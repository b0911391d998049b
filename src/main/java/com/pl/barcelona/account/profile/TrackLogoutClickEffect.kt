/*
 * A stateless singleton that emits the TrackLogoutClick analytics effect whenever it is invoked.
 */
package com.pl.barcelona.account.profile

internal object TrackLogoutClickEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.TrackLogoutClick
}
