package app.storyteller.ads

import com.torsano.domain.ads.ports.StorytellerModule

/**
 * The ad modules the integrating app hands to Storyteller (Storyteller.modules): GAM ads are asked
 * from them, so GAM ads are only requested while this list is not empty.
 */
class AdCacheSource {
    @Volatile
    var cachedAds: List<StorytellerModule>? = null
}
