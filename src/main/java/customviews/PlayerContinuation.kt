package customviews

/**
 * What a play or pause request of the story player comes from. A pause keyed by it cancels a play
 * of the same story that is still waiting for its first frame; AfterOnboarding plays are never
 * cancelled that way.
 */
sealed interface PlayerContinuation {
    object AfterOnboarding : PlayerContinuation
}
