/*
 * Handles a click on one of LoginRegisterDialog's buttons by branching on the click type fixed at
 * construction, and works through the dialog's analytics, page loader, SSO-type use case and
 * navigator state.
 */
package com.pl.barcelona.onboarding

import android.view.View
import com.pl.barcelona.analytics.trackEvent

/**
 * Click handler for the buttons of [LoginRegisterDialog]:
 * 0 skips, 1 starts login/register, any other value retries.
 */
class LoginRegisterDialogClickListener(
    private val dialog: LoginRegisterDialog,
    private val clickType: Int
) :
    View.OnClickListener {
    /**
     * The View argument is never read, so every click on one instance runs the same branch.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                dialog.appAnalytics.trackEvent("register", "main-app-start", "skip", elementType = "button")
                dialog.loadPages?.cancel()
            }
            1 -> {
                dialog.appAnalytics.trackEvent("register", "main-app-start", "start-register", elementType = "button")
                dialog.loadPages?.cancel()
                dialog.getLoginSsoTypeUseCase.repository.getLoginSsoType()
                dialog.activityNavigatorState.value.openOnboardingDefault()
            }
            else -> {
                dialog.loadPages?.retry()
            }
        }
    }
}
