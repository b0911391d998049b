/*
 * Wraps a StatusRepository so it can be injected as its own type.
 */
package app.storyteller.interactions

import app.stories.StatusRepository

class LikeStatusHolder(
    val statusRepo: StatusRepository
)
