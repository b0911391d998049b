/*
 * Wraps one InteractionService so it travels as a single injectable value.
 */
package app.storyteller.interactions

import interactionservice.InteractionService

class InteractionServiceHolder(
    val interactionService: InteractionService
)
