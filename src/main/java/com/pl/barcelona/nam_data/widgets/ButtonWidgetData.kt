/*
 * Wraps a CMS widget definition as a button widget. At construction it reads a title, a link and a
 * display flag for each tier from the definition's properties into ButtonWidgetParams. hasButtons
 * and the DisplayConditions overrides are computed once, from params. withGlideSource pairs the
 * same definition with a new WidgetState, which parses the properties again.
 */
package com.pl.barcelona.nam_data.widgets

import com.pl.library.cms.content.domain.entity.WidgetState
import com.pl.barcelona.nam_domain.NamParamKey
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.WidgetEntity
import display.DisplayConditions

/**
 * copy keeps the internal visibility of the constructor.
 */
@ConsistentCopyVisibility
data class ButtonWidgetData internal constructor(
    private val coreData: NamWidgetEntity,
    val data: WidgetState,
) : WidgetEntity(), DisplayConditions {

    /**
     * Every text defaults to an empty string, so hasButtons can call isNotBlank without null
     * checks. Unlike the benefit widget, the logged-out flag here comes from the properties.
     */
    internal val params = ButtonWidgetParams(
        freemiumButtonTitle = coreData.properties[NamParamKey.FreemiumButtonTitle.id] as String? ?: "",
        freemiumButtonLink = coreData.properties[NamParamKey.FreemiumButtonLink.id] as String? ?: "",
        premiumButtonTitle = coreData.properties[NamParamKey.PremiumButtonTitle.id] as String? ?: "",
        premiumButtonLink = coreData.properties[NamParamKey.PremiumButtonLink.id] as String? ?: "",
        socioButtonTitle = coreData.properties[NamParamKey.SocioButtonTitle.id] as String? ?: "",
        socioButtonLink = coreData.properties[NamParamKey.SocioButtonLink.id] as String? ?: "",
        displayForFreemium = (coreData.properties[NamParamKey.DisplayForFreemium.id] as String?)?.toBoolean() ?: false,
        displayForPremium = (coreData.properties[NamParamKey.DisplayForPremium.id] as String?)?.toBoolean() ?: false,
        displayForSocios = (coreData.properties[NamParamKey.DisplayForSocios.id] as String?)?.toBoolean() ?: false,
        displayForLoggedOut = (coreData.properties[NamParamKey.DisplayForLoggedOut.id] as String?)?.toBoolean() ?: false,
    )

    /**
     * && binds tighter than ||, so this is true when premium or freemium has both a title and a
     * link. The socio fields are ignored. Example: a premium title "Join" with a blank premium
     * link, plus a freemium title and link, gives true.
     */
    val hasButtons = params.premiumButtonTitle.isNotBlank() && params.premiumButtonLink.isNotBlank() ||
        params.freemiumButtonTitle.isNotBlank() && params.freemiumButtonLink.isNotBlank()

    override val isDisplayForLoggedOut = params.displayForLoggedOut
    override val isDisplayForFreemium = params.displayForFreemium
    override val isDisplayForPremium = params.displayForPremium
    override val isDisplayForSocios = params.displayForSocios

    override fun getDefinition(): NamWidgetEntity = coreData
    override fun getGlideSource(): WidgetState = data
    override fun withGlideSource(glideSource: WidgetState): WidgetEntity = ButtonWidgetData(coreData, glideSource)
}
