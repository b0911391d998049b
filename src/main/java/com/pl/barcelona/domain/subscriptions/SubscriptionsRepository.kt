package com.pl.barcelona.domain.subscriptions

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
}
