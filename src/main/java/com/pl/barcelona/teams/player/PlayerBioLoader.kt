/*
 * Adds to existing player view data the first bio, and its headshot, tagged with the view's player
 * id, and blocks the calling thread until the bio request emits.
 */
package com.pl.barcelona.teams.player

import com.drametor.entities.ContentList
import com.drametor.entities.content.bio.BioItem

internal class PlayerBioLoader(private val owner: PlayerPresenter) : Function1<PlayerViewData, PlayerViewData> {
    override fun invoke(playerViewData: PlayerViewData): PlayerViewData {
        val references = "FOOTBALL_PERSON:" + owner.getView()?.getPlayerId()
        val bios = owner.bioRepository.getBios(0, 1, null, references)
        // Adds the first bio found and its headshot to the player's data
        val withBio = { list: ContentList<BioItem> ->
            val bio = list.content?.getOrNull(0) ?: BioItem()
            val headshot = list.content?.getOrNull(0)?.headshot
            playerViewData.copy(playerViewData.player, bio, headshot)
        }
        // blockingFirst waits for the first emitted list and throws if the stream completes
        // without one.
        return bios.map(withBio).blockingFirst()
    }
}
