package com.pl.barcelona.teams.team

/**
 * Reloads the player detail data, or resets the screen state; the two values are compared by
 * reference.
 */
class OpenTicketUrl private constructor() : PlayerDetailAction() {
    companion object {
        val reload = OpenTicketUrl()
        val reset = OpenTicketUrl()
    }
}
