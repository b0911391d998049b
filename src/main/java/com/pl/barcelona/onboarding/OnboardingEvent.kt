package com.pl.barcelona.onboarding

import com.pl.barcelona.core.base.SsoFlowMarker

/**
 * What the native SSO flow asks its view model to do: a valid input given, a button tapped, the
 * mail apps found on the device.
 */
abstract class OnboardingEvent : SsoFlowMarker
