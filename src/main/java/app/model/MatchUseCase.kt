/*
 * Fetches one match through MatchRepository.getMatch(id, false) and applies the provider's
 * schedulers with the applySchedulers extension.
 */
package app.model

import api.response.SchedulerProvider
import com.pl.barcelona.domain.extensions.applySchedulers

class MatchUseCase(
    val matchRepository: MatchRepository,
    val schedulerProvider: SchedulerProvider
) {

    fun matchFlow(id: Long) = matchRepository.getMatch(id, false).applySchedulers(schedulerProvider)
}
