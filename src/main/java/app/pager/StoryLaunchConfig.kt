package app.pager

/**
 * Launch configuration for a story: completion callback, auto-advance flag and title.
 */
class StoryLaunchConfig(
    /** The identifier of the story; it is required but not kept. */
    @Suppress("UNUSED_PARAMETER")
    storyId: String,
    /** The display name for the story page. */
    val title: String?,
    /** Callback invoked on completion. */
    val onCompletion: () -> Unit,
    /** Whether to auto-advance to the next story. */
    val autoAdvance: Boolean,
)
