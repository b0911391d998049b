/*
 * Wraps a CMS widget definition as a benefit widget: its string-keyed properties are read once, at
 * construction, into BenefitWidgetParams, and the display flags are exposed through
 * DisplayConditions. The definition stays private and getDefinition returns it unchanged. The
 * WidgetState travels alongside it. withGlideSource builds a new instance from the same
 * definition, so params are derived again for every new state.
 */
package com.pl.barcelona.nam_data.widgets

import com.pl.library.cms.content.domain.entity.WidgetState
import com.pl.barcelona.nam_domain.NamParamKey
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.WidgetEntity
import display.DisplayConditions

/**
 * The generated copy gets the internal visibility of the constructor, so code outside the module
 * cannot create instances through copy.
 */
@ConsistentCopyVisibility
data class BenefitWidgetData internal constructor(
    private val coreData: NamWidgetEntity,
    val data: WidgetState,
) : WidgetEntity(), DisplayConditions {

    /**
     * Each value is cast with `as String?`, so a missing key gives null, but a present non-string
     * value throws ClassCastException. Title, subtitle and photoRef default to an empty string,
     * while the other texts stay null. A flag is true only for the text "true" in any letter case;
     * "yes", "1" or a missing key give false.
     */
    internal val params = BenefitWidgetParams(
        title = coreData.properties[NamParamKey.BenefitTitle.id] as String? ?: "",
        subtitle = coreData.properties[NamParamKey.BenefitSubtitle.id] as String? ?: "",
        photoRef = coreData.properties[NamParamKey.BenefitPhotoReference.id] as String? ?: "",
        freemiumInfoTitle = coreData.properties[NamParamKey.FreemiumInfoTitle.id] as String?,
        freemiumInfoDescription = coreData.properties[NamParamKey.FreemiumDescription.id] as String?,
        premiumInfoTitle = coreData.properties[NamParamKey.PremiumInfoTitle.id] as String?,
        premiumInfoDescription = coreData.properties[NamParamKey.PremiumDescription.id] as String?,
        premiumDiscountCode = coreData.properties[NamParamKey.PremiumDiscountCode.id] as String?,
        premiumButtonTitle = coreData.properties[NamParamKey.PremiumButtonTitle.id] as String?,
        premiumButtonLink = coreData.properties[NamParamKey.PremiumButtonLink.id] as String?,
        socioInfoTitle = coreData.properties[NamParamKey.SocioInfoTitle.id] as String?,
        socioInfoDescription = coreData.properties[NamParamKey.SocioDescription.id] as String?,
        socioDiscountCode = coreData.properties[NamParamKey.SocioDiscountCode.id] as String?,
        socioButtonTitle = coreData.properties[NamParamKey.SocioButtonTitle.id] as String?,
        socioButtonLink = coreData.properties[NamParamKey.SocioButtonLink.id] as String?,
        displayForFreemium = (coreData.properties[NamParamKey.DisplayForFreemium.id] as String?)?.toBoolean() ?: false,
        displayForPremium = (coreData.properties[NamParamKey.DisplayForPremium.id] as String?)?.toBoolean() ?: false,
        displayForSocios = (coreData.properties[NamParamKey.DisplayForSocios.id] as String?)?.toBoolean() ?: false,
    ).let { original ->
        // Info titles fall back to the main title when not set
        original.copy(
            freemiumInfoTitle = original.freemiumInfoTitle ?: original.title,
            premiumInfoTitle = original.premiumInfoTitle ?: original.title,
            socioInfoTitle = original.socioInfoTitle ?: original.title
        )
    }

    /**
     * Hard-coded, so logged-out users never get this widget whatever the properties hold.
     */
    override val isDisplayForLoggedOut = false
    override val isDisplayForFreemium = params.displayForFreemium
    override val isDisplayForPremium = params.displayForPremium
    override val isDisplayForSocios = params.displayForSocios

    override fun getDefinition(): NamWidgetEntity = coreData
    override fun getGlideSource(): WidgetState = data
    /**
     * Building a new instance reparses the properties instead of copying params.
     */
    override fun withGlideSource(glideSource: WidgetState): WidgetEntity =
        BenefitWidgetData(coreData, glideSource)
}
