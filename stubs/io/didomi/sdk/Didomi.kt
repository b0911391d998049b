// Stand-in for the Didomi consent SDK (io.didomi.sdk, no registry serves it): consent service not rebuilt; it is ready at once, keeps the user's choice from its preferences dialog and hands it to web views.
package io.didomi.sdk

import android.app.AlertDialog
import android.util.Log
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.functionalinterfaces.DidomiCallable

class Didomi private constructor() {
    // null until the user chooses: true = agreed to all purposes, false = refused them
    @Volatile
    private var consentGiven: Boolean? = null

    /** Nothing is fetched from a server, so the SDK is ready from the start. */
    val isReady: Boolean
        get() = true

    /** Runs the callable now, since the SDK is always ready. */
    fun onReady(callable: DidomiCallable) {
        try {
            callable.call()
        } catch (e: Exception) {
            Log.e(TAG, "onReady callable failed", e)
        }
    }

    /** Asks the user to agree to or refuse all purposes, and keeps the answer. */
    fun showPreferences(activity: FragmentActivity) {
        AlertDialog.Builder(activity)
            .setTitle("Privacy preferences")
            .setMessage("Do you agree to the use of cookies and similar technologies for all purposes?")
            .setPositiveButton("Agree") { _, _ -> consentGiven = true }
            .setNegativeButton("Disagree") { _, _ -> consentGiven = false }
            .show()
    }

    private fun statusName(): String = when (consentGiven) {
        true -> "agreed"
        false -> "disagreed"
        null -> "unset"
    }

    /** Script that hands the kept consent to a web page as window.didomiConsentStatus. */
    fun getJavaScriptForWebView(): String =
        "window.didomiConsentStatus = '${statusName()}';"

    /** Query parameter that hands the kept consent to a web page. */
    val queryStringForWebView: String
        get() = "didomiConsentStatus=${statusName()}"

    companion object {
        private const val TAG = "Didomi"
        private val instance = Didomi()

        @JvmStatic
        fun getInstance(): Didomi = instance
    }
}
