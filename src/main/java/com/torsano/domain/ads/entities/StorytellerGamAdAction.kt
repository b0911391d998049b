package com.torsano.domain.ads.entities

/**
 * What happened on a GAM ad view, sent by the app to the player through the ad's onAdAction flow.
 */
sealed class StorytellerGamAdAction {
    object NextPage : StorytellerGamAdAction()

    object PreviousPage : StorytellerGamAdAction()

    object NativeAdPaused : StorytellerGamAdAction()

    object NativeAdResumed : StorytellerGamAdAction()

    object NativeAdEnd : StorytellerGamAdAction()

    data class LongPress(val isPressed: Boolean) : StorytellerGamAdAction()

    data class MuteStateToggled(val isMuted: Boolean) : StorytellerGamAdAction()

    data class NativeAdActionButtonTapped(val googleAdResponseId: String?) : StorytellerGamAdAction()

    data class BannerAdActionButtonTapped(val googleAdResponseId: String?) : StorytellerGamAdAction()
}
