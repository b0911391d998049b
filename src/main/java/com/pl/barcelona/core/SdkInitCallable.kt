/*
 * Initializes one of two SDK groups, chosen by `type`. Type 0 configures the shared KruxController
 * with the app context, an id from resources and empty listeners. Any other value registers the
 * Adobe extensions and starts MobileCore, handing it an AdobeConsentCallback. That callback
 * configures Adobe and opts in once start reports back, so `application` must be a CoreApplication
 * on both paths.
 */
package com.pl.barcelona.core

import app.utils.ConsentListener
import app.utils.KruxController
import app.utils.SegmentsListener
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Places
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.UserProfile
import com.pl.barcelona.R
import java.util.concurrent.Callable

class SdkInitCallable<T>(
    private val type: Int,
    private val application: T
) : Callable<Unit> {

    @Throws(InvalidInitException::class)
    override fun call() {
        when (type) {
            0 -> {
                val handler = SegmentsListener { } // the controller keeps the segments itself

                val callback = ConsentListener { } // and applies each consent result itself

                val app = application as CoreApplication

                // The id is read from resources before taking the lock, keeping the locked section
                // to the controller setup only.
                val krux = app.getString(R.string.krux_id)
                // The lock on KruxController's class keeps concurrent calls from configuring the
                // shared KruxController instance at once.
                synchronized(KruxController::class.java) {
                    // The context is assigned before initialize so that initialize runs against
                    // the app.
                    val instance = KruxController.getInstance()
                    instance.context = app
                    instance.initialize(krux, handler, callback)
                }
            }
            else -> {
                // Each of these calls completes before MobileCore.start receives the consent callback.
                Target.registerExtension()
                Places.registerExtension()
                Analytics.registerExtension()
                UserProfile.registerExtension()
                Identity.registerExtension()
                Lifecycle.registerExtension()
                Signal.registerExtension()
                Assurance.registerExtension()
                // AdobeConsentCallback.call runs only when start invokes it, and that is where the
                // app id is applied.
                MobileCore.start(
                    AdobeConsentCallback(application)
                )
            }
        }
    }
}
