package app.clips.di

import repository.ClipsRepository

/**
 * Keeps the repository it is given and adds no behaviour.
 */
class ClipsRepositoryWrapper(val clipsRepository: ClipsRepository)
