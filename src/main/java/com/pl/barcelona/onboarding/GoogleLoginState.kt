package com.pl.barcelona.onboarding

import com.pl.barcelona.core.base.SsoEventMarker

/**
 * The initial state has an empty url and loading set to false.
 */
data class GoogleLoginState(
    val url: String,
    val loading: Boolean
) : SsoEventMarker
