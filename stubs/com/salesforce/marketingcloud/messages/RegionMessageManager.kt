// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud, no registry serves it): push service not rebuilt; keeps whether geofence messaging is on (no regions come from a server).
package com.salesforce.marketingcloud.messages

class RegionMessageManager internal constructor() {
    var isGeofenceMessagingEnabled: Boolean = false
        private set

    fun enableGeofenceMessaging(): Boolean {
        isGeofenceMessagingEnabled = true
        return true
    }

    fun disableGeofenceMessaging() {
        isGeofenceMessagingEnabled = false
    }
}
