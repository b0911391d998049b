/*
 * Loads one player by id from FootballDataService and exposes it as a Flowable.
 */
package com.pl.barcelona.data.repository

import com.pl.barcelona.data.match.FootballDataService

class PlayerRepository(private val footballDataService: FootballDataService) {

    fun getPlayerById(id: Int) = footballDataService.getPlayer(id).toFlowable()
}
