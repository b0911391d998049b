package video.preload

/**
 * What a preload reports: PreloadFinished with the cached URI, or PreloadError.
 */
sealed class PreloadItem
