/*
 * Pairs a subscription product's name with its product id, both non-null.
 */
package com.pl.barcelona.domain.subscriptions

data class SubscriptionProduct(
    val nameProduct: String,
    val productId: String
)
