package reactions.domain

/**
 * Claps on one item: the total, the user's own, whether the user may clap again, and whether the
 * next clap is the user's last.
 */
data class Reaction(
    val id: Long,
    val count: Int,
    val userCount: Int,
    val canReact: Boolean,
    val isLastReaction: Boolean
)
