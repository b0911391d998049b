/*
 * Binds one Legged item to a click handler as a no-argument function that passes the item on.
 */
package com.pl.barcelona.matches.standings

internal class TwoLeggedUpcomingMatchClick(
  private val onBoxClick: (Legged) -> Unit,
  private val data: Legged,
) : Function0<Unit> {
  override fun invoke() {
    onBoxClick(data)
  }
}
