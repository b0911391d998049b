package com.pl.barcelona.teams.player

import com.drametor.entities.content.bio.BioItem
import com.drametor.entities.content.photo.PhotoItem
import com.drametor.entities.footballdata.common.Player

/**
 * The headshot and stats may be null, and the player itself is nullable.
 */
data class PlayerViewData(val player: Player?, val playerBio: BioItem, val headShot: PhotoItem?, val stats: List<PlayerStatViewData>?)
