/*
 * Holds one AdCacheSource as a public read-only property.
 */
package app.ads.usecase

import app.storyteller.ads.AdCacheSource

class GamRepositoryHolder(val adCacheSource: AdCacheSource)
