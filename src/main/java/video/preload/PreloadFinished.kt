/*
 * A preload outcome holding a URI, printed as Finished.
 */
package video.preload

import android.net.Uri

data class PreloadFinished(val uri: Uri) : PreloadItem() {
    override fun toString(): String = "Finished(uri=$uri)"
}
