/*
 * Wraps a nullable click callback as a plain function; invoking it requires the callback to be
 * non-null.
 */
package com.pl.barcelona.matches.standings

internal class BaseMatchBoxClick(private val onBoxClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() = onBoxClick!!()
}
