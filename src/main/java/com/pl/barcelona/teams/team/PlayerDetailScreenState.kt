/*
 * Immutable state of the player detail screen: loading and error, the player's view data, honours
 * grouped under string keys, and whether the in-action section is shown.
 */
package com.pl.barcelona.teams.team

import api.response.ErrorState
import com.pl.barcelona.core.base.SsoEventMarker
import com.pl.barcelona.teams.player.PlayerViewData
import com.drametor.entities.content.bio.Honour

data class PlayerDetailScreenState(
        val isLoading: Boolean,
        val error: ErrorState?,
        val playerViewData: PlayerViewData?,
        val playerHonours: Map<String, List<Honour>>?,
        val displayPlayerInActionSection: Boolean
) : SsoEventMarker
