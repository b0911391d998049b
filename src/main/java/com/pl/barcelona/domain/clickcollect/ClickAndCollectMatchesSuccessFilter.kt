/*
 * Keeps only Success outcomes, whatever their payload type, dropping every other Outcome.
 */
package com.pl.barcelona.domain.clickcollect

import api.response.Outcome
import api.response.Success

object ClickAndCollectMatchesSuccessFilter : (Outcome<*>) -> Boolean {
  override fun invoke(p: Outcome<*>): Boolean = p is Success<*>
}
