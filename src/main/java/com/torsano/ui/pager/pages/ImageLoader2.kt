/*
 * Starts loading the page's image into its image view through the fragment's loadingManager. It
 * hides the view first and passes an ImageLoadListener that wraps ImageLoadCallback, which shows
 * the view and sets loadingFlow on success.
 */
package com.torsano.ui.pager.pages

import android.view.View
import imageloading.ImageLoadListener
import kotlinx.coroutines.CoroutineScope
import app.pager.flow.PageController
import app.pager.flow.PlaycardFragment

internal class ImageLoader2(
    private val pageFragment: PlaycardFragment,
    ) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val imageUrl = (pageFragment.ringViewModel.value as PageController).page.uri
        // Returns without loading anything when the binding is null.
        val imageView = pageFragment.binding?.storytellerImagePageImageView ?: return
        // Stays hidden until ImageLoadCallback reports a loaded image
        imageView.visibility = View.INVISIBLE

        val listener = ImageLoadListener(ImageLoadCallback(pageFragment, imageView))
        pageFragment.loadingManager.load(
            imageView,
            imageUrl,
            listener,
        )
    }
}
