/*
 * Wraps a widget definition with its current state and builds the icon URL params from the
 * definition's properties when constructed. withGlideSource swaps only the state through copy,
 * which runs the constructor again and rebuilds params from the same definition.
 */
package com.pl.barcelona.nam_data.widgets

import com.pl.library.cms.content.domain.entity.WidgetState
import com.pl.barcelona.nam_domain.NamParamKey
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.WidgetEntity

data class IconUrlWidgetData(
    val coreData: NamWidgetEntity,
    val data: WidgetState
) : WidgetEntity() {
    /**
     * A missing IconUrl property yields an empty string, never null.
     */
    val params: IconUrlParams = IconUrlParams(
        coreData.properties[NamParamKey.IconUrl.id] ?: ""
    )

    override fun getDefinition(): NamWidgetEntity = coreData

    override fun getGlideSource(): WidgetState = data

    override fun withGlideSource(newGlideSource: WidgetState): IconUrlWidgetData =
        copy(data = newGlideSource)

    override fun toString(): String = "Data(coreData=$coreData, data=$data)"
}
