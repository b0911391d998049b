package com.pl.barcelona.data.repository

import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.selritia.SelriTiaItem
import com.pl.barcelona.data.selritia.SelriTiaRoot
import com.drametor.entities.ContentList
import com.drametor.entities.content.selritia.SelriTiaOverview
import selritia.SelriTiaService
import io.reactivex.Single

class SelriTiaRepository(private val selriTiaService: SelriTiaService,
                         private val localePreferences: LocaleResolver) {

    companion object {
        private const val FOOTBALL_FIXTURE_REFERENCE = "FOOTBALL_FIXTURE"
    }

    /**
     * This is a shared cursor. getSelriTiaWithId sets it from the first entry, and
     * getSelriTiaAbove moves it to the last item of each page.
     */
    private var lastPosition = 0.0f

    // Remembers the position of the last loaded item so the next page above continues from it
    fun getSelriTiaAbove(selriTiaId: Long): Single<List<SelriTiaItem>> {
        // lastPosition is read when the call is made. A second call made before the first page
        // arrives repeats the same position.
        return selriTiaService.getSelriTiaAbove(selriTiaId, localePreferences.getCurrentLocale(), lastPosition)
                .map { result ->
                    result.lastOrNull()?.let {
                        lastPosition = it.position
                    }
                    result
                }
    }

    /**
     * Uses only the caller's position and never moves the shared cursor.
     */
    fun getSelriTiaBelow(selriTiaId: Long, position: Float): Single<List<SelriTiaItem>> {
        return selriTiaService.getSelriTiaBelow(selriTiaId, localePreferences.getCurrentLocale(), position)
    }

    fun getSelriTiaOverviewForFixtureWithId(id: Int): Single<ContentList<SelriTiaOverview>> {
        // For example, id 42 gives "FOOTBALL_FIXTURE:42".
        return selriTiaService.getSelriTiaList(localePreferences.getCurrentLocale(), "${FOOTBALL_FIXTURE_REFERENCE}:$id")
    }

    fun getSelriTiaWithId(id: Long): Single<SelriTiaRoot> {
        return selriTiaService.getSelriTia(id, localePreferences.getCurrentLocale())
                .map { result ->
                    result.entries?.firstOrNull()?.let {
                        lastPosition = it.position
                    }
                    result
                }
    }
}
