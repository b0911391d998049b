/*
 * Chooses the first listed match at the store's ground that is live or starts within the hour,
 * returning whether one exists alongside it.
 */
package com.pl.barcelona.domain.clickcollect

import app.model.MatchEntity
import app.model.MatchLiveState
import org.joda.time.DateTime
import api.response.Outcome
import api.response.Success

internal class ClickAndCollectMatchPicker(
  private val useCase: ShouldShowClickAndCollectUseCase
) : (Outcome<List<MatchEntity>>) -> Pair<Boolean, MatchEntity?> {
  override fun invoke(p: Outcome<List<MatchEntity>>): Pair<Boolean, MatchEntity?> = p.let {
    it as Success<List<MatchEntity>>
  }.let {
    // First hit wins, so list order matters: kickoff in 30 minutes gives (true, match), kickoff in
    // 90 minutes and not live is skipped, and no hit gives (false, null).
    it.value.firstOrNull { match ->
      (match.startDate.let { matchDateTime ->
        matchDateTime.isAfterNow && matchDateTime.isBefore(DateTime.now().plusHours(1))
      } || match.matchState is MatchLiveState) && match.ground.id == useCase.storeRepository.getBarcelonaGroundId()
    }.let { firstMatch ->
      (firstMatch != null) to firstMatch
    }
  }
}
