/*
 * Wraps an optional StorytellerDelegate so that user-activity events reach each Storyteller module
 * before the wrapped delegate, while every other delegate call is forwarded unchanged. When the
 * wrapped delegate is null, the forwarding calls do nothing, and the composable-returning methods
 * still return lambdas that emit nothing.
 */
package com.torsano.ui.list

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.torsano.Storyteller
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.ui.compose.embedded.StorytellerFollowableCategoryCustomScreen

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
internal class StorytellerModuleDelegateWrapper(private val originalDelegate: StorytellerDelegate?) : StorytellerDelegate {

    /**
     * Modules are notified first, so they see the event even when no delegate was supplied.
     */
    override fun onUserActivityOccurred(type: StorytellerUserActivity.EventType, data: StorytellerUserActivity) {
        for (module in Storyteller.modules) {
            module.onUserActivityOccurred(type, data)
        }

        originalDelegate?.onUserActivityOccurred(type, data)
    }

    /**
     * The delegate is asked for its composable each time the returned lambda runs, not once when
     * this method is called.
     */
    override fun customScreenForCategory(): @Composable (StorytellerFollowableCategoryCustomScreen) -> Unit {
        return {
            originalDelegate?.customScreenForCategory()?.invoke(it)
        }
    }

    override fun bottomSheetScreen(urlProvider: () -> String, onDismiss: () -> Unit) : @Composable () -> Unit {
        return {
            originalDelegate?.bottomSheetScreen(urlProvider, onDismiss)?.invoke()
        }
    }

    override fun configureWebView(view: WebView, url: String?, favicon : Bitmap?) {
        originalDelegate?.configureWebView(view, url, favicon)
    }

    override fun userNavigatedToApp(url: String) {
        originalDelegate?.userNavigatedToApp(url)
    }

    /**
     * With no delegate, neither onComplete nor onError is called.
     */
    override fun getAd(adRequestInfo: StorytellerAdRequestInfo, onComplete: (StorytellerAd?) -> Unit, onError: () -> Unit) {
        originalDelegate?.getAd(adRequestInfo, onComplete, onError)
    }

    override fun categoryFollowActionTaken(category: StorytellerCategory, isFollowing: Boolean) {
       originalDelegate?.categoryFollowActionTaken(category, isFollowing)
    }

}
