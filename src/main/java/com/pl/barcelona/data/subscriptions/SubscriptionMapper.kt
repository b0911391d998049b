package com.pl.barcelona.data.subscriptions

import api.response.Mapper
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.domain.subscriptions.BillingPeriod
import com.pl.barcelona.domain.subscriptions.ProductEntity
import com.pl.barcelona.domain.subscriptions.SubscriptionTier
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.StoreProduct

class SubscriptionMapper(private val localePreferences: LocaleResolver) : Mapper<StoreProduct, ProductEntity>() {
    /**
     * Builds the domain product from a store product; a product without a period passes null to
     * mapBillingPeriod.
     */
    override fun mapFrom(from: StoreProduct): ProductEntity {
        return ProductEntity(
            productId = from.id,
            title = from.title,
            price = from.price.formatted,
            priceString = (from.price.amountMicros / 1000000).toString(), // The price in millionths of a unit or cent eg. 2390000 is €2.39
            currency = from.price.currencyCode,
            billingPeriod = mapBillingPeriod(from.period?.unit),
            sku = from.sku,
            localePriceText = from.description,
            ""
        )
    }

    /**
     * Only month, year and day get their own tier; week, unknown, infinite and a missing period
     * all fall back to OTHER.
     */
    private fun mapBillingPeriod(unit: Period.Unit?): BillingPeriod {
        return when (unit) {
            Period.Unit.MONTH -> SubscriptionTier.MONTHLY
            Period.Unit.YEAR -> SubscriptionTier.YEARLY
            Period.Unit.UNKNOWN_UNIT -> SubscriptionTier.OTHER
            Period.Unit.DAY -> SubscriptionTier.DAILY
            Period.Unit.WEEK -> SubscriptionTier.OTHER
            Period.Unit.INFINITE_UNIT -> SubscriptionTier.OTHER
            null -> SubscriptionTier.OTHER
        }
    }
}
