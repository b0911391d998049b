package customviews

/** A player request with no particular cause. */
object UnitInstance : PlayerContinuation
