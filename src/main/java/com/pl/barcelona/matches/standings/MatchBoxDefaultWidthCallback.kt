/*
 * Shared no-op width callback that discards the reported width.
 */
package com.pl.barcelona.matches.standings

private object MatchBoxDefaultWidthCallback : (Int) -> Unit {
    override fun invoke(width: Int) = Unit
}
