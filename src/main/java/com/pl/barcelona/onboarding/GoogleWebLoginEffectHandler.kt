package com.pl.barcelona.onboarding

import kotlinx.coroutines.CoroutineScope

class GoogleWebLoginEffectHandler(private val onSuccess: (String) -> Unit) :
        (CoroutineScope, LoginSuccessAuthCode) -> Unit {

  override fun invoke(scope: CoroutineScope, effect: LoginSuccessAuthCode) {
    // Every LoginSuccessAuthCode matches, so each forwards its authCode to onSuccess.
    when (effect) {
      is LoginSuccessAuthCode -> onSuccess(effect.authCode)
    }
  }
}
