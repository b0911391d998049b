/*
 * Holds the auth code that GoogleWebLoginViewModel emits as an effect.
 */
package com.pl.barcelona.onboarding

import com.pl.barcelona.core.base.SsoStepMarker

data class LoginSuccessAuthCode(
    val authCode: String
) : SsoStepMarker
