package app.interactions

/**
 * Receiver of story analytics use cases, handed to the interaction trackers.
 */
interface Sink
