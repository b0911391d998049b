package com.pl.barcelona.subscriptions

import analytics.Analytics2
import analytics.ScreenTracker
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.pager.flow.CopaTabStageAction
import app.utils.extractNumericChars
import app.utils.parseLocalizedDouble
import app.utils.stripNumbersAndSpaces
import billing.proxy.adapter.BillingFlowParamsBuilder
import billing.proxy.adapter.BillingProduct
import billing.proxy.adapter.BillingResultListener
import billing.proxy.adapter.PurchasesUpdatedListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.pl.barcelona.R
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.domain.extensions.ExtensionsUtils
import com.pl.barcelona.domain.extensions.SuccessErrorObserver
import com.pl.barcelona.domain.native_sso.NativeSsoUseCase
import com.pl.barcelona.domain.playlist.PlaylistSchedulingContext
import com.pl.barcelona.domain.subscriptions.SubscriptionsUseCase
import com.pl.barcelona.quiz.results.FunctionAdapter
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.observable.j
import io.reactivex.subjects.BehaviorSubject
import lists.ListFactory
import params.ProductDetailsParamsBuilder
import tasks.DispatchProductsTask
import update.SubscriptionUpdateParams

/**
 * Listens to purchase updates and billing results. productsDetails and callbacks must be assigned
 * before any purchase update arrives or any selection or billing call is made.
 */
