package com.pl.barcelona.domain.clickcollect

import api.response.Outcome
import api.response.Success

object ClickAndCollectPromoSuccessFilter : (Outcome<*>) -> Boolean {
  /**
   * Guards ClickAndCollectEntityBuilder, whose unchecked cast to Success needs this filter.
   */
  override fun invoke(p: Outcome<*>): Boolean = p is Success<*>
}
