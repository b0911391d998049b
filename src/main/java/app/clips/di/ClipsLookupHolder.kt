/*
 * Holds one ClipsRepository, exposed as the public read-only clipsRepository property.
 */
package app.clips.di

import app.clips.data.ClipsRepository

class ClipsLookupHolder(val clipsRepository: ClipsRepository)
