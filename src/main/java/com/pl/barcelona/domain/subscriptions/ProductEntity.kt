/*
 * Carries a product's name, price strings, currency code, billing period, SKU and promo text, all
 * non-null.
 */
package com.pl.barcelona.domain.subscriptions

data class ProductEntity(
    val id: String,
    val name: String,
    val priceWithCurrency: String,
    val price: String,
    val currencyCode: String,
    val billingPeriod: BillingPeriod,
    val iapSku: String,
    val promoText: String,
    val equivalent: String
)
