/*
 * Connects the screen to Google Play Billing and to the subscription backend. dispatchProducts
 * sends the products to the UI, then connects the billing client and asks Play for their
 * subscription details, which productsDetails stores. It also asks for owned subscriptions. Open
 * purchases and purchases from launchBillingFlow both reach onPurchasesUpdated, which syncs new
 * ones through subscriptionsUseCase. Each refreshSubject emission makes fetchSubscriptions run a
 * fresh fetch pipeline. Results go out only through callbacks, so callbacks must be assigned
 * before any of this runs.
 */
package com.pl.barcelona.subscriptions

import analytics.ScreenTracker
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.utils.extractNumericChars
import app.utils.parseLocalizedDouble
import app.utils.stripNumbersAndSpaces
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.pl.barcelona.R
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.domain.extensions.SuccessErrorObserver
import com.pl.barcelona.domain.extensions.subscribeSingleResult
import com.pl.barcelona.domain.native_sso.NativeSsoUseCase
import com.pl.barcelona.domain.playlist.PlaylistEntity
import com.pl.barcelona.domain.playlist.PlaylistSchedulingContext
import com.pl.barcelona.domain.subscriptions.SubscriptionsUseCase
import com.pl.barcelona.subscriptions.products.SelectableProducts
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import api.response.Outcome

/**
 * The manager is both purchase listeners: the billing client reports flow results to it, and
 * queryPurchasesAsync answers it, so both kinds of result share one handler.
 */
