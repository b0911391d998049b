package com.pl.barcelona.domain.clickcollect

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts a Kotlin function to RxJava's Consumer, Function and Predicate interfaces.
 */
class RxLambdaWrapper(
  private val lambdaKind: Int,
  private val lambda: (Any?) -> Any?
) : Consumer<Any?>, Function<Any, Any?>, Predicate<Any> {
  /**
   * The lambda's result is discarded.
   */
  override fun accept(t: Any?) {
    lambda(t)
  }

  override fun apply(t: Any): Any? = when (lambdaKind) {
    else -> lambda(t)
  }

  /**
   * The lambda must return a Boolean here; null or any other type throws.
   */
  override fun test(t: Any): Boolean = lambda(t) as Boolean
}
