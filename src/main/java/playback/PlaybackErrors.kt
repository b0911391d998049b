package playback

import customviews.ContentState

/** A playback error that ends the clip, such as a bad HTTP status: the clip shows as failed. */
object FatalPlaybackError : ContentState

/** A network playback error: the clip's source is loaded again after a pause. */
object RecoverablePlaybackError : ContentState

/** Any other playback error: it only ends the loading indicator. */
object GenericPlaybackError : ContentState
