/*
 * Fetches a competition's seasons from the football data service and exposes them as a Flowable of
 * outcomes. The response's content list is mapped to entities and wrapped in a Success. Any error,
 * including a missing-id exception thrown by the mapper inside map, is converted to a failure
 * outcome by the error mapper.
 */
package com.pl.barcelona.data.season

import com.pl.barcelona.data.common.ThrowableErrorMapper
import com.pl.barcelona.data.match.FootballDataService
import com.pl.barcelona.domain.extensions.toFailure
import api.response.Outcome
import api.response.Success
import app.season.SeasonEntity

class SeasonRepositoryImpl(
    private val footballDataService: FootballDataService,
    private val seasonsResponseEntityMapper: SeasonMapper,
    private val errorMapper: ThrowableErrorMapper
) {

    /**
     * The competition id is narrowed with toInt, so values beyond Int range wrap around.
     */
    fun getSeasons(
        compId: Long,
        social: Boolean
    ) =
        footballDataService.getCompSeasons(
            competition = compId.toInt()
        )
            .map<Outcome<List<SeasonEntity>>> {
                Success(
                    seasonsResponseEntityMapper.mapFromList(
                        it.content.orEmpty()
                    )
                )
            }
            // Errors are turned into a failure outcome instead of being propagated
            .onErrorReturn { errorMapper.mapFrom(it).toFailure() }
            .toFlowable()
}
