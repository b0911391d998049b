package com.pl.barcelona.onboarding

import kotlinx.coroutines.CoroutineScope

class GoogleWebLoginEffectHandler(private val onSuccess: (String) -> Unit) :
        (CoroutineScope, GoogleWebLoginEffect) -> Unit {

  override fun invoke(scope: CoroutineScope, effect: GoogleWebLoginEffect) {
    // Every GoogleWebLoginEffect matches, so each forwards its authCode to onSuccess.
    when (effect) {
      is GoogleWebLoginEffect -> onSuccess(effect.authCode)
    }
  }
}
