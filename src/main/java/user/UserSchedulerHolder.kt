package user

import api.response.SchedulerProvider

/**
 * Pairs the user repository with a scheduler provider as one dependency.
 */
class UserSchedulerHolder(
    val userRepository: UserRepository,
    val schedulerProvider: SchedulerProvider
)
