package video.preload

/**
 * Whoever asked for preloads; its pending requests are kept and cancelled under it.
 */
interface PreloadListener
