package com.pl.barcelona.nam

import com.pl.barcelona.core.base.SsoEventMarker
import api.response.ErrorState

/**
 * Data class equality compares all three fields, including every avatar.
 */
internal data class AvatarsGridScreenState(
    val isLoading: Boolean,
    val error: ErrorState?,
    val avatars: List<AvatarNamWidget>
) : SsoEventMarker
