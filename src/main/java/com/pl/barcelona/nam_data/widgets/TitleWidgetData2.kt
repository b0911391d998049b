/*
 * Wraps a CMS widget definition as a title widget, building TitleWidgetParams in init. The
 * collection id can get a language suffix there. The display flags are read through getters on
 * params. withGlideSource builds a new instance from the same definition, so init runs again and
 * resolves the locale again.
 */
package com.pl.barcelona.nam_data.widgets

import com.pl.library.cms.content.domain.entity.WidgetState
import com.pl.barcelona.nam_domain.NamParamKey
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.WidgetEntity
import api.response.LocaleResolver
import display.DisplayConditions

data class TitleWidgetData2 internal constructor(
    private val coreData: NamWidgetEntity,
    val data: WidgetState,
) : WidgetEntity(), DisplayConditions {

    /**
     * Assigned exactly once, at the end of init, after the collection id has been finalised.
     */
    internal val params: TitleWidgetParams

    init {
        val title = coreData.properties[NamParamKey.Title.id] as String? ?: ""
        // Declared var because the localisation step may append a suffix.
        var collectionId = coreData.properties[NamParamKey.CollectionId.id] as String? ?: ""
        val displayForLoggedOut = (coreData.properties[NamParamKey.DisplayForLoggedOut.id] as String?)?.toBoolean() ?: false
        val displayForFreemium = (coreData.properties[NamParamKey.DisplayForFreemium.id] as String?)?.toBoolean() ?: false
        val displayForPremium = (coreData.properties[NamParamKey.DisplayForPremium.id] as String?)?.toBoolean() ?: false
        val displayForSocios = (coreData.properties[NamParamKey.DisplayForSocios.id] as String?)?.toBoolean() ?: false
        val localizeCollectionId = (coreData.properties[NamParamKey.LocalizeCollection.id] as String?)?.toBoolean() ?: false
        // Example: collectionId "news" with locale language "es" becomes "news-es". A missing id
        // gives "-es". The locale is read only when the object is built, so a later locale change
        // shows up only in a new instance.
        if (localizeCollectionId) {
            val language = LocaleResolver.resolveLocale().language
            collectionId = "$collectionId-$language"
        }

        params = TitleWidgetParams(
            title = title,
            collectionId = collectionId,
            localizeCollection = localizeCollectionId,
            displayForLoggedOut = displayForLoggedOut,
            displayForFreemium = displayForFreemium,
            displayForPremium = displayForPremium,
            displayForSocios = displayForSocios
        )
    }

    /**
     * Getters read params on each access; the result always equals the values fixed in init.
     */
    override val isDisplayForLoggedOut: Boolean
        get() = params.displayForLoggedOut
    override val isDisplayForSocios: Boolean
        get() = params.displayForSocios
    override val isDisplayForFreemium: Boolean
        get() = params.displayForFreemium
    override val isDisplayForPremium: Boolean
        get() = params.displayForPremium

    override fun getDefinition(): NamWidgetEntity = coreData
    override fun getGlideSource(): WidgetState = data

    override fun withGlideSource(glideSource: WidgetState): WidgetEntity = TitleWidgetData2(coreData, glideSource)

}
