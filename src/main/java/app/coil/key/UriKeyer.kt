package app.coil.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

import coil.key.Keyer
import coil.request.Options

/**
 * Adds support for the [Uri] data type.
 */
class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        // Android resource URIs get the UI mode's night bits (4 and 5) appended to the key.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Night-mode bits in the key keep day and night versions of a resource image in
            // separate cache entries, so a theme switch does not reuse the other one.
            data.toString() + '-' + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            data.toString()
        }
    }
}
