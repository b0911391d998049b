package ads.listener

import ads.model.AdTypeEvent
import analytics.AnswerSlot
import com.kaltura.android.exoplayer2.z_2
import com.kaltura.playkit.plugins.ads.AdEvent
import logging.AdsEventListener
import player.NativeSsoActions

/**
 * Sends AD_PLAYBACK_INFO_UPDATED ad event when video format changes.
 */
class AdsFormatListener(kalturaPlayer: NativeSsoActions?) : AdsEventListener(kalturaPlayer) {

    var adsPlugin: OpenTicketUrl? = null

    override fun onVideoInputFormatChanged(player: AnswerSlot?, format: z_2) {
        // Recorded whether or not an ads plugin is set.
        putValue(player, "videoInputFormat", z_2.d(format))
        // The local copy lets the null check smart-cast the mutable property.
        val plugin = adsPlugin
        if (plugin != null) {
            OpenTicketUrl.log.debug("videoFormatChanged $format")
            val controller = plugin.adsController
            AdsController.log.debug("AD adPlaybackInfoUpdated")
            // Copy the new format's values into the current ad info, if any
            val adInfo = controller.adInfo
            if (adInfo != null) {
                adInfo.width = format.t
                adInfo.height = format.u
                adInfo.bitrate = format.k
            }
            // Posted even when there is no current ad info, so listeners still get the update,
            // just without new values.
            controller.messageBus.post(AdTypeEvent(AdEvent.Type.AD_PLAYBACK_INFO_UPDATED))
        }
    }

}
