package com.pl.barcelona.data.subscriptions

import app.user.StorytellerUserTagger
import api.response.Outcome
import api.response.Success
import com.pl.barcelona.domain.subscriptions.EntitlementEntity
import com.pl.barcelona.domain.subscriptions.ProductEntity
import com.pl.barcelona.domain.subscriptions.ProductType
import com.pl.barcelona.domain.subscriptions.SubscriptionType
import com.pl.barcelona.domain.subscriptions.SubscriptionsRepository
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import com.revenuecat.purchases.models.StoreProduct
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime
import user.ProfileEntity
import user.UserRepository
import user.UserSessionEntity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// These repo methods are fetching Purchases objects in Revenuecat SDK, which requires requesting,
// in the case of getOfferings, and syncing purchases, in the case of getting the user's entitlements.
// We've created custom suspension functions wrapping these callback-based requests,
// so these repository functions must remain suspending.
class SubscriptionsRepositoryImpl(
        private val entitlementMapper: EntitlementMapper,
        private val subscriptionProductMapper: SubscriptionMapper,
        private val userRepository: UserRepository,
        private val setStorytellerUserCustomAttributeUseCase: StorytellerUserTagger
) : SubscriptionsRepository {

    private suspend fun getEntitlements(session: UserSessionEntity): List<EntitlementEntity> {
        // The fetch operations require syncing with store - handled within this purchases function
        return loginPurchasesUser(session).entitlements.all.values.map { entitlementMapper.mapFrom(it) }
    }

    private suspend fun loginPurchasesUser(session: UserSessionEntity): CustomerInfo {
        return suspendCoroutine { cont ->
            Purchases.sharedInstance.logIn(session.userId, object : LogInCallback {
                override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
                    if (!userRepository.didAutoSyncPurchases) {
                        // If we haven't synced purchases before, sync them now that the user logged in
                        Purchases.sharedInstance.syncPurchases(object : SyncPurchasesCallback {
                            override fun onError(error: PurchasesError) {
                                // Still continue even with an error
                                cont.resume(customerInfo)
                            }

                            override fun onSuccess(syncedCustomerInfo: CustomerInfo) {
                                // Set that we've synced purchases now
                                userRepository.didAutoSyncPurchases = true
                                cont.resume(syncedCustomerInfo)
                            }
                        })
                    } else {
                        cont.resume(customerInfo)
                    }
                }
                override fun onError(error: PurchasesError) {
                    cont.resumeWithException(Throwable(error.underlyingErrorMessage))
                }
            })
        }
    }

    suspend fun getEntitlement(session: UserSessionEntity): Single<Outcome<*>> {
        val entitlement = getEntitlements(session).firstOrNull { it.subscriptionType == SubscriptionType.Premium }
        return Single.create<Outcome<*>> { emitter ->
            // Fails when the user has no premium entitlement
            if (entitlement == null) {
                emitter.onError(Throwable())
            }
        }
    }

    override suspend fun getProducts(): List<ProductEntity> {
        // Collect the product ids of all available packages of every offering
        val productIds = getOfferings().all.values.flatMap { offering ->
            offering.availablePackages.map { it.product.purchasingData.productId }
        }
        // Fetch products from RevenueCat
        return getStoreProducts(productIds).map {
            // Map to domain entity objects using mapper
            subscriptionProductMapper.mapFrom(it)
        }
    }

    override suspend fun refreshEntitlements(session: UserSessionEntity, profile: ProfileEntity): Boolean {
        // The fetch operations require syncing with RevenueCat - handled within this purchases function
        getEntitlements(session).firstOrNull { it.subscriptionType == SubscriptionType.Premium }?.let { entitlement ->
            saveEntitlementInfo(entitlement.isActive, entitlement.subscriptionType, entitlement.startDate)
            StorytellerUserTagger.tagUser(profile)
            return true
        }
        return false
    }

    /**
     * Suspension function wrapper for the RevenueCat sync purchases request.
     */
    override suspend fun syncPurchases(onComplete: () -> Unit, onFailure: () -> Unit) {
        Purchases.sharedInstance.syncPurchases(object : SyncPurchasesCallback {
            override fun onSuccess(customerInfo: CustomerInfo) {
                onComplete()
            }

            override fun onError(error: PurchasesError) {
                onFailure()
            }
        })
    }

    override fun observeHasSubscriptions() = userRepository.observeHasSubscriptions()

    override fun getSubscriptionType() = userRepository.getSubscriptionType()

    override fun getSubscriptionStartDate() = userRepository.getSubscriptionStartDate()

    // Purchase validation is not implemented; always reports success
    suspend fun validatePurchase(productId: String, receipt: String, productType: ProductType): Single<Outcome<*>> {
        return Single.just<Outcome<*>>(Success(true))
    }

    // Helper function
    private fun saveEntitlementInfo(active: Boolean, subscriptionType: SubscriptionType, startDate: DateTime): Completable {
        return userRepository.setHasSubscriptions(active)
                .andThen(userRepository.setSubscriptionType(subscriptionType))
                .andThen(userRepository.setSubscriptionStartDate(startDate))
    }

    // Helper functions
    private suspend fun getOfferings() = suspendCoroutine<Offerings> { cont ->
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onError(error: PurchasesError) {
                cont.resumeWithException(Throwable(error.underlyingErrorMessage))
            }

            override fun onReceived(offerings: Offerings) {
                cont.resume(offerings)
            }
        })
    }
    private suspend fun getStoreProducts(productIds: List<String>) = suspendCoroutine<List<StoreProduct>> { cont ->
        Purchases.sharedInstance.getProducts(productIds, object : GetStoreProductsCallback {
            override fun onError(error: PurchasesError) {
                cont.resumeWithException(Throwable(error.underlyingErrorMessage))
            }

            override fun onReceived(storeProducts: List<StoreProduct>) {
                cont.resume(storeProducts)
            }
        })
    }
}
