/*
 * A stateless singleton that yields the OpenLegalTerms effect each time it is invoked.
 */
package com.pl.barcelona.account.profile

internal object OpenLegalTermsEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.OpenLegalTerms
}
