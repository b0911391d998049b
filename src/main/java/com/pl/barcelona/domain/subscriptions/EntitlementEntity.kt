/*
 * Describes an entitlement's product, store, subscription type and active flag; only endDate may
 * be null.
 */
package com.pl.barcelona.domain.subscriptions

import org.joda.time.DateTime

data class EntitlementEntity(
    val entitlementId: String,
    val productId: String,
    val isActive: Boolean,
    val subscriptionType: SubscriptionType,
    val store: String,
    val startDate: DateTime,
    val endDate: DateTime?
)
