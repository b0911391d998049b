package com.pl.barcelona.domain.subscriptions

/**
 * The user's subscription level. key is the stored name; entitlementId the store's entitlement
 * identifier, blank when no entitlement grants the level.
 */
enum class SubscriptionType(val key: String, val entitlementId: String) {
    Free("free", ""),
    Premium("premium", "premium")
}
