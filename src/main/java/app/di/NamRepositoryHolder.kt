package app.di

import com.pl.library.cms.nam.data.repository.NamRepository

/**
 * Holds the NAM repository.
 */
class NamRepositoryHolder(
    val namRepository: NamRepository
)
