/*
 * A stateless singleton that yields the OpenCookieConsents effect each time it is invoked.
 */
package com.pl.barcelona.account.profile

internal object OpenCookieConsentsEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.OpenCookieConsents
}
