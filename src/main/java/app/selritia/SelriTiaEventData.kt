/*
 * Carries an event's two optional players and two optional teams, plus nullable isBarca and
 * isHomeEvent flags.
 */
package app.selritia

import com.drametor.entities.footballdata.common.Player
import com.drametor.entities.footballdata.common.Team

data class SelriTiaEventData(
    val player1: Player?,
    val player2: Player?,
    val team1: Team?,
    val team2: Team?,
    val isBarca: Boolean?,
    val isHomeEvent: Boolean?
)
