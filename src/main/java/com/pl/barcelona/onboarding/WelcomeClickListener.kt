/*
 * Click handler shared by two fragments, chosen by action code. Code 0 expects a WelcomeFragment:
 * it sends a continue event to two trackers and calls goToNext. Any other code expects a
 * WelcomeDialogFragment and opens the system app-details settings page. A code paired with the
 * wrong fragment type makes the cast throw.
 */
package com.pl.barcelona.onboarding

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment

class WelcomeClickListener(val fragment: Fragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val welcomeFragment = fragment as WelcomeFragment
                val trackers = welcomeFragment.appAnalytics.analyticsProvider
                trackers.adobeAnalytics.trackEvent("start-app", "main-app-start", "continue", "button")
                // the same event is also logged with its own event id
                val params = hashMapOf<String, String?>("event_id" to "NSoXJaNC",
                        "category" to "main-app-start", "label" to "continue",
                        "term" to "button")
                trackers.salesforceAnalytics.trackState("event_uid", params)
                welcomeFragment.listener?.goToNext()
            }
            else -> {
                val dialogFragment = fragment as WelcomeDialogFragment
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The flag starts the settings screen as a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The settings page is always the one for the fixed package com.pl.barcelona,
                // whatever the running app's id.
                val uri = Uri.fromParts("package", "com.pl.barcelona", null)
                intent.data = uri
                dialogFragment.startActivity(intent)
            }
        }
    }
}
