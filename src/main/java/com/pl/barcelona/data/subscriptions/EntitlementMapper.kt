/*
 * Converts RevenueCat entitlement records into the app's EntitlementEntity, and translates between
 * entitlement identifier strings and SubscriptionType values in both directions. mapFrom uses the
 * string-to-type lookup to fill the entity's subscriptionType.
 */
package com.pl.barcelona.data.subscriptions

import com.pl.barcelona.domain.subscriptions.EntitlementEntity
import com.pl.barcelona.domain.subscriptions.SubscriptionType
import com.revenuecat.purchases.EntitlementInfo
import api.response.Mapper
import org.joda.time.DateTime

class EntitlementMapper : Mapper<EntitlementInfo, EntitlementEntity>() {

    override fun mapFrom(from: EntitlementInfo): EntitlementEntity {
        // A null expirationDate leaves endDate null rather than failing the conversion.
        return EntitlementEntity(
                entitlementId = from.identifier,
                productId = from.productIdentifier,
                isActive = from.isActive,
                subscriptionType = mapEntitlementType(from.identifier),
                store = from.store.name,
                startDate = DateTime(from.latestPurchaseDate),
                endDate = from.expirationDate?.let { DateTime(it) }
        )
    }

    fun mapEntitlementType(type: String?): SubscriptionType {
        val id = type ?: ""
        // Matches the identifier against each type's key first, then its entitlementId; a null or
        // unmatched identifier resolves to Free.
        return SubscriptionType.values().firstOrNull { it.key == id }
                ?: SubscriptionType.values().firstOrNull { it.entitlementId == id } ?: SubscriptionType.Free
    }

    fun mapEntitlementType(subscriptionType: SubscriptionType): String {
        // Reverse lookup: prefers entitlementId and uses key only when entitlementId is blank.
        return if (subscriptionType.entitlementId.isBlank()) subscriptionType.key else subscriptionType.entitlementId
    }
}
