package user

/**
 * Pairs the user repository with the user bus as one dependency.
 */
class UserRepositoryBus(
    val userRepository: UserRepository,
    val userBus: UserBus
)
