/*
 * Each invocation calls the supplied onEmptyStateCtaClicked callback and adds nothing of its own.
 */
package com.pl.barcelona.store.membership

class MembershipErrorStateCtaClicked(private val onEmptyStateCtaClicked: () -> Unit):
    () -> Unit {
    override fun invoke() {
        onEmptyStateCtaClicked()
    }
}
