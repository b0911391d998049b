package customviews

/**
 * An activity that shows the player full screen: it binds the shared player as its owner
 * ([PlaybackOwner]) and releases it with [StoryPlayer.unbind]. Callers use it only as that type.
 */
interface PlayerVisibilityListener
