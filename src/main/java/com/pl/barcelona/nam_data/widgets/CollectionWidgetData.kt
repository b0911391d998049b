/*
 * Pairs a widget definition with its current state and, once per instance, parses the definition's
 * string properties into a CollectionWidgetParams that names one collection by id. The parse
 * matches the categories widget except that it keeps a single collection id and has no
 * localization. The display-for flags it produces back the audience checks below.
 */
package com.pl.barcelona.nam_data.widgets

import audience.AudienceVisibility
import com.pl.library.cms.content.domain.entity.WidgetState
import com.pl.barcelona.nam_domain.NamParamKey
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.WidgetEntity

data class CollectionWidgetData(
    val coreData: NamWidgetEntity,
    val data: WidgetState
) : WidgetEntity(), AudienceVisibility {

    override fun getDefinition(): NamWidgetEntity = coreData

    override fun getGlideSource(): WidgetState = data

    override fun displayForLoggedOut() = params.displayForLoggedOut

    override fun displayForSocios() = params.displayForSocios

    override fun displayForFreemium() = params.displayForFreemium

    override fun displayForPremium() = params.displayForPremium

    /**
     * Keeps coreData and swaps only the state, so the new copy reparses identical params.
     */
    override fun withGlideSource(widgetData: WidgetState) =
        CollectionWidgetData(coreData, widgetData)

    override fun toString(): String = "Data(coreData=$coreData, data=$data)"

    val params = with(coreData.properties) {
        val title: String = this[NamParamKey.Title.id] ?: ""
        val widgetTitle: String = this[NamParamKey.WidgetTitle.id] ?: ""
        val collectionId: String = this[NamParamKey.CollectionId.id] ?: ""
        // toBoolean is true only for "true" in any letter case, so values such as "1" or "yes"
        // read as false.
        val isFeatured: Boolean = this[NamParamKey.IsFeaturedItem.id]?.toBoolean() ?: false
        var displayAsGrid: Boolean = this[NamParamKey.DisplayAsGrid.id]?.toBoolean() ?: false
        var useRoundCells: Boolean = this[NamParamKey.UseRoundCells.id]?.toBoolean() ?: false
        val displayMoreButton: Boolean = this[NamParamKey.DisplayMoreButton.id]?.toBoolean() ?: false
        val itemNumber: String? = this[NamParamKey.NumberOfItems.id]

        // An absent count gives 0, while a non-numeric one makes toInt throw NumberFormatException
        // while the object is built.
        var numberOfItems = itemNumber?.toInt() ?: 0

        val displayForLoggedOut = this[NamParamKey.DisplayForLoggedOut.id]?.toBoolean() ?: false
        val displayForFreemium = this[NamParamKey.DisplayForFreemium.id]?.toBoolean() ?: false
        val displayForPremium = this[NamParamKey.DisplayForPremium.id]?.toBoolean() ?: false
        val displayForSocios = this[NamParamKey.DisplayForSocios.id]?.toBoolean() ?: false

        // Featured wins first with 1, and a zero count then becomes 4 for grids or Int.MAX_VALUE
        // for no limit. For example, "0" with DisplayAsGrid "false" gives Int.MAX_VALUE.
        numberOfItems = when {
            isFeatured -> 1
            numberOfItems == 0 && displayAsGrid -> 4
            numberOfItems == 0 -> Int.MAX_VALUE
            else -> numberOfItems
        }

        // override to false for featured
        if (isFeatured) {
            // This runs after the count is fixed, which changes nothing there because the featured
            // branch never consults displayAsGrid.
            displayAsGrid = false
            useRoundCells = false
        }

        CollectionWidgetParams(
            title,
            widgetTitle,
            collectionId,
            isFeatured,
            displayAsGrid,
            useRoundCells,
            displayMoreButton,
            numberOfItems,
            displayForLoggedOut,
            displayForFreemium,
            displayForPremium,
            displayForSocios
        )
    }
}
