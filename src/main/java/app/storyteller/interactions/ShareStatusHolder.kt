package app.storyteller.interactions

import app.stories.StatusRepository

/**
 * Gives share code its own typed handle on the shared status repository.
 */
class ShareStatusHolder(
    val statusRepo: StatusRepository
)
