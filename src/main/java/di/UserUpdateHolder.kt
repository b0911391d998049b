package di

/**
 * Keeps the repository it is given; ClipsProvider builds it for id 0.
 */
internal class UserUpdateHolder(
    private val userUpdateRepository: UserUpdateRepository
)
