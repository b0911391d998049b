/*
 * Home screen state: a loading flag, an optional error, wrapped widgets that each carry their own
 * visibility, the slider buttons and an optional user profile.
 */
package com.pl.barcelona.nam

import com.pl.barcelona.core.base.SsoEventMarker
import com.pl.barcelona.nam_data.widgets.ButtonWidgetData
import com.pl.library.cms.content.domain.entity.WidgetEntity
import api.response.ErrorState
import user.ProfileEntity

data class FcbHomeNamScreenState(
    val isLoading: Boolean,
    val error: ErrorState?,
    val widgetDataList: List<NamWidgetPresentationWrapper>,
    val sliderButtons: List<ButtonWidgetData>,
    val user: ProfileEntity?
) : SsoEventMarker {

    // Falls back to the given visibility when the widget is not in the list.
    fun isWidgetVisible(widgetData: WidgetEntity, originalVisible: Boolean) =
        widgetDataList.firstOrNull {
            // The match is by uiId and takes the first hit. With duplicate uiIds, only the
            // earliest wrapper counts: wrappers [A visible, A hidden] report A as visible.
            it.data.uiId == widgetData.uiId
        }?.isVisible ?: originalVisible
}
