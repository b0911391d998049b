/*
 * Connects the SubscriptionsManager to the products screen. init first installs callbacks that
 * route manager events into LiveData and channels, then subscribes to fetchSubscriptions; this
 * order matters because the handlers call those callbacks. Fetches run only when refreshSubject
 * emits, which happens on every onStart and after each successful purchase sync.
 */
package com.pl.barcelona.subscriptions.products

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.pl.barcelona.R
import com.pl.barcelona.core.base.BaseViewModel
import com.pl.barcelona.subscriptions.SubscriptionCallbacks
import com.pl.barcelona.subscriptions.SubscriptionsManager
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class ProductsViewModel(val subscriptionsManager: SubscriptionsManager) : BaseViewModel() {

    /**
     * Cleared back to an empty string when the user dismisses the purchase flow.
     */
    val selectedProductIdSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * Receives the product list from dispatchProducts through postValue, so it can be set from any
     * thread.
     */
    val productsLiveData = MutableLiveData<List<SelectableProducts>>()

    /**
     * Carries true when a fetch starts and false when a throwable error ends it.
     */
    private val productsChannel = Channel<Boolean>()
    val productsFlow = productsChannel.receiveAsFlow()

    /**
     * Carries string resource ids for purchase and message errors.
     */
    private val purchaseChannel = Channel<Int>()
    val purchaseFlow = purchaseChannel.receiveAsFlow()

    val messageFlow = Channel<Int>().receiveAsFlow()

    init {
        // Assigning replaces any callbacks the manager held before, since it keeps one set. Both
        // message callbacks feed purchaseChannel; a text message goes as the generic error.
        subscriptionsManager.callbacks = SubscriptionCallbacks(
                onMessageError = { messageRes: Int -> purchaseChannel.trySend(messageRes) },
                selectableProductsFetched = { products: List<SelectableProducts> -> productsLiveData.postValue(products) },
                onFetchStarted = { productsChannel.trySend(true) },
                onThrowableError = { productsChannel.trySend(false) },
                onStringMessageError = { purchaseChannel.trySend(R.string.generic_error_message) },
                promotionsFetched = {},
                onUserDismissed = { selectedProductIdSubject.onNext("") },
                onSuccess = { _, _, _, _ -> subscriptionsManager.refreshSubject.onNext(Any()) }
        )

        // The subscription lives as long as the view model's disposables.
        disposables.add(subscriptionsManager.fetchSubscriptions())
    }

    /**
     * Every start of the lifecycle owner triggers a new fetch.
     */
    override fun onStart(owner: LifecycleOwner) {
        subscriptionsManager.refreshSubject.onNext(Any())
    }
}
