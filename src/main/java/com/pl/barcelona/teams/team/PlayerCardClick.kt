/*
 * Wraps a no-argument callback as a function object that forwards each call.
 */
package com.pl.barcelona.teams.team

internal class PlayerCardClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
