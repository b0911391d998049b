package app.pager

/** A request to close the story pager: the story it closes on, why, what to run after, and whether the user asked. */
data class FinishRequest(
    val storyId: String,
    val reason: String?,
    val onFinish: () -> Unit,
    val isUserInitiated: Boolean,
)
