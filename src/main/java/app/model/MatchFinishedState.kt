package app.model

/**
 * A match whose play has ended; the mapper's three states do not produce it.
 */
interface MatchFinishedState
