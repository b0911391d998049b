package reactions.domain

import api.response.SchedulerProvider

/**
 * Holds the repository and scheduler provider and declares no behaviour of its own.
 */
class ReactionsController(
    val reactionsRepository: ReactionsRepository,
    val schedulerProvider: SchedulerProvider,
)
