/*
 * Pairs the Adobe and Salesforce trackers that screen and like reporting go through.
 */
package analytics

class CoreAnalytics(val adobeAnalytics: Analytics2, val salesforceAnalytics: Analytics2)
