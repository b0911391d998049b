package analytics2

/**
 * Builds the labels that analytics events carry.
 */
interface AnalyticsLabels
