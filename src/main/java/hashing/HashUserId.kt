package hashing

import java.security.MessageDigest

/**
 * Hashes a user's external ID as SHA-256 in lower-case hex, so that the SDK keeps no plain ID.
 */
fun hashUserId(userId: String): String =
    MessageDigest.getInstance("SHA-256").digest(userId.toByteArray()).joinToString("") { "%02x".format(it) }
