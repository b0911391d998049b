/*
 * A stateless singleton that yields the GoBack effect each time it is invoked.
 */
package com.pl.barcelona.account.profile

internal object GoBackEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.GoBack
}
