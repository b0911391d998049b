package com.pl.barcelona.onboarding

import com.pl.barcelona.core.base.SsoFlowMarker

/**
 * The Google web login's page-load events.
 */
sealed class BracketData : SsoFlowMarker
