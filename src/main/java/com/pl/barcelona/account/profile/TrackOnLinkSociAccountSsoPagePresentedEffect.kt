/*
 * A stateless singleton that emits the TrackOnLinkSociAccountSsoPagePresented analytics effect
 * whenever it is invoked.
 */
package com.pl.barcelona.account.profile

internal object TrackOnLinkSociAccountSsoPagePresentedEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.TrackOnLinkSociAccountSsoPagePresented
}
