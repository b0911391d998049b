/*
 * A stateless singleton that returns the OpenManageSubscriptionScreen effect on every call.
 */
package com.pl.barcelona.account.profile

internal object OpenManageSubscriptionScreenEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.OpenManageSubscriptionScreen
}
