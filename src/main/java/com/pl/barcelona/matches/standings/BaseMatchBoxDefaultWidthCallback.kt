/*
 * Shared no-op width callback that ignores every reported width.
 */
package com.pl.barcelona.matches.standings

private object BaseMatchBoxDefaultWidthCallback : (Int) -> Unit {
    override fun invoke(width: Int) = Unit
}
