/*
 * A stateless singleton that yields the Dismiss effect each time it is invoked.
 */
package com.pl.barcelona.account.profile

internal object DismissEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.Dismiss
}
