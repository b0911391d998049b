/*
 * Wraps a retry callback as a function object that calls onRetry when invoked.
 */
package com.pl.barcelona.matches.standings

class BaseErrorRetryClick(
    private val onRetry: () -> Unit,
) : () -> Unit {
    override fun invoke() = onRetry()
}
