/*
 * A stateless singleton that returns the OpenPrivacyPolicy effect on every call.
 */
package com.pl.barcelona.account.profile

internal object OpenPrivacyPolicyEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.OpenPrivacyPolicy
}
