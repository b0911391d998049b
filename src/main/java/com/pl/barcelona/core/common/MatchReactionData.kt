package com.pl.barcelona.core.common

import reactions.domain.Reaction

/**
 * The reactions to a match and the action that sends the reaction the user picks, by id.
 */
data class MatchReactionData(
    val reactions: Reaction,
    val action: (Long) -> Unit,
)
