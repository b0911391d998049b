/*
 * Wraps a widget definition and its state, and reads four texts and a greeting flag from the
 * definition's properties into SocioTextParams at construction. withGlideSource copies with new
 * state, and the copy rebuilds params from the same definition.
 */
package com.pl.barcelona.nam_data.widgets

import com.pl.library.cms.content.domain.entity.WidgetState
import com.pl.barcelona.nam_domain.NamParamKey
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.pl.library.cms.content.domain.entity.WidgetEntity

data class SocioTextWidgetData(
    val coreData: NamWidgetEntity,
    val data: WidgetState
) : WidgetEntity() {
    /**
     * Missing texts become empty strings. The greeting flag uses the nullable toBoolean, so a
     * missing value gives false and only a case-insensitive "true" gives true.
     */
    val params: SocioTextParams = SocioTextParams(
        coreData.properties[NamParamKey.SocioText.id] ?: "",
        coreData.properties[NamParamKey.PremiumText.id] ?: "",
        coreData.properties[NamParamKey.FreemiumText.id] ?: "",
        coreData.properties[NamParamKey.LoggedOutText.id] ?: "",
        coreData.properties[NamParamKey.DisplayGreeting.id].toBoolean()
    )

    override fun getDefinition(): NamWidgetEntity = coreData

    override fun getGlideSource(): WidgetState = data

    override fun withGlideSource(newGlideSource: WidgetState): SocioTextWidgetData =
        copy(data = newGlideSource)

    override fun toString(): String = "Data(coreData=$coreData, data=$data)"
}
