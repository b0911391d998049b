package user

/**
 * Holds the access, refresh and ID tokens together as one value.
 */
data class TokenEntity(
    val accessToken: String,
    val refreshToken: String,
    val idToken: String
)
