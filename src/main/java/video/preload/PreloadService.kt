package video.preload

/** Caches the start of videos ahead of playback; VideoPreloadService is the one in use. */
interface PreloadService
