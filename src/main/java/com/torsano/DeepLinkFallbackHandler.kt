/*
 * Handles an error raised while content opened from a deep link is loading. When the content was
 * not found and the link carries a category id, it reopens that id through the full-screen player
 * data source, cast to StorytellerController, with the deep-link reason. The original fallback is
 * wrapped in a LoadingErrorListener, so a failure of this second attempt still reaches the caller.
 */
package com.torsano

import di.DependencyGraph
import android.app.Activity
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerError
import app.ads2.DeepLinkData
import app.ads2.StorytellerController
import app.storyteller.support.LoadingErrorListener

internal class DeepLinkFallbackHandler(
    private val linkHolder: DeepLinkData,
    private val fallback: (StorytellerError) -> Unit,
    private val activity: Activity,
) : (StorytellerError) -> Unit {
    override fun invoke(error: StorytellerError) {
        // a missing story from a deep link is retried through the single story source
        if (error is StorytellerError.ContentNotFoundError && linkHolder.categoryId != null) {
            (DependencyGraph.getInstance().fullScreenPlayerDataSource.get() as StorytellerController)
                .openWithListener(
                    activity,
                    linkHolder.categoryId,
                    null,
                    OpenedReason.DEEPLINK,
                    null,
                    LoadingErrorListener(fallback)
                )
        } else {
            // Any other error type, or a link with no category id, goes to the caller's fallback
            // unchanged.
            fallback(error)
        }
    }
}
