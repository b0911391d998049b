package com.pl.barcelona.store.membership

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.pl.barcelona.MainActivity
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.core.compose.CompositionLocals
import com.pl.barcelona.core.compose.HandleEffects
import tracking.ContextDataTracker

/**
 * Implements a composable function type, so an instance can be passed wherever screen content is
 * expected.
 */
class MembershipFragmentContent(
    private val viewModel: MembershipViewModel,
    private val fragment: MembershipFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every effect from the view model lands here: tier effects navigate or track a page, and
        // the Track* effects send product events.
        HandleEffects(viewModel.effect, handleEffect = { effect ->
            when (effect) {
                MembershipLevel.Tier1 -> {
                    fragment.featureNavigator.openOnboarding(0)
                    AnalyticsHelper.trackWithDefaults(
                        fragment.appAnalytics,
                        "form-start",
                        "form-LandingCulersPremium",
                        "formulari"
                    )
                }

                MembershipLevel.Tier2 -> {
                    // requireActivity throws if the fragment is detached, and the cast throws
                    // unless the host is MainActivity.
                    val activity = fragment.requireActivity() as MainActivity
                    activity.openDeepLink(Uri.parse("fcbapp://register"), false)
                }

                MembershipLevel.Tier3 -> {
                    AnalyticsHelper.trackStatic((fragment.appAnalytics), "landing culers premium")
                }

                MembershipLevel.Tier4 -> {
                    (fragment.appAnalytics).setUserId("fans")

                    AnalyticsHelper.trackStatic((fragment.appAnalytics), "landing culers premium")
                }

                MembershipLevel.Tier5 -> {
                    AnalyticsHelper.trackStatic((fragment.appAnalytics), "membership benefits")
                }

                is TrackPremiumProductView -> {
                    (fragment.appAnalytics).setUserId("fans")
                    val contextData = hashMapOf(
                        "&&events" to "prodView",
                        "&&products" to "culers;PMAnnualApp;;;",
                        "preuOriginal" to effect.price
                    )
                    // The cast throws if appAnalytics is any other implementation, and the same
                    // holds for the ContextDataTracker cast below.
                    val trackingClient = (fragment.appAnalytics as AnalyticsTrackerImpl).trackingClient
                    // putAll runs after the event keys are set, so a global entry with the same
                    // key replaces that value.
                    contextData.putAll((trackingClient.tracker as ContextDataTracker).globalContextData())
                    trackingClient.tracker.trackAction("product view", contextData)
                }

                is TrackPremiumPurchaseConfirm -> {
                    (fragment.appAnalytics).setUserId("fans")
                    // With price "59.99" and promoCode "SPRING", the product string becomes
                    // "culers;PMAnnualApp;1;59.99;eVar27=SPRING", and an empty code leaves
                    // "eVar27=".
                    val contextData = hashMapOf(
                        "&&events" to "purchase",
                        "&&products" to "culers;PMAnnualApp;1;${effect.price};eVar27=${effect.promoCode}",
                        "myapp.purchase" to "1",
                        "myapp.purchaseid" to effect.purchaseId,
                        "preuOriginal" to effect.price,
                        "&&currencyCode" to effect.currencyCode
                    )
                    val trackingClient = (fragment.appAnalytics as AnalyticsTrackerImpl).trackingClient
                    contextData.putAll((trackingClient.tracker as ContextDataTracker).globalContextData())
                    trackingClient.tracker.trackAction("purchase", contextData)
                }

                is TrackPremiumCheckout -> {
                    (fragment.appAnalytics).setUserId("fans")
                    val contextData = hashMapOf(
                        "&&events" to "ssCheckout",
                        "&&products" to "culers;PMAnnualApp;;;",
                        "preuOriginal" to effect.price
                    )
                    val trackingClient = (fragment.appAnalytics as AnalyticsTrackerImpl).trackingClient
                    contextData.putAll((trackingClient.tracker as ContextDataTracker).globalContextData())
                    trackingClient.tracker.trackAction("checkout started", contextData)
                }
            }
        })
        // Code inside MembershipScreen reads the fragment through this local instead of a
        // parameter.
        CompositionLocalProvider(CompositionLocals.membershipFragmentInstance provides (fragment)) {
            MembershipScreen(viewModel)
        }
    }
}
