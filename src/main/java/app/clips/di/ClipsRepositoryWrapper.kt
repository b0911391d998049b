/*
 * Wraps one ClipsRepository, given at construction, with no other members.
 */
package app.clips.di

import app.clips.data.ClipsRepository

class ClipsRepositoryWrapper(val clipsRepository: ClipsRepository)
