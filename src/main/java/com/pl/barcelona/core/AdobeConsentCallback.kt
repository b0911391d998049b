/*
 * Serves as two callbacks, and its behaviour depends on which interface invokes it. Called as an
 * AdobeCallback, `type` must be the CoreApplication: it configures Adobe, opts privacy in and
 * prefetches the onboarding Target content. Called as an RxJava Consumer, `type` must be a
 * one-argument function, which receives the value. A mismatched `type` throws ClassCastException.
 */
package com.pl.barcelona.core

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.TargetPrefetch
import com.pl.barcelona.R
import io.reactivex.functions.Consumer

class AdobeConsentCallback<T>(
    private val type: T
) : Consumer<Any?>, AdobeCallback<Any?> {

    override fun call(value: Any?) {
        val application = type as CoreApplication
        MobileCore.configureWithAppID(application.getString(R.string.adobe_app_id))

        application.apply {
            MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
            // The prefetch reads the A/B manager's current target parameters at call time and
            // passes no completion callback.
            Target.prefetchContent(
                listOf(
                    TargetPrefetch("Mbox-onboarding-register-login", abTestManager.targetParameters.value)
                ),
                null
            )
        }
    }

    override fun accept(t: Any?) {
        val action = type as (t: Any?) -> Unit
        action.invoke(t)
    }
}
