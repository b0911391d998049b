package user

/**
 * Wraps a user's profile, which may be null.
 */
data class UserEntity(
    val profile: ProfileEntity?
)
