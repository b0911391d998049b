package user

/**
 * Holds the user ID together with the access and ID tokens of one session.
 */
data class UserSessionEntity(val userId: String, val accessToken: String, val idToken: String)
