package app.di2

import coil.request.ImageRequest

/**
 * An image request listener that reacts to nothing until a subclass overrides one of coil's
 * callbacks (onStart, onCancel, onError, onSuccess).
 */
abstract class ActionManager : ImageRequest.Listener

/** The listener of a load that nobody waits on. */
object CalendarViewModel : ActionManager()
