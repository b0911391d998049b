package utils

/** Marks the story pager screen that ads are loaded for; the ad context is tagged with it. */
interface LoadAdsCoroutine
