/*
 * Wraps a widget definition and its state, and reads twelve integer position settings from the
 * definition's properties. There are two for each of four play-off ties and four round-of-16
 * entries. They are parsed at construction, and again on each copy made by withGlideSource,
 * because copy runs the constructor.
 */
package com.pl.barcelona.nam_data.widgets

import com.pl.library.cms.content.domain.entity.WidgetState
import com.pl.barcelona.nam_domain.NamParamKey
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.WidgetEntity

data class PlayOffWidgetData(
    val coreData: NamWidgetEntity,
    val data: WidgetState
) : WidgetEntity() {
    /**
     * A missing property becomes -1, which keeps "unset" distinct from a real position. A present
     * but non-numeric value makes toInt throw, and that fails construction of the whole widget.
     * Arguments are passed by position, so reordering these lines would silently move values
     * between ties.
     */
    val positions = PlayOffPositionParams(
        coreData.properties[NamParamKey.PlayOff1Team1Position.id]?.toInt() ?: -1,
        coreData.properties[NamParamKey.PlayOff1Team2Position.id]?.toInt() ?: -1,
        coreData.properties[NamParamKey.PlayOff2Team1Position.id]?.toInt() ?: -1,
        coreData.properties[NamParamKey.PlayOff2Team2Position.id]?.toInt() ?: -1,
        coreData.properties[NamParamKey.PlayOff3Team1Position.id]?.toInt() ?: -1,
        coreData.properties[NamParamKey.PlayOff3Team2Position.id]?.toInt() ?: -1,
        coreData.properties[NamParamKey.PlayOff4Team1Position.id]?.toInt() ?: -1,
        coreData.properties[NamParamKey.PlayOff4Team2Position.id]?.toInt() ?: -1,
        coreData.properties[NamParamKey.RoundOf161TeamPosition.id]?.toInt() ?: -1,
        coreData.properties[NamParamKey.RoundOf162TeamPosition.id]?.toInt() ?: -1,
        coreData.properties[NamParamKey.RoundOf163TeamPosition.id]?.toInt() ?: -1,
        coreData.properties[NamParamKey.RoundOf164TeamPosition.id]?.toInt() ?: -1
    )

    override fun getDefinition(): NamWidgetEntity = coreData

    override fun getGlideSource(): WidgetState = data

    override fun withGlideSource(newGlideSource: WidgetState): PlayOffWidgetData =
        copy(data = newGlideSource)

    override fun toString(): String = "Data(coreData=$coreData, data=$data)"
}
