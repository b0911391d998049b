package com.pl.barcelona.account.profile

internal class TrackBenefitItemClickEffect(private val action: ProfileAction, private val model: ProfileViewModel) : () -> ProfileEffect {
    override fun invoke(): ProfileEffect {
        // Throws ClassCastException unless the action is OnBenefitItemClicked; a benefit without a
        // premium or socio link reports an empty one.
        val params = (action as ProfileAction.OnBenefitItemClicked).data.params
        // fromProfile is true while the full benefits list is hidden.
        return ProfileEffect.TrackBenefitItemClick(
            title = params.title,
            btnLink = params.premiumButtonLink ?: params.socioButtonLink ?: "",
            fromProfile = model.currentScreenState.showAllBenefits.not()
        )
    }
}
