/*
 * Runs when an image request succeeds: it sets the page controller's loadingFlow to true and shows
 * the image view that ImageLoader2 hid.
 */
package com.torsano.ui.pager.pages

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import coil.request.SuccessResult
import app.pager.flow.PageController
import app.pager.flow.PlaycardFragment

internal class ImageLoadCallback(
    private val pageFragment: PlaycardFragment,
    private val imageView: AppCompatImageView,
    ) : (SuccessResult) -> Unit {
    override fun invoke(it: SuccessResult) {
        // The cast throws ClassCastException if ringViewModel's value is not a PageController.
        val controller = pageFragment.ringViewModel.value as PageController
        val pageIdVm = controller.pageId
        val pageIdLocal = (pageFragment.ringViewModel.value as PageController).pageId
        if (pageIdVm == pageIdLocal) {
            controller.loadingFlow.value = true
        }
        // The view is shown whether or not the page id check passed.
        imageView.visibility = View.VISIBLE
    }
}
