package analytics

import com.pl.barcelona.onboarding.NativeSsoAction

/**
 * The soci-linking form's events: the fields the user enters and the forgot-PIN link.
 */
class NativeSsoAnalytics(private val analytics: Analytics2) {

    /** A field of the form gained focus; the action names the field. */
    fun trackAction(action: NativeSsoAction) {
        analytics.trackEvent(name = "form-field", category = "form-socio-login", label = action.javaClass.simpleName)
    }

    fun trackLinkSociForgotPin() {
        analytics.trackEvent(name = "button", category = "form-socio-login", label = "forgot-pin")
    }
}
