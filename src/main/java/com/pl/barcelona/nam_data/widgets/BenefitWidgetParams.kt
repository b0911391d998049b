/*
 * Holds the parsed benefit widget fields: a title, description, discount code and button for each
 * tier, plus one display flag per tier.
 */
package com.pl.barcelona.nam_data.widgets


/**
 * When BenefitWidgetData builds it, subtitle and the info titles are never null, even though they
 * are typed nullable.
 */
internal data class BenefitWidgetParams(
    val title: String,
    val subtitle: String?,
    val photoRef: String,
    val freemiumInfoTitle: String?,
    val freemiumInfoDescription: String?,
    val premiumInfoTitle: String?,
    val premiumInfoDescription: String?,
    val premiumDiscountCode: String?,
    val premiumButtonTitle: String?,
    val premiumButtonLink: String?,
    val socioInfoTitle: String?,
    val socioInfoDescription: String?,
    val socioDiscountCode: String?,
    val socioButtonTitle: String?,
    val socioButtonLink: String?,
    val displayForFreemium: Boolean,
    val displayForPremium: Boolean,
    val displayForSocios: Boolean,
)
