/*
 * Records each video input format change and, when an ads plugin is set, copies the format's
 * width, height and bitrate into the controller's current ad info and posts a
 * playback-info-updated ad event.
 */
package ads.listener

import ads.model.AdTypeEvent
import analytics.AnswerSlot
import com.google.android.exoplayer2.Format
import com.kaltura.playkit.plugins.ads.AdEvent
import logging.AdsEventListener
import player.NativeSsoActions

/**
 * Sends AD_PLAYBACK_INFO_UPDATED ad event when video format changes.
 */
class AdsFormatListener(kalturaPlayer: NativeSsoActions?) : AdsEventListener(kalturaPlayer) {

    /**
     * Stays null until assigned; while null, format changes are only recorded through putValue and
     * no ad event is posted.
     */
    var adsPlugin: OpenTicketUrl? = null

    override fun onVideoInputFormatChanged(player: AnswerSlot?, format: Format) {
        putValue(player, "videoInputFormat", Format.toLogString(format))
        val plugin = adsPlugin
        if (plugin != null) {
            OpenTicketUrl.log.debug("videoFormatChanged $format")
            val controller = plugin.adsController
            AdsController.log.debug("AD adPlaybackInfoUpdated")
            // Copy the new format's values into the current ad info, if any
            val adInfo = controller.adInfo
            if (adInfo != null) {
                adInfo.width = format.width
                adInfo.height = format.height
                adInfo.bitrate = format.bitrate
            }
            // Posted even when adInfo is null, so listeners get the event without updated
            // dimensions.
            controller.messageBus.post(AdTypeEvent(AdEvent.Type.AD_PLAYBACK_INFO_UPDATED))
        }
    }

}
