/*
 * Holds a single ClipsRepository in the public read-only clipsRepository property.
 */
package app.clips.di

import app.clips.data.ClipsRepository

class ClipsRefreshHolder(val clipsRepository: ClipsRepository)
