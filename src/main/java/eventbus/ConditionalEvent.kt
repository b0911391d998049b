package eventbus

import app.di2.StoryEvent

/**
 * An event on the SDK's event flow that carries an [action]: the screen that handles it (the search
 * screen) closes and runs the action. [condition] and [id] are what the emitter publishes with it.
 */
class ConditionalEvent(val condition: Boolean, val id: String, val action: () -> Unit) : StoryEvent
