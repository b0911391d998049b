package com.pl.barcelona.domain.subscriptions

/**
 * How often a subscription product is billed; None when the store gives no period.
 */
enum class BillingPeriod {
    Daily,
    Weekly,
    Monthly,
    Quarterly,
    SemiAnnual,
    Yearly,
    None
}
