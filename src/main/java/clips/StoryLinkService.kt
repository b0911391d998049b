package clips

/** Reaches the clip cache service from the user-activity sync. */
class StoryLinkService(val repository: Any)
