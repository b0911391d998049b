/*
 * Zero-argument fallback that always throws IllegalStateException, typed Nothing because it never
 * returns.
 */
package com.pl.barcelona.core.compose

internal object LocalMembershipFragmentInstanceDefault :
    () -> Nothing {
    override fun invoke(): Nothing =
        error("No MembershipFragment instance provided")
}
