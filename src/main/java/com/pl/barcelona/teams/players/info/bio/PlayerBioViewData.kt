/*
 * Pairs an optional player record with the bio item shown.
 */
package com.pl.barcelona.teams.players.info.bio

import com.drametor.entities.content.bio.BioItem
import com.drametor.entities.footballdata.common.Player

data class PlayerBioViewData(val player: Player?, val playerBio: BioItem)
