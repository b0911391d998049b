/*
 * Binds one Single item to a click handler as a no-argument function that passes the item on.
 */
package com.pl.barcelona.matches.standings

internal class SingleLegCompletedMatchClick(
  private val onBoxClick: (Single) -> Unit,
  private val data: Single,
) : Function0<Unit> {
  override fun invoke() {
    onBoxClick(data)
  }
}
