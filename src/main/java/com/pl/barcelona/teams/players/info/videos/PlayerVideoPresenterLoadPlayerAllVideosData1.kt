/*
 * Merges one fetched page into the presenter: it stores the page, clears the videos on page 0,
 * appends the new content and returns it.
 */
package com.pl.barcelona.teams.players.info.videos

import com.drametor.entities.ContentList

class PlayerVideoPresenterLoadPlayerAllVideosData1(private val receiver: PlayerVideoPresenter) : Function1<ContentList, ArrayList<*>> {
    override operator fun invoke(it: ContentList) = with(it.pageInfo) {
        receiver.page = page
        // True only on the last page. With numPages 3, page 2 gives true.
        receiver.loading = (numPages == page + 1)
        if (page == 0) receiver.videos.clear()
        receiver.videos.addAll(it.content)
        it.content
    }
}
