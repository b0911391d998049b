package com.pl.barcelona.onboarding

import androidx.fragment.app.Fragment
import services.SheetServiceHolder

/**
 * The sign-up page: the last page of the welcome flow (WelcomeDialogFragment) and the content of
 * LoginRegisterFragment. Only what its hosts hand it is named anywhere: the holder of its host
 * and the callback that ends the onboarding; its own view is named nowhere, so it shows none.
 */
class LoginRegisterDialog : Fragment() {

    var sheetServiceHolder: SheetServiceHolder? = null

    var callback: OnboardingListener? = null
}
