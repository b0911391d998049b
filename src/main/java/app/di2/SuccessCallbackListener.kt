/*
 * An image request listener that forwards successful results to an ImageLoadCallback. It overrides
 * no other events.
 */
package app.di2

import coil.request.ImageRequest
import coil.request.SuccessResult
import com.torsano.ui.pager.pages.ImageLoadCallback

class SuccessCallbackListener(private val callback: ImageLoadCallback) : ActionManager() {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        callback.invoke(result)
    }
}
