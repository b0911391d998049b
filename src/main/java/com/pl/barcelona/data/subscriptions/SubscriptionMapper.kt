/*
 * Converts a RevenueCat StoreProduct into the domain ProductEntity. It copies the id, title,
 * description, SKU and price fields across, and turns the product's billing period unit into a
 * BillingPeriod through mapBillingPeriod.
 */
package com.pl.barcelona.data.subscriptions

import api.response.Mapper
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.domain.subscriptions.BillingPeriod
import com.pl.barcelona.domain.subscriptions.ProductEntity
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.StoreProduct

class SubscriptionMapper(private val localePreferences: LocaleResolver) : Mapper<StoreProduct, ProductEntity>() {
    override fun mapFrom(from: StoreProduct): ProductEntity {
        return ProductEntity(
            id = from.id,
            name = from.title,
            priceWithCurrency = from.price.formatted,
            price = (from.price.amountMicros / 1000000).toString(), // The price in millionths of a unit or cent eg. 2390000 is €2.39
            currencyCode = from.price.currencyCode,
            billingPeriod = mapBillingPeriod(from.period?.unit),
            iapSku = from.sku,
            promoText = from.description,
            ""
        )
    }

    /**
     * A weekly period, the UNKNOWN unit and a null unit all become BillingPeriod.None, so only
     * month, year and day keep a distinct value. mapFrom passes null when the product has no
     * period.
     */
    private fun mapBillingPeriod(unit: Period.Unit?): BillingPeriod {
        return when (unit) {
            Period.Unit.MONTH -> BillingPeriod.Monthly
            Period.Unit.YEAR -> BillingPeriod.Yearly
            Period.Unit.UNKNOWN -> BillingPeriod.None
            Period.Unit.DAY -> BillingPeriod.Daily
            Period.Unit.WEEK -> BillingPeriod.None
            null -> BillingPeriod.None
        }
    }
}
