package app.clip.state

/**
 * The state of a clip's action buttons: whether the clip is cached, its count, whether it is
 * liked, whether clip actions are enabled in the settings and whether subtitles show.
 */
data class ClipActionsScope(
    val isClipCached: Boolean,
    val clipCount: Int,
    val isClipLiked: Boolean,
    val isClipSettingEnabled: Boolean,
    val shouldShowSubtitle: Boolean,
)
