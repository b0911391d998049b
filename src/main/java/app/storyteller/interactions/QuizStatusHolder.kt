package app.storyteller.interactions

import app.stories.StatusRepository

/**
 * Gives quiz code its own typed handle on the shared status repository.
 */
class QuizStatusHolder(
    val statusRepo: StatusRepository
)
