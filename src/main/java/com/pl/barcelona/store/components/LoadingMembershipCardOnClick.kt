/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package com.pl.barcelona.store.components

internal object LoadingMembershipCardOnClick : Function0<Unit> {
    override operator fun invoke() = Unit
}