class SubscriptionsManager(
    context: Context,
    val getPlaylistUseCase: PlaylistSchedulingContext,
    private val localePreferences: LocaleResolver,
    val subscriptionsUseCase: SubscriptionsUseCase,
    private val subscriptionsAnalytics: ScreenTracker,
    val nativeSsoUseCase: NativeSsoUseCase
) : PurchasesUpdatedListener, PurchasesResponseListener {

    /**
     * Built once with this manager as listener, so every launchBillingFlow outcome arrives in
     * onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * An empty string means no explicit choice, and getSelectedProductId then falls back to the
     * first product detail; only this class reads the subject.
     */
    val selectedProductIdSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * Created without a default value, so fetchSubscriptions does nothing until the first
     * emission; each emission starts a new fetch.
     */
    val refreshSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    /**
     * Assigned only in the queryProductDetailsAsync callback, so getSelectedProductId,
     * onPurchasesUpdated and launchBillingFlow need that query to have answered.
     */
    lateinit var productsDetails: List<ProductDetails>

    lateinit var callbacks: SubscriptionCallbacks

    /**
     * Hands the products on, then looks them up in Google Play once the billing client is
     * connected; the details found are the ones launchBillingFlow offers, and purchases still open
     * are handled as updates.
     */
    fun dispatchProducts(products: List<SelectableProducts>) {
        // Runs before the connection attempt, so the UI gets the products even when billing setup
        // fails.
        callbacks.selectableProductsFetched(products)
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // When setup fails, nothing is queried and productsDetails stays unassigned.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                // Each entry asks for its product id as a subscription product.
                val productList = products.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.product.id)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
                // The response code is ignored and each answer replaces the whole list.
                billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                ) { _, details -> productsDetails = details }
                // Existing subscription purchases come back through onQueryPurchasesResponse, so
                // they get the same handling as new purchases.
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                    this@SubscriptionsManager
                )
            }

            // A disconnect is not handled, and the next dispatchProducts call connects again.
            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * Each refresh runs SubscriptionsFetchHandler as a side effect, then switches to the
     * observable that a new handler returns for that emission; switchMap drops a fetch that is
     * still running. The promo mapper turns each result into a playlist and product pair. The
     * result and error handlers then receive that pair, and the returned observer is what the
     * caller disposes.
     */
    fun fetchSubscriptions(): SuccessErrorObserver<Pair<PlaylistEntity?, List<SelectableProducts>>> {
        val single = refreshSubject
                .doOnNext(SubscriptionsFetchHandler(this))
                .switchMap { SubscriptionsFetchHandler(this).apply(it) as Observable<Outcome<*>> }

        val step3 = FetchSubscriptionsPromoMapper(this)
        val step4 = FetchSubscriptionsResultHandler(this)
        val step5 = FetchSubscriptionsErrorHandler(this)

        // The handlers emit untyped Outcome observables, so the casts set the pair type that
        // subscribeSingleResult expects.
        @Suppress("UNCHECKED_CAST")
        return (single.switchMap { step3(it) as Observable<Outcome<Pair<PlaylistEntity?, List<SelectableProducts>>>> })
                .subscribeSingleResult(step4, step5)
    }

    /**
     * Example: with the subject at "" and details [A, B], the result is A's id; after a selection
     * of B, it is B's id.
     */
    fun getSelectedProductId(): String {
        return if (selectedProductIdSubject.value == "") {
            productsDetails[0].productId
        } else {
            // The value is nullable in the type, so null also falls back to an empty string.
            selectedProductIdSubject.value ?: ""
        }
    }

    /**
     * The "en" locale keeps the store's text. Other locales put the currency after the number as a
     * code, but only for pounds and euros. Any other currency text is returned as given.
     */
    fun formatPrice(priceText: String): String {
        return if (localePreferences.getCurrentLocale() == "en") {
            priceText
        } else {
            // A single remaining symbol is matched directly; for example, "$" goes to the else
            // branch and stays unchanged.
            if (priceText.stripNumbersAndSpaces().length == 1) {
                when (priceText.stripNumbersAndSpaces()) {
                    "\u00a3" -> priceText.extractNumericChars() + " GBP"
                    "\u20ac" -> priceText.extractNumericChars() + " EUR"
                    else -> priceText
                }
            } else {
                // The currency is told by the first two letters of the symbol part
                val symbolsString = priceText.stripNumbersAndSpaces()
                val filteredChars = symbolsString.filter { it.isLetter() }
                // For example, if the letters of "GBP 4.99" start with "GB", the filter keeps
                // "4.99" and the result is "4.99 GBP".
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
     * A user cancellation and an unavailable billing service both count as a dismissal. Any other
     * failure shows the generic error.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A null list with OK does nothing. Each purchase in the list is handled on its own, so
        // one update can send several error callbacks.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.let {
                    for (purchase in purchases) {
                        // Pending purchases (state 4) are left alone
                        if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                            // An acknowledged purchase is reported as the generic error and is not
                            // synced again.
                            if (purchase.isAcknowledged) {
                                callbacks.onMessageError(R.string.generic_error_message)
                            } else {
                                // Gathers every detail that matches the selected id, but only the
                                // first match is used.
                                val products = arrayListOf<ProductDetails>()
                                productsDetails.forEach { product ->
                                    if (getSelectedProductId() == product.productId) {
                                        products.add(product)
                                    }
                                }
                                if (products.isNotEmpty()) {
                                    // The price comes from the first offer's first pricing phase;
                                    // a missing phase gives an empty string, which is still passed
                                    // through the numeric extraction and parsing.
                                    val price = (products[0].subscriptionOfferDetails
                                            ?.getOrNull(0)
                                            ?.pricingPhases
                                            ?.pricingPhaseList
                                            ?.getOrNull(0)
                                            ?.formattedPrice ?: "")
                                            .extractNumericChars()
                                            .parseLocalizedDouble()

                                    // Read from the same phase as the price; it is empty when that
                                    // phase is missing.
                                    val currencyCode = products[0].subscriptionOfferDetails
                                            ?.getOrNull(0)
                                            ?.pricingPhases
                                            ?.pricingPhaseList
                                            ?.getOrNull(0)
                                            ?.priceCurrencyCode ?: ""

                                    // Both subscribe callbacks are empty, so success and failure
                                    // are handled only by the two handlers passed in.
                                    subscriptionsUseCase
                                            .syncPurchases(
                                                    PurchaseSuccessHandler(this,
                                                            price,
                                                            purchase,
                                                            currencyCode),
                                                    PurchaseFailureHandler(this))
                                            .subscribe({}, {})
                                } else {
                                    // A purchase without a matching product detail cannot be
                                    // priced, so it shows the generic error.
                                    callbacks.onMessageError(R.string.generic_error_message)
                                }
                            }
                        }
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> callbacks.onUserDismissed()
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> callbacks.onUserDismissed()
            else -> callbacks.onMessageError(R.string.generic_error_message)
        }
    }

    /**
     * Needs productsDetails to hold the selected id and to have at least one offer. The result of
     * the launch comes back later through onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity) {
        val details = arrayListOf<ProductDetails>()
        productsDetails.forEach { product ->
            if (getSelectedProductId() == product.productId) {
                details.add(product)
            }
        }

        // With no explicit choice, this records the default first product as the selection,
        // because no item click recorded one.
        if (selectedProductIdSubject.value == "") {
            subscriptionsAnalytics.coreAnalytics.adobeAnalytics.trackEvent(
                    "btvplus subscription",
                    "product selection",
                    productsDetails[0].productId)
        }

        subscriptionsAnalytics.coreAnalytics.adobeAnalytics.trackEvent(
                "btvplus subscription",
                "subscribe now",
                details[0].name)

        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        productDetailsParamsBuilder.setProductDetails(details[0])
        // Only the first offer is used. A missing offer gives an empty token, which stops the
        // launch with an IllegalArgumentException.
        val offerToken = details[0].subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: ""
        if (TextUtils.isEmpty(offerToken)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        productDetailsParamsBuilder.setOfferToken(offerToken)
        val productDetailsParamsList = listOf(productDetailsParamsBuilder.build())

        // A new subscription: the builder's own update parameters replace nothing.
        val flowParamsBuilder = BillingFlowParams.newBuilder()
        // The flow gets a list with exactly one product.
        flowParamsBuilder.setProductDetailsParamsList(ArrayList(productDetailsParamsList))
        val flowParams = flowParamsBuilder.build()

        // The returned BillingResult is not read here.
        billingClient.launchBillingFlow(activity, flowParams)
    }
}
