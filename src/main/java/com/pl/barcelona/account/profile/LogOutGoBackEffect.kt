/*
 * Supplies the go-back effect, the same ProfileEffect.GoBack on every call.
 */
package com.pl.barcelona.account.profile

internal object LogOutGoBackEffect : () -> ProfileEffect {

    override fun invoke() = ProfileEffect.GoBack
}
