package com.pl.barcelona.domain.subscriptions

/**
 * The kind of store product a purchase is for.
 */
enum class ProductType {
    Subscription,
    InApp
}
