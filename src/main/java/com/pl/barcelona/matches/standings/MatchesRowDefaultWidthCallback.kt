/*
 * No-op width callback object; passing it means any reported width is ignored.
 */
package com.pl.barcelona.matches.standings

private object MatchesRowDefaultWidthCallback : (Int) -> Unit {
    override fun invoke(width: Int) = Unit
}
