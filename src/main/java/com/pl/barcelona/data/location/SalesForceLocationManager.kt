/*
 * Keeps the Marketing Cloud geofence messaging switch in step with the app's location permissions.
 * tryToEnableGeoFenceLocation asks the SDK for its instance, gets the region message manager
 * inside the nested callbacks, and checks the fine and background location grants there. It then
 * enables or disables geofence messaging only when the current state differs from what those
 * grants allow.
 */
package com.pl.barcelona.data.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.salesforce.marketingcloud.messages.RegionMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class SalesForceLocationManager(private val context: Context) {

    /**
     * The manager is handed to onGeoTriggerReady from inside the SDK callbacks rather than
     * returned, so callers must do their work in that lambda.
     */
    private fun getRegionMessageManager(onGeoTriggerReady: (RegionMessageManager) -> Unit){
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { onGeoTriggerReady(it.regionMessageManager) }
        }
    }

    @SuppressLint("MissingPermission")
    fun tryToEnableGeoFenceLocation() {
        getRegionMessageManager {
            val hasFineLocation = ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            // Background location is a separate permission only from Android 10 on
            val hasBackgroundLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                // Before Android 10 the fine location grant also covers background use, so the
                // fine result is reused.
                hasFineLocation
            }

            val shouldEnableGeofence = hasFineLocation && hasBackgroundLocation
            val currentlyEnabled = it.isGeofenceMessagingEnabled

            // Only a mismatch changes anything: enabled with a permission revoked gets disabled,
            // while enabled with both granted is left alone.
            if (currentlyEnabled && !shouldEnableGeofence) {
                it.disableGeofenceMessaging()
            } else if (!currentlyEnabled && shouldEnableGeofence) {
                it.enableGeofenceMessaging()
            }
        }
    }
}
