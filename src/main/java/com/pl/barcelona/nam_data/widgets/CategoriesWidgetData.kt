/*
 * Wraps a widget definition and its current state, and parses the definition's string properties
 * once, at construction, into a CategoriesWidgetParams. The audience checks read their flags from
 * that result. Missing keys fall back to empty strings or false, the item count is normalised
 * against the featured and grid flags, and featured widgets have grid and round-cell layout turned
 * off. withGlideSource swaps only the state, so each copy reparses the same properties.
 */
package com.pl.barcelona.nam_data.widgets

import audience.AudienceVisibility
import com.pl.library.cms.content.domain.entity.WidgetState
import com.pl.barcelona.nam_domain.NamParamKey
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.WidgetEntity
import api.response.LocaleResolver

data class CategoriesWidgetData(
    val coreData: NamWidgetEntity,
    val data: WidgetState
) : WidgetEntity(), AudienceVisibility {

    override fun getDefinition(): NamWidgetEntity = coreData

    override fun getGlideSource(): WidgetState = data

    override fun displayForLoggedOut() = params.displayForLoggedOut

    override fun displayForSocios() = params.displayForSocios

    override fun displayForFreemium() = params.displayForFreemium

    override fun displayForPremium() = params.displayForPremium

    override fun withGlideSource(widgetData: WidgetState) =
        CategoriesWidgetData(coreData, widgetData)

    /**
     * Prints only the two constructor values under the label Data; params stays out of the output.
     */
    override fun toString(): String = "Data(coreData=$coreData, data=$data)"

    val params = with(coreData.properties) {
        val title: String = this[NamParamKey.Title.id] ?: ""
        val widgetTitle: String = this[NamParamKey.WidgetTitle.id] ?: ""
        val rawCategories: String = this[NamParamKey.Categories.id] ?: ""
        val localizeCategories: Boolean = this[NamParamKey.LocalizeCategories.id]?.toBoolean() ?: false
        val isFeatured: Boolean = this[NamParamKey.IsFeaturedItem.id]?.toBoolean() ?: false
        var displayAsGrid: Boolean = this[NamParamKey.DisplayAsGrid.id]?.toBoolean() ?: false
        var useRoundCells: Boolean = this[NamParamKey.UseRoundCells.id]?.toBoolean() ?: false
        val displayMoreButton: Boolean = this[NamParamKey.DisplayMoreButton.id]?.toBoolean() ?: false
        val rawMaxItems: String? = this[NamParamKey.NumberOfItems.id]

        // An absent NumberOfItems gives 0, while a non-numeric one makes toInt throw
        // NumberFormatException during construction.
        var maxItems = rawMaxItems?.toInt() ?: 0

        val displayForLoggedOut = this[NamParamKey.DisplayForLoggedOut.id]?.toBoolean() ?: false
        val displayForFreemium = this[NamParamKey.DisplayForFreemium.id]?.toBoolean() ?: false
        val displayForPremium = this[NamParamKey.DisplayForPremium.id]?.toBoolean() ?: false
        val displayForSocios = this[NamParamKey.DisplayForSocios.id]?.toBoolean() ?: false

        // Entries are not trimmed, and an absent Categories property yields one empty entry. With
        // localizing on and locale language es, "news,video" becomes ["news-es", "video-es"].
        val categories = rawCategories.split(",")
            .map { category ->
                val suffix = if (localizeCategories) "-${LocaleResolver.resolveLocale().language}" else ""
                category + suffix
            }

        // The first match wins: featured forces 1, and otherwise 0 means 4 for a grid or
        // Int.MAX_VALUE for no cap. For example, an absent count with DisplayAsGrid "true" gives
        // 4, while negative counts pass through unchanged.
        maxItems = when {
            isFeatured -> 1
            maxItems == 0 && displayAsGrid -> 4
            maxItems == 0 -> Int.MAX_VALUE
            else -> maxItems
        }

        // override to false for featured
        if (isFeatured) {
            displayAsGrid = false
            useRoundCells = false
        }

        // Arguments are positional, so their order must match the CategoriesWidgetParams
        // constructor; maxItems lands in numberOfItems.
        CategoriesWidgetParams(
            title,
            widgetTitle,
            categories,
            localizeCategories,
            isFeatured,
            displayAsGrid,
            useRoundCells,
            displayMoreButton,
            maxItems,
            displayForLoggedOut,
            displayForFreemium,
            displayForPremium,
            displayForSocios
        )
    }
}
