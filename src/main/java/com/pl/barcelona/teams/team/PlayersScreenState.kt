/*
 * Immutable list state: a loading flag, an optional error, and sections mapping titles to players,
 * null until loaded.
 */
package com.pl.barcelona.teams.team

import api.response.ErrorState
import com.pl.barcelona.core.base.SsoEventMarker
import com.drametor.entities.content.bio.BioItem

data class PlayersScreenState(
        val isLoading: Boolean,
        val error: ErrorState? = null,
        val players: Map<String, List<BioItem>>? = null
) : SsoEventMarker
