package analytics2

/**
 * Receives named analytics events.
 */
interface AnalyticsSink {
    fun trackEvent(eventName: String?)
}
