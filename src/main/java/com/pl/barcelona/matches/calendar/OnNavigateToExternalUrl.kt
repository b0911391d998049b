/*
 * Carries a URL to open externally, marked as an SSO step.
 */
package com.pl.barcelona.matches.calendar

import com.pl.barcelona.core.base.SsoStepMarker

data class OnNavigateToExternalUrl(
    val url: String,
) : SsoStepMarker
