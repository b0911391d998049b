package routing

import androidx.fragment.app.Fragment
import com.pl.barcelona.onboarding.WelcomeDialogFragment
import com.pl.barcelona.onboarding.WelcomeNavigator

/**
 * The way on from the notifications page of the welcome flow (kind 23, the one the code names):
 * close goes one page back, finish shows next, the sign-up page.
 */
class ActionRouter(private val kind: Int, private val next: Fragment, private val host: WelcomeDialogFragment) {

    fun close() {
        host.navigateBack()
    }

    fun finish() {
        WelcomeNavigator(next, host, kind).goToNext()
    }
}
