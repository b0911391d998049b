package com.torsano.ui.list

import android.graphics.Bitmap
import android.webkit.WebView

import androidx.annotation.Keep
import androidx.compose.runtime.Composable

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.ui.compose.embedded.StorytellerFollowableCategoryCustomScreen

@Keep
interface StorytellerDelegate {
    fun categoryFollowActionTaken(category: StorytellerCategory, isFollowing: Boolean)

    fun configureWebView(view: WebView, url: String?, favicon: Bitmap?)

    fun customScreenForCategory(): @Composable (StorytellerFollowableCategoryCustomScreen) -> Unit

    fun getAd(adRequestInfo: StorytellerAdRequestInfo, onComplete: (StorytellerAd?) -> Unit, onError: () -> Unit)

    fun onUserActivityOccurred(type: StorytellerUserActivity.EventType, data: StorytellerUserActivity)

    fun bottomSheetScreen(urlProvider: () -> String, onDismiss: () -> Unit): @Composable () -> Unit

    fun userNavigatedToApp(url: String)
}
