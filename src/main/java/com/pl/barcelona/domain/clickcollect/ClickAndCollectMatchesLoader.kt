/*
 * Builds a request for the club's live and upcoming matches and returns the repository result as
 * an Observable, or an empty Observable when the input is false.
 */
package com.pl.barcelona.domain.clickcollect

import com.pl.barcelona.domain.extensions.ioToMainFlowable
import io.reactivex.Observable
import app.model.MatchEntity
import app.model.MatchLiveState
import app.model.MatchUpcoming as MatchPendingState
import app.model.MatchesRequestEntity
import org.joda.time.DateTime
import api.response.Outcome
import api.response.MatchSorting as SortOrder

internal class ClickAndCollectMatchesLoader(
  private val useCase: ShouldShowClickAndCollectUseCase
) : (Boolean) -> Observable<Outcome<List<MatchEntity>>> {
  /**
   * false yields Observable.empty(), which completes without emitting, so nothing downstream runs.
   */
  override fun invoke(p: Boolean): Observable<Outcome<List<MatchEntity>>> = when {
    // Only page 1 is fetched for a window of one day either side of now, about 48 hours; ascending
    // sorting puts the earliest kickoff first in the list.
    p -> useCase.configRepository.let { configRepository ->
      useCase.storeRepository.let { storeRepository ->
        MatchesRequestEntity(
          page = 1,
          startDate = DateTime.now().minusDays(1),
          endDate = DateTime.now().plusDays(1),
          sorting = SortOrder.Ascending,
          matchStates = listOf(MatchLiveState, MatchPendingState),
          comps = storeRepository.getAllCompetitionsDefaultValue(),
          teamId = storeRepository.getBarcelonaClubId()
        ).let { request ->
          configRepository.matchRepository
              .getMatches(request)
              .ioToMainFlowable(configRepository.schedulerProvider)
              .toObservable()
        }
      }
    }
    else -> Observable.empty()
  }
}
