package com.pl.barcelona.account.profile

internal class TrackBenefitItemClickEffect(private val action: ProfileAction, private val model: ProfileViewModel) : () -> ProfileEffect {
    override fun invoke(): ProfileEffect {
        // Throws ClassCastException unless the action is OnBenefitItemClicked; a null section
        // becomes empty.
        val section = (action as ProfileAction.OnBenefitItemClicked).data.benefit.section ?: ""
        // fromShowAllButton is true while the full benefits list is hidden.
        return ProfileEffect.TrackBenefitItemClick(
            name = action.data.benefit.name,
            section = section,
            fromShowAllButton = model.currentScreenState.showAllBenefits.not()
        )
    }
}
