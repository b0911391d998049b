/*
 * Wraps a widget definition and its state, and parses the title, the kickoff display hours and the
 * background flag into TitleParams at construction. LiveMatchTakeOverNamWidget creates instances
 * with default state, and withGlideSource copies with new state, which rebuilds params from the
 * same definition.
 */
package com.pl.barcelona.nam_data.widgets

import com.pl.library.cms.content.domain.entity.WidgetState
import com.pl.barcelona.nam_domain.NamParamKey
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.WidgetEntity

data class TitleWidgetData(
    val coreData: NamWidgetEntity,
    val data: WidgetState
) : WidgetEntity() {
    /**
     * Missing hours default to 0, which gives an empty live window, and a non-numeric value makes
     * toLong throw. The background flag defaults to true when absent, but any present value other
     * than a case-insensitive "true" gives false.
     */
    val params: TitleParams = TitleParams(
        coreData.properties[NamParamKey.Title.id] ?: "",
        coreData.properties[NamParamKey.DisplayHoursBeforeKickOff.id]?.toLong() ?: 0,
        coreData.properties[NamParamKey.DisplayHoursAfterKickOff.id]?.toLong() ?: 0,
        coreData.properties[NamParamKey.UseBlaugranaBackground.id]?.toBoolean() ?: true
    )

    override fun getDefinition(): NamWidgetEntity = coreData

    override fun getGlideSource(): WidgetState = data

    override fun withGlideSource(newGlideSource: WidgetState): TitleWidgetData =
        copy(data = newGlideSource)

    override fun toString(): String = "Data(coreData=$coreData, data=$data)"
}
