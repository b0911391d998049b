/*
 * Value type for the subscription name, price, billing period and optional caption shown on
 * membership cards. Equality, hashing and text are written out by hand, and two instances are
 * equal when all four fields are equal. caption may be null on either side.
 */
package com.pl.barcelona.store.components

import com.pl.barcelona.domain.subscriptions.BillingPeriod

class MembershipData(
    val subscriptionName: String,
    val subscriptionPrice: String,
    val billingPeriod: BillingPeriod,
    val caption: String?,
) {
    /**
     * Checks identity first, then each field in declaration order, and returns false at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MembershipData) return false
        if (subscriptionName != other.subscriptionName) return false
        if (subscriptionPrice != other.subscriptionPrice) return false
        if (billingPeriod != other.billingPeriod) return false
        if (caption != other.caption) return false
        return true
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme, so equal objects always hash
     * equally; a null caption contributes 0.
     */
    override fun hashCode(): Int {
        var result = subscriptionName.hashCode()
        result = 31 * result + subscriptionPrice.hashCode()
        result = 31 * result + billingPeriod.hashCode()
        // The discount slot is always null and contributes 0.
        result = 31 * result
        result = 31 * result + (caption?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints discount=null as a fixed entry between billingPeriod and caption, matching the empty
     * slot in hashCode.
     */
    override fun toString(): String =
        "MembershipData(subscriptionName=$subscriptionName, subscriptionPrice=$subscriptionPrice, " +
            "billingPeriod=$billingPeriod, discount=null, caption=$caption)"
}
