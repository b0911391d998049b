/*
 * Drives the membership screen: it loads a promo by tag plus the user profile into
 * MembershipScreenState, reacts to billing callbacks and maps screen actions to effects or a
 * purchase. The init block registers callbacks, starts the subscription fetch and then loads the
 * promo. A purchase sets isPurchasing. Message errors and user dismissal clear that flag again,
 * success also marks the user subscribed, and a thrown error reloads the promo instead.
 */
package com.pl.barcelona.store.membership

import androidx.lifecycle.viewModelScope
import com.pl.barcelona.cms_domain.promo.GetPromoUseCase
import com.pl.barcelona.core.base.BaseFlowViewModel
import com.pl.barcelona.domain.subscriptions.SubscriptionsUseCase
import com.pl.barcelona.store.components.MembershipData
import com.pl.barcelona.subscriptions.SubscriptionCallbacks
import com.pl.barcelona.subscriptions.SubscriptionsManager
import api.response.Failure
import api.response.ResourceProvider
import api.response.Success
import kotlinx.coroutines.launch
import user.UserRepositoryBus

class MembershipViewModel(
    private val getPromoUseCase: GetPromoUseCase,
    private val getUserUseCase: UserRepositoryBus,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val subscriptionsManager: SubscriptionsManager,
    private val resourceProvider: ResourceProvider,
) : BaseFlowViewModel<MembershipScreenState, AbstractMembershipLevel, AbstractMembershipItem>() {

    init {
        // The callbacks are set before fetchSubscriptions and the refresh below, so whatever these
        // deliver is handled by this view model.
        subscriptionsManager.callbacks = SubscriptionCallbacks(
            onMessageError = {
                setScreenState {
                    copy(isPurchasing = false)
                }
            },
            onStringMessageError = {
                setScreenState {
                    copy(isPurchasing = false)
                }
            },
            onThrowableError = {
                fetchData()
            },
            onFetchStarted = {},
            onSuccess = { _, _, _, _ ->
                setScreenState {
                    // A completed purchase ends the purchase and marks the user subscribed.
                    copy(isSubscribed = true, isPurchasing = false)
                }
            },
            onUserDismissed = {
                setScreenState {
                    copy(isPurchasing = false)
                }
            },
            promotionsFetched = {},
            selectableProductsFetched = { products ->
                setScreenState {
                    // Only the first product is used: its priceWithCurrency fills price, and its
                    // name, price, billing period and promo text build membership, with an empty
                    // promo text turned into null. An empty list leaves price as "" and membership
                    // null, which the screen shows as the error card.
                    copy(price = products.firstOrNull()?.product?.priceWithCurrency.orEmpty(), membership = products.firstOrNull()?.product?.let {
                        MembershipData(it.name, it.priceWithCurrency, it.billingPeriod, it.promoText.ifEmpty { null }) })
                }
            },
        )

        // The products come through selectableProductsFetched, as on the products screen.
        addCloseable(subscriptionsManager.fetchSubscriptions()::dispose)
        // Emits one item on refreshSubject after fetchSubscriptions has been set up and its
        // disposal registered.
        subscriptionsManager.refreshSubject.onNext(Any())

        fetchData()
    }

    private fun fetchData() {
        // The launch runs in viewModelScope, so the load is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            getMembershipPromo()
        }
    }

    private suspend fun getMembershipPromo() {
        val tag = "app-membership-promo"
        when (val result = getPromoUseCase.getPromoForTag(tag, null)) {
            is Success -> setScreenState {
                // The profile is kept only when hasMemberUuid() is true; otherwise user becomes
                // null, which both the CTA label and handleActions treat as no user.
                copy(promo = result.value, isLoading = false, user = getUserUseCase.userRepository.getUserProfile().takeIf { it.hasMemberUuid() })
            }

            is Failure -> setScreenState {
                // A failure drops the promo and stores the error, so the screen shows the error
                // card.
                copy(promo = null, isLoading = false, error = result.error)
            }
        }
    }

    override suspend fun handleActions(action: AbstractMembershipItem) {
        when (action) {
            is OnCtaClicked -> {
                // Every CTA click first emits OnMembershipActivationRequested, then exactly one of
                // the three outcomes below.
                setEffect {
                    MembershipEffects.OnMembershipActivationRequested
                }

                // The checks read the latest state: no user asks for content, a subscribed user
                // gets terms and conditions, and any other user starts a purchase.
                if (currentScreenState.user == null) {
                    setEffect {
                        MembershipEffects.OnMembershipContentRequested
                    }
                } else if (currentScreenState.isSubscribed) {
                    setEffect {
                        MembershipEffects.OnTermsAndConditionsRequested
                    }
                } else {
                    // isPurchasing disables the card's button until one of the billing callbacks
                    // above sets it back to false.
                    setScreenState { copy(isPurchasing = true) }
                    subscriptionsManager.launchBillingFlow(action.activity)
                }
            }

            NoMembership.instance -> {
                // Setting isLoading first makes the screen show the loading card while the promo
                // reloads.
                setScreenState { copy(isLoading = true) }
                fetchData()
            }
        }
    }

    override fun createInitialScreenState(): MembershipScreenState {
        return MembershipScreenState()
    }
}

/**
 * Effects that handleActions emits on a CTA click; none of them carries data.
 */
sealed class MembershipEffects : AbstractMembershipLevel() {
    data object OnMembershipActivationRequested : MembershipEffects()
    data object OnMembershipContentRequested : MembershipEffects()
    data object OnTermsAndConditionsRequested : MembershipEffects()
}

/** The state as it stands now. */
internal val <S> BaseFlowViewModel<S, *, *>.currentScreenState: S
    get() = screenState.value
