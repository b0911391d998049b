package app.storyteller.gam

import com.torsano.domain.ads.ports.AdContext
import kotlinx.coroutines.delay
import logging.LoggingService

/**
 * Maintains a shared [AdContext] value for ad integrations.
 *
 * - [setAdContext] stores the current value alongside a [tag]. When called with `null` as
 *   `adContext` and a non-null [tag], it *only* clears the stored value if the provided [tag]
 *   equals the stored tag.
 * - [awaitAdContext] retries a couple of times with a delay, returning the current stored value
 *   (or `null` if it never becomes available).
 */
class AdContextHolder(private val loggingService: LoggingService) {
    private var tag: Any? = null
    private var adContext: AdContext? = null

    /**
     * Waits for ad context to become available by checking multiple times.
     * Returns the ad context if available, null otherwise.
     */
    suspend fun awaitAdContext(): AdContext? {
        var retries = 0
        // Two checks with a one-second delay after each, so a missing context yields null after
        // about two seconds.
        while (retries < 2) {
            // A local copy lets the null check smart-cast the mutable property.
            val adContext = adContext
            if (adContext != null) {
                return adContext
            }
            loggingService.warn(msg = "AdContext is null. Retrying...", tag = "StorytellerGamLogger", e = null)
            retries++
            delay(1000L)
        }

        return null
    }

    /**
     * Sets the ad context with a tag for cleanup.
     * If adContext is null and tag is non-null, only removes it if the tag matches the existing tag.
     */
    fun setAdContext(adContext: AdContext?, tag: Any?) {
        // A null context with a non-null tag only clears when that tag still owns the value, so a
        // stale owner cannot wipe a newer one. The tag itself is kept.
        if (adContext == null && tag != null) {
            if (tag == this.tag) {
                this.adContext = null
            }
        } else {
            // Every other call, including null with a null tag, replaces both value and tag.
            loggingService.info(msg = "Setting ad context: ${adContext?.applicationContext}, tag: $tag", tag = "StorytellerGamLogger")
            this.adContext = adContext
            this.tag = tag
        }
    }
}
