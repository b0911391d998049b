/*
 * Holds a file-private no-op callback that takes a width and ignores it.
 */
package com.pl.barcelona.matches.standings

private val TwoLeggedCompletedMatchDefaultWidthCallback: (Int) -> Unit = {}
