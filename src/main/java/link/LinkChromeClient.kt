/*
 * Routes WebView chrome callbacks by the mode value passed in. Mode 1 handles console messages and
 * the video poster for a KControlsView owner, mode 0 handles page progress, file choosing and
 * JavaScript alerts for a LinkActivity owner, and every other mode and callback falls through to
 * the WebChromeClient defaults. The owner is cast to the type its mode expects, so a mismatched
 * owner and mode throws ClassCastException on the first callback that mode handles. In mode 1, a
 * script syntax error removes that script's cached copy; in mode 0, progress goes into the view
 * model's LiveData and the page title into the activity's binding.
 */
package link

import android.app.AlertDialog
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.kaltura.playersdk.KControlsView
import com.kaltura.playersdk.helpers.CacheManager
import com.torsano.ui.link.LinkActivity

import java.io.File

/**
 * Mode 1 requires a KControlsView owner and mode 0 a LinkActivity owner.
 */
class LinkChromeClient(
    val owner: KeyEvent.Callback,
    val mode: Int,
) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean { return when (mode) {
        1 -> {
            val message = consoleMessage.message()
            val sourceId = consoleMessage.sourceId()
            val lineNumber = consoleMessage.lineNumber()
            val level = consoleMessage.messageLevel()

            Log.d(KControlsView.TAG, "WebView console ${level.name}: $message at $sourceId : $lineNumber")

            // Only ERROR-level uncaught syntax errors evict anything, but every message in this
            // mode is still consumed, because the branch returns true.
            if (level == ConsoleMessage.MessageLevel.ERROR && message.contains("Uncaught SyntaxError")) {
                Log.w(KControlsView.TAG, "Removing faulty cached resource: $sourceId")
                val playerCacheManager = (owner as KControlsView).mCacheManager
                val uri = Uri.parse(sourceId)
                // One key, derived from the script's source URL, serves as both the KCacheTable
                // row id and the file name under cacheDir, so the row and the file for the same
                // script are removed together.
                val cacheKey = CacheManager.getCacheKey(uri)
                val cacheHelper = playerCacheManager.sqlHelper
                try {
                    val db = cacheHelper.writableDatabase
                    db.delete("KCacheTable", "_id=?", arrayOf(cacheKey))
                    db.close()
                } catch (e: SQLiteException) {
                    Log.e("CacheManager", "Failed to remove cache entry for request: $uri")
                    // When the database delete fails, the callback returns at once and the cached
                    // file is left in place.
                    return true
                }

                val file = File(playerCacheManager.cacheDir, cacheKey)
                // A failed file delete is only logged, since the table row is already gone by
                // then.
                if (file.delete()) {
                    CacheManager.logRemoved(cacheKey)
                } else {
                    Log.e("CacheManager", "Failed to delete file for request: $uri")
                }
            }
            true
        }
        else -> super.onConsoleMessage(consoleMessage)
    }
    }

    override fun getDefaultVideoPoster(): Bitmap? = when (mode) {
        // A new bitmap's pixels start at zero, so this 10 by 10 ARGB_8888 poster is fully
        // transparent.
        1 -> Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        else -> super.getDefaultVideoPoster()
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (mode) {
            0 -> {
                super.onProgressChanged(view, newProgress)
                with(owner as LinkActivity) {
                    // Only the progress field changes on each callback. For example, if linkData
                    // is still empty and progress is 10, the value set is LinkData(viewModel.url,
                    // 10).
                    val viewModel = viewModelProvider.value as LinkViewModel
                    val linkData = viewModel.linkData
                    // Keeps the current url, falling back to the one the view model was opened with
                    linkData.setValue(
                        (linkData.value ?: LinkData(viewModel.url, 0)).copy(
                            loadingProgress = newProgress,
                        ),
                    )
                    // The title is refreshed on each progress event, so it follows the page as it
                    // loads; a null view sets null text.
                    binding.storytellerLinkTitle.text = view?.title
                }
            }
            else -> super.onProgressChanged(view, newProgress)
        }
    }

    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean = when (mode) {
        0 -> {
            (owner as LinkActivity).filePathCallback = filePathCallback
            // The picker launches only when both the params and the intent they create are
            // non-null.
            fileChooserParams
                ?.createIntent()
                ?.also(owner.launcher::launch)
            true
        }
        else -> super.onShowFileChooser(view, filePathCallback, fileChooserParams)
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean = when (mode) {
        0 -> {
            with(owner as LinkActivity) {
                if (!isFinishing) {
                    // Cancelling the previous alert fires its cancel listener, which cancels that
                    // alert's JsResult before a new dialog replaces it.
                    dialog?.let {
                        it.cancel()
                    }
                    // The page URL is the dialog title. OK confirms the JsResult, and cancelling
                    // the dialog, for example with back, cancels it.
                    dialog = AlertDialog.Builder(view!!.context)
                        .setTitle(url)
                        .setPositiveButton(android.R.string.ok) { _, _ -> result?.confirm() }
                        .setMessage(message)
                        .setOnCancelListener { result?.cancel() }
                        .create()
                        .apply { show() }
                }
            }
            true
        }
        else -> super.onJsAlert(view, url, message, result)
    }
}
