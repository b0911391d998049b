/*
 * Holds a match repository and a scheduler provider; it declares no methods.
 */
package app.model

import api.response.SchedulerProvider

class MatchesUseCase(
    private val matchesRepository: MatchRepository,
    private val schedulerProvider: SchedulerProvider
)
