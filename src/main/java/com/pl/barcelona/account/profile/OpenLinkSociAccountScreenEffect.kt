/*
 * A stateless singleton that returns the OpenLinkSociAccountScreen effect on every call.
 */
package com.pl.barcelona.account.profile

internal object OpenLinkSociAccountScreenEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.OpenLinkSociAccountScreen
}
