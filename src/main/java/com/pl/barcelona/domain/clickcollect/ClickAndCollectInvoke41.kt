package com.pl.barcelona.domain.clickcollect

import api.response.Outcome
import api.response.Success

object ClickAndCollectInvoke41 : (Outcome<*>) -> Boolean {
  /**
   * Guards ClickAndCollectInvoke42, whose unchecked cast to Success needs this filter.
   */
  override fun invoke(p: Outcome<*>): Boolean = p is Success<*>
}
