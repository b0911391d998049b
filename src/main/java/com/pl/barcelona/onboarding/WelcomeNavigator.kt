package com.pl.barcelona.onboarding

import androidx.fragment.app.Fragment

/**
 * Moves the welcome flow (WelcomeDialogFragment) on from one of its pages: goToNext shows next in
 * the dialog over the page, on the back stack, so Back returns to it; goBack goes one page back.
 * kind names the page it serves (0 the welcome page, 1 the team selection).
 */
class WelcomeNavigator(private val next: Fragment, private val host: WelcomeDialogFragment, private val kind: Int) {

    fun goToNext() {
        host.childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left)
            .replace(R.id.signup_dialog_container, next)
            .addToBackStack(null)
            .commit()
    }

    fun goBack() {
        host.navigateBack()
    }
}
