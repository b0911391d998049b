/*
 * Two-string callback that ignores both of its arguments and does nothing.
 */
package com.pl.barcelona.onboarding

internal class LinkSociAccountNoOp : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {}
}
