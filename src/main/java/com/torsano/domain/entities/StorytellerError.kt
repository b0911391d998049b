/*
 * A sealed family of exceptions in which each subclass has its own fixed message. Only
 * InvalidDeepLinkError fills details, with the link it was given; the others pass null. Because
 * the class is sealed, a when over it can list every case.
 */
package com.torsano.domain.entities

/**
 * Errors the SDK hands to its callers: thrown, or passed to onError callbacks. Each carries a
 * fixed message; cause is the underlying exception when there is one.
 */
sealed class StorytellerError(
    override val message: String?,
    cause: Throwable?,
    val details: String?,
) : Exception(message, cause) {

    /**
     * ContentNotFoundError takes no cause, so a single object serves every use.
     */
    object ContentNotFoundError : StorytellerError("Content not found", null, null) {
        /**
         * Java serialization calls readResolve, which returns the one instance so that a
         * deserialized copy still equals ContentNotFoundError in == and when checks.
         */
        private fun readResolve(): Any = ContentNotFoundError
    }

    class GenericError(cause: Throwable? = null) :
        StorytellerError("Something went wrong", cause, null)

    class NetworkError(cause: Throwable? = null) :
        StorytellerError("Network error", cause, null)

    class NetworkTimeoutError(cause: Throwable? = null) :
        StorytellerError("Network timeout", cause, null)

    class InvalidAPIKeyError(cause: Throwable? = null) :
        StorytellerError("Invalid API key", cause, null)

    class VideoInitializationError(cause: Throwable? = null) :
        StorytellerError("Video could not be initialized", cause, null)

    /**
     * The link is kept in details, so the message stays fixed.
     */
    class InvalidDeepLinkError(deepLink: String?) :
        StorytellerError("Invalid deep link", null, deepLink)

    class ListDoesNotHaveStoryWithIdError(cause: Throwable? = null) :
        StorytellerError("The list does not have a story with this id", cause, null)

    class OperationNotOnMainThreadError :
        StorytellerError("This operation must be called on the main thread", null, null)

    class SheetIdError :
        StorytellerError("Sheet id is missing", null, null)
}
