/*
 * Accepts any ProfileAction and ignores it, returning Unit with no side effects.
 */
package com.pl.barcelona.account.profile.components

import com.pl.barcelona.account.profile.ProfileAction

internal object PremiumPreviewActionSink : (ProfileAction) -> Unit {
    override fun invoke(
        action: ProfileAction,
    ) = Unit
}
