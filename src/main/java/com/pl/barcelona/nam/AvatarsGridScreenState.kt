/*
 * Immutable state for an avatar grid: a loading flag, an optional error and the avatars to show.
 */
package com.pl.barcelona.nam

import com.pl.barcelona.core.base.SsoEventMarker
import api.response.ErrorState
import com.pl.barcelona.nam_data.widgets.IconUrlWidgetData

data class AvatarsGridScreenState(
    val isLoading: Boolean,
    val error: ErrorState?,
    val avatars: List<IconUrlWidgetData>
) : SsoEventMarker
