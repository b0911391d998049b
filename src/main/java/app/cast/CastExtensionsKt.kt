@file:JvmName("CastExtensionsKt")

package app.cast

import androidx.fragment.app.Fragment
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Returns the current Cast [CastSession] from the [CastContext] of this Fragment's context,
 * or null when Google Play services are not available.
 */
internal fun Fragment.getCastSession(): CastSession? {
    // Play services are checked first, so without them null is returned and
    // CastContext.getSharedInstance is never reached.
    return if (!isCastAvailable()) null else CastContext.getSharedInstance(requireContext())?.sessionManager?.currentCastSession
}

/**
 * Returns true if the current [CastSession] for this Fragment's [CastContext] is connected.
 */
internal fun Fragment.isCastConnected(): Boolean {
    // A missing session counts as not connected.
    return if (!isCastAvailable()) false else getCastSession()?.isConnected ?: false
}

/**
 * Return true if Google Play services are available on this device.
 */
internal fun Fragment.isCastAvailable(): Boolean {
    // requireContext throws when the Fragment is not attached.
    val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
    return status == ConnectionResult.SUCCESS
}
