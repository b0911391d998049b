package app.storyteller.interactions

import app.stories.StatusRepository

/**
 * Gives vote code its own typed handle on the shared status repository.
 */
class VotesStatusHolder(
    val statusRepo: StatusRepository
)
