package com.pl.barcelona.onboarding

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function into an RxJava [Consumer].
 */
class Function1Consumer<T>(private val function: (T?) -> Unit) : Consumer<T> {
  /**
   * Null values pass straight through to the wrapped function, which accepts T?.
   */
  override fun accept(t: T?) = function(t)
}
