/*
 * A stateless singleton that emits the TrackAvatarClick analytics effect whenever it is invoked.
 */
package com.pl.barcelona.account.profile

internal object TrackAvatarClickEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.TrackAvatarClick
}
