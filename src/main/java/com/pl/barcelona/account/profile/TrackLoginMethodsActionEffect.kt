/*
 * A stateless singleton that emits the TrackLoginMethodsAction analytics effect whenever it is
 * invoked.
 */
package com.pl.barcelona.account.profile

internal object TrackLoginMethodsActionEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.TrackLoginMethodsAction
}
