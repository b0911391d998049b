package com.pl.barcelona.domain.subscriptions

import io.reactivex.Observable
import org.joda.time.DateTime
import user.ProfileEntity
import user.UserSessionEntity

/**
 * The store's subscription products and the user's entitlements.
 */
interface SubscriptionsRepository {

    suspend fun getProducts(): List<ProductEntity>

    /**
     * Stores the user's premium entitlement, if any, and tags the user; true when there is one.
     */
    suspend fun refreshEntitlements(userSessionEntity: UserSessionEntity, userProfile: ProfileEntity): Boolean

    suspend fun syncPurchases(onComplete: () -> Unit, onFailure: () -> Unit)

    /** The stored entitlement, as refreshEntitlements saved it. */
    fun observeHasSubscriptions(): Observable<Boolean>

    fun getSubscriptionType(): Observable<SubscriptionType>

    fun getSubscriptionStartDate(): Observable<DateTime>
}
