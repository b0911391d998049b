/*
 * Enqueues a hidden DownloadManager download and suspends until the completion broadcast for it
 * arrives. It then checks the download's outcome and returns the file's content uri with its mime
 * type. The receiver, the enqueue call and the cancellation handler all share the id variable, so
 * the receiver ignores broadcasts for any other download.
 */
package downloads

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.core.content.ContextCompat
import app.logging2.Logger2
import com.torsano.data.download.DownloadServiceException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Downloads a page's media through the system DownloadManager so that the player can share it as
 * a file (ShareMethod.MEDIA); the result is the downloaded file's content uri and mime type.
 */
class TrackingCache(private val context: Context, private val logger: Logger2) {
    val store = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /** Throws DownloadServiceException with the DownloadManager's reason when the download fails. */
    suspend fun download(pageId: String, uri: Uri): Pair<Uri, String> {
        logger.info("TrackingCache: download, pageId = $pageId, uri = $uri", "Storyteller")
        val request = DownloadManager.Request(uri).setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
        // Stays -1 until enqueue returns; the receiver compares each broadcast's id against it.
        var id = -1L
        suspendCancellableCoroutine { continuation ->
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != id) return
                    // Unregistering on the first matching broadcast means the receiver runs only
                    // once.
                    context.unregisterReceiver(this)
                    // The isActive check avoids resuming a continuation that has already been
                    // cancelled.
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
            // Registered before enqueue, so a completion cannot arrive before anything listens for
            // it. Exported, because the broadcast comes from the system's download process.
            ContextCompat.registerReceiver(
                context, receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED,
            )
            id = store.enqueue(request)
            // A cancelled share drops the download.
            continuation.invokeOnCancellation {
                context.unregisterReceiver(receiver)
                store.remove(id)
            }
        }
        // Completion is broadcast for failed downloads too, so the status is read back. A missing
        // row gives both status and reason -1.
        store.query(DownloadManager.Query().setFilterById(id)).use { cursor ->
            val status = if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else -1
            if (status != DownloadManager.STATUS_SUCCESSFUL) {
                val reason = if (status == -1) -1 else cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
                throw DownloadServiceException(reason)
            }
        }
        val contentUri = store.getUriForDownloadedFile(id) ?: throw DownloadServiceException(-1)
        return contentUri to (store.getMimeTypeForDownloadedFile(id) ?: "*/*")
    }
}
