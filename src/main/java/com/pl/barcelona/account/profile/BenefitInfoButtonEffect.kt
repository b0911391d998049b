/*
 * Maps a benefit info button press to an analytics effect that carries the pressed link. The
 * action must be an OnBenefitInfoButtonPressed, because it is cast to that type before its link is
 * read.
 */
package com.pl.barcelona.account.profile

internal class BenefitInfoButtonEffect(private val action: ProfileAction, private val model: ProfileViewModel) : () -> ProfileEffect {
    override fun invoke(): ProfileEffect {
        // The membership deep link is tracked separately from other benefit CTAs.
        return if ((action as ProfileAction.OnBenefitInfoButtonPressed).link == "fcbapp://membership") {
            // fromProfile is the negation of showAllBenefits. It is true while the full list is
            // hidden, so the press came from the profile view.
            ProfileEffect.TrackBenefitItemMembershipCtaClick(
                btnLink = action.link,
                fromProfile = model.currentScreenState.showAllBenefits.not()
            )
        } else {
            ProfileEffect.TrackBenefitItemCtaClick(
                title = action.title,
                btnLink = action.link,
                fromProfile = model.currentScreenState.showAllBenefits.not()
            )
        }
    }
}