class SubscriptionsManager(
    context: Context,
    private val getPlaylistUseCase: PlaylistSchedulingContext,
    private val localePreferences: LocaleResolver,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val subscriptionsAnalytics: ScreenTracker,
    private val nativeSsoUseCase: NativeSsoUseCase
) : PurchasesUpdatedListener, BillingResultListener {

    private val billingClient = com.android.billingclient.api.a_2(CopaTabStageAction(), context, this)

    /**
     * "" means no explicit choice, and getSelectedProductId then falls back to the first product.
     */
    private val selectedProductIdSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * Created without a default, so nothing is fetched until the first value is pushed.
     */
    val refreshSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    /**
     * Reading this before assignment throws. An empty list makes every productsDetails[0] lookup
     * throw.
     */
    lateinit var productsDetails: List<BillingProduct>

    lateinit var callbacks: SubscriptionCallbacks

    fun dispatchProducts(
        productsList: ArrayList<BillingProduct>,
        purchasesList: ArrayList<Purchase>
    ) {
        val action = DispatchProductsTask(this, productsList, 21, purchasesList)
        billingClient.g(action)
    }

    /**
     * Sends billing results through the same handling as purchase updates.
     */
    override fun onBillingResult(billingResult: BillingResult, purchases: List<Purchase>) {
        onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * The pipeline re-runs on every refreshSubject emission. The caller must dispose the returned
     * observer.
     */
    fun fetchSubscriptions(): SuccessErrorObserver {
        val single = j(
                refreshSubject, SubscriptionsFetchHandler(this),
                b_2.d, b_2.c
        )
                .p(SubscriptionsFetchHandler(this))

        val step3 = FetchSubscriptionsStep3(this)
        val step4 = FetchSubscriptionsStep4(this)
        val step5 = FetchSubscriptionsStep5(this)

        return ExtensionsUtils.subscribeSingleResult(single.p(FunctionAdapter(16, step3)), step4, step5)
    }

    /**
     * Throws if no choice was made and productsDetails is empty.
     */
    fun getSelectedProductId(): String {
        return if (selectedProductIdSubject.value == "") {
            productsDetails[0].productId
        } else {
            selectedProductIdSubject.value ?: ""
        }
    }

    /**
     * The "en" locale keeps the store text as is. Other locales put the currency code after the
     * number, but only for pounds and euros.
     */
    fun formatPrice(priceText: String): String {
        return if (localePreferences.getCurrentLocale() == "en") {
            priceText
        } else {
            if (priceText.stripNumbersAndSpaces().length == 1) {
                when (priceText.stripNumbersAndSpaces()) {
                    "\u00a3" -> priceText.extractNumericChars() + " GBP"
                    "\u20ac" -> priceText.extractNumericChars() + " EUR"
                    else -> priceText
                }
            } else {
                // The currency is told by the first two letters of the symbol part
                val symbolsString = priceText.stripNumbersAndSpaces()
                // The symbol part needs at least two letters here, or substring throws. For
                // example, "GBP 4.99" gives the letters "GBP" and the result "4.99 GBP".
                val filteredChars = symbolsString.filter { it.isLetter() }
                when (filteredChars.substring(0, 2)) {
                    "GB" -> priceText
                            .filter { it.isDigit() || it == '.' || it == ',' } + " GBP"
                    "EU" -> priceText
                            .filter { it.isDigit() || it == '.' || it == ',' } + " EUR"
                    else -> priceText
                }
            }
        }
    }

    /**
     * Codes 1 and 3 both count as a dismissal. Any other nonzero code shows the generic error.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.a) {
            0 -> {
                // A success with a null list does nothing.
                purchases?.let {
                    for (purchase in purchases) {
                        // Pending purchases (state 4) are left alone
                        if (purchase.c.optInt("purchaseState", 1) != 4) {
                            // A missing acknowledged flag counts as acknowledged and ends in an
                            // error. Only purchases flagged unacknowledged are synced.
                            if (purchase.c.optBoolean("acknowledged", true)) {
                                callbacks.onMessageError(R.string.generic_error_message)
                            } else {
                                // Duplicate ids could match more than one product, but only the
                                // first match is used.
                                val products = arrayListOf<BillingProduct>()
                                productsDetails.forEach { product ->
                                    if (getSelectedProductId() == product.productId) {
                                        products.add(product)
                                    }
                                }
                                if (products.isNotEmpty()) {
                                    // The price comes from the first pricing phase of the first
                                    // offer. A missing price is parsed from "".
                                    val price = (products[0].offerDetails
                                            ?.getOrNull(0)
                                            ?.phases
                                            ?.pricingPhases
                                            ?.getOrNull(0)
                                            ?.formattedPrice ?: "")
                                            .extractNumericChars()
                                            .parseLocalizedDouble()

                                    // Falls back to "" when the product has no offer or pricing
                                    // phase.
                                    val currencyCode = products[0].offerDetails
                                            ?.getOrNull(0)
                                            ?.phases
                                            ?.pricingPhases
                                            ?.getOrNull(0)
                                            ?.priceCurrencyCode ?: ""

                                    // Price, purchase and currency go with the success handler, so
                                    // the sync result can be reported with them.
                                    subscriptionsUseCase
                                            .syncPurchases(
                                                    HandlePurchaseSuccess(this,
                                                            price,
                                                            purchase,
                                                            currencyCode),
                                                    HandlePurchaseError(this))
                                            .c()
                                } else {
                                    callbacks.onMessageError(R.string.generic_error_message)
                                }
                            }
                        }
                    }
                }
            }
            1 -> callbacks.onUserDismissed()
            3 -> callbacks.onUserDismissed()
            else -> callbacks.onMessageError(R.string.generic_error_message)
        }
    }

    /**
     * Throws if the selected id matches no product, or if the first offer has no token.
     */
    fun launchBillingFlow(activity: Activity) {
        val details = arrayListOf<BillingProduct>()
        productsDetails.forEach { product ->
            if (getSelectedProductId() == product.productId) {
                details.add(product)
            }
        }

        // With no explicit choice, the default first product is reported as the selection.
        if (selectedProductIdSubject.value == "") {
            Analytics2.trackEvent(subscriptionsAnalytics
                            .coreAnalytics.analytics,
                    "btvplus subscription",
                    "product selection",
                    productsDetails[0].productId)
        }

        Analytics2.trackEvent(subscriptionsAnalytics
                        .coreAnalytics.analytics,
                "btvplus subscription",
                "subscribe now",
                details[0].name)

        val productDetailsParamsBuilder = ProductDetailsParamsBuilder()
        productDetailsParamsBuilder.setProductDetails(details[0])
        val offerToken = details[0].offerDetails?.getOrNull(0)?.token ?: ""
        // Checked before any flow parameters are built, so no flow starts without an offer token.
        if (TextUtils.isEmpty(offerToken)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        productDetailsParamsBuilder.offerToken = offerToken
        val productDetailsParamsList = ListFactory.of(productDetailsParamsBuilder.build())

        val subscriptionUpdateParams = SubscriptionUpdateParams()
        subscriptionUpdateParams.replacementMode = 0
        subscriptionUpdateParams.enabled = true

        val flowParamsBuilder = BillingFlowParamsBuilder()
        flowParamsBuilder.subscriptionUpdateParams = subscriptionUpdateParams
        flowParamsBuilder.productDetailsParamsList = ArrayList(productDetailsParamsList)
        val flowParams = flowParamsBuilder.build()

        billingClient.d(activity, flowParams)
    }
}
