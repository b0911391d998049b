package com.pl.barcelona.onboarding

import com.pl.barcelona.core.base.SsoEventMarker

/**
 * The initial state has the Google sign-in page as its url and loading set to false.
 */
data class GoogleLoginState(
    val url: String,
    val loading: Boolean
) : SsoEventMarker
