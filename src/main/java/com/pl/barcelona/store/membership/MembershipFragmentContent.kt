/*
 * Shows the membership screen and handles each effect from the view model. An effect can start
 * onboarding, open the registration deep link, or send analytics. The handler lambda given to
 * HandleEffects maps each effect to actions on the fragment, its host activity, or its
 * appAnalytics object. The three premium tracking cases each follow the same steps: build a map of
 * context data from the effect's fields, merge in the Adobe client's common params, then send it
 * with trackState under a fixed state name.
 */
package com.pl.barcelona.store.membership

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.pl.barcelona.MainActivity
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.core.compose.LocalFragment
import com.pl.barcelona.core.compose.HandleEffects
import analytics.BaseAnalytics

class MembershipFragmentContent(
    private val viewModel: MembershipViewModel,
    private val fragment: MembershipFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The when is a statement with no else branch, so an effect that matches no case does
        // nothing.
        HandleEffects(viewModel.effect) { effect ->
            when (effect) {
                // These two values share one branch: each starts onboarding with 0 and then tracks
                // the form-start event, in that order.
                MembershipLevel.tier1, MembershipEffects.OnMembershipContentRequested -> {
                    fragment.featureNavigator.startOnboarding(0)
                    AnalyticsHelper.trackWithDefaults(
                        fragment.appAnalytics,
                        "form-start",
                        "form-LandingCulersPremium",
                        "formulari", null, 16
                    )
                }

                MembershipLevel.tier2 -> {
                    // requireActivity throws if the fragment is not attached, and the cast throws
                    // if the host is not MainActivity.
                    val activity = fragment.requireActivity() as MainActivity
                    activity.handleDeepLink(Uri.parse("fcbapp://register"), false)
                }

                MembershipLevel.tier3 -> {
                    // tier3 and tier4 track the same static state, but only tier4 sets the user id
                    // first.
                    AnalyticsHelper.trackStatic((fragment.appAnalytics), "landing culers premium", emptyArray())
                }

                MembershipLevel.tier4 -> {
                    (fragment.appAnalytics).setUserId("fans")

                    AnalyticsHelper.trackStatic((fragment.appAnalytics), "landing culers premium", emptyArray())
                }

                MembershipLevel.tier5 -> {
                    AnalyticsHelper.trackStatic((fragment.appAnalytics), "membership benefits", emptyArray())
                }

                is TrackPremiumProductView -> {
                    (fragment.appAnalytics).setUserId("fans")
                    // Values are typed String? so they can hold the effect's fields. The product
                    // string here leaves its last three semicolon-separated slots empty.
                    val contextData = hashMapOf<String, String?>(
                        "&&events" to "prodView",
                        "&&products" to "culers;PMAnnualApp;;;",
                        "preuOriginal" to effect.price
                    )
                    // The cast throws if appAnalytics is any other implementation, and the same
                    // holds for the BaseAnalytics cast below.
                    val trackingClient = (fragment.appAnalytics as AnalyticsTrackerImpl).analyticsProvider
                    // putAll runs after the literal entries, so a common param with the same key
                    // replaces the effect's value.
                    contextData.putAll((trackingClient.adobeAnalytics as BaseAnalytics).getCommonParams())
                    trackingClient.adobeAnalytics.trackState("product view", contextData)
                }

                is TrackPremiumPurchaseConfirm -> {
                    (fragment.appAnalytics).setUserId("fans")
                    // For example, price "49.99" and promoCode "X" give the product string
                    // "culers;PMAnnualApp;1;49.99;eVar27=X", which fills the slots that the
                    // product view leaves empty.
                    val contextData = hashMapOf<String, String?>(
                        "&&events" to "purchase",
                        "&&products" to "culers;PMAnnualApp;1;${effect.price};eVar27=${effect.promoCode}",
                        "myapp.purchase" to "1",
                        "myapp.purchaseid" to effect.purchaseId,
                        "preuOriginal" to effect.price,
                        "&&currencyCode" to effect.currencyCode
                    )
                    val trackingClient = (fragment.appAnalytics as AnalyticsTrackerImpl).analyticsProvider
                    contextData.putAll((trackingClient.adobeAnalytics as BaseAnalytics).getCommonParams())
                    trackingClient.adobeAnalytics.trackState("purchase", contextData)
                }

                is TrackPremiumCheckout -> {
                    (fragment.appAnalytics).setUserId("fans")
                    // The checkout map has the same keys as the product view map. It differs only
                    // in the event value, and the state name also changes.
                    val contextData = hashMapOf<String, String?>(
                        "&&events" to "ssCheckout",
                        "&&products" to "culers;PMAnnualApp;;;",
                        "preuOriginal" to effect.price
                    )
                    val trackingClient = (fragment.appAnalytics as AnalyticsTrackerImpl).analyticsProvider
                    contextData.putAll((trackingClient.adobeAnalytics as BaseAnalytics).getCommonParams())
                    trackingClient.adobeAnalytics.trackState("checkout started", contextData)
                }
            }
        }
        // LocalFragment is provided only inside this block, so MembershipScreen and everything it
        // composes can read the fragment from the composition.
        CompositionLocalProvider(LocalFragment provides (fragment)) {
            MembershipScreen(viewModel)
        }
    }
}
