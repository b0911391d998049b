/*
 * Base adapter for ad playback that turns ad break start, ad break stop and quartile calls into
 * events sent through each ValnoraAdItem listener's adContext, and logs each event. Its state
 * comes from createAdapterState as AdFlags. The adBreakStarted flag makes start and stop
 * alternate, so a repeated start or stop does nothing. Subclasses supply only getAdPosition.
 */
package player.analytics

import app.analytics.adapter.PlayerAdapter
import com.kaltura.playkit.player.d_2
import com.npaw.youbora.lib6.adapter.AdAdapter.AdPosition
import logging.EventLogger
import valnora.config.ValnoraAdItem
import valnora.flags.AdFlags
import valnora.flags.BaseFlags

abstract class ValnoraAdAdapter(player: d_2?) :
    PlayerAdapter(player) {
    abstract fun getAdPosition(): AdPosition

    /**
     * Final so that the flags getter can safely cast state to AdFlags.
     */
    final override fun createAdapterState(): BaseFlags {
        return AdFlags(9)
    }

    fun startAdBreak() {
        val parent = HashMap<String, String>()
        // The flag is set before the loop, so each listener gets one start event per break, and a
        // second call sends nothing until stopAdBreak runs.
        if (!flags.adBreakStarted) {
            flags.adBreakStarted = true
            for (l in listeners) {
                if (l is ValnoraAdItem) {
                    val adContext = l.adContext

                    // Seek start is fired before the break event, and stopAdBreak fires the
                    // matching seek end.
                    adContext.seekAdapter?.fireSeekStart()
                    val adPlugin = adContext.plugin
                    val breakNumber = adPlugin.c()
                    val adData = adPlugin.a("/adBreakStart", parent)
                    // The value from adPlugin.c() is put into the outgoing data under the key
                    // breakNumber.
                    adData["breakNumber"] = breakNumber
                    adContext.sendEvent("/adBreakStart", adData)

                    EventLogger.log("/adBreakStart  " + adData["adManifest"])
                }
            }
        }
    }

    fun stopAdBreak() {
        val parent = HashMap<String, String>()
        // Only runs after a start; it clears the flag so that the next startAdBreak can fire
        // again.
        if (flags.adBreakStarted) {
            flags.adBreakStarted = false
            for (l in listeners) {
                if (l is ValnoraAdItem) {
                    val item = l
                    val adContext = item.adContext

                    if (adContext.stopAdapter != null) {
                        adContext.stopAdapter!!.stop()
                    }
                    adContext.adBreakActive = false
                    val adPlugin = adContext.plugin
                    val adData = adPlugin.a("/adBreakStop", parent)
                    // breakNumber and position are copied from adPlugin.a into the outgoing data
                    // before sending, so the post-roll check below reads the same position that
                    // was sent.
                    adData["breakNumber"] = adPlugin.a["breakNumber"]
                    adData["position"] = adPlugin.a["position"]
                    adContext.sendEvent("/adBreakStop", adData)

                    EventLogger.log("/adBreakStop  " + adData["adManifest"])

                    // A post-roll break ends the ad session, so the break counter is reset
                    if (adPlugin.a["position"] != null && adPlugin.a["position"]
                            .equals("post")
                    ) {
                        adPlugin.a["breakNumber"] = null
                        adContext.clearBreak()
                    }
                    // Seek end is fired last, after the possible counter reset.
                    adContext.seekAdapter?.fireSeekEnd()
                }
            }
        }
    }

    fun fireAdQuartile(quartile: Int) {
        // Only quartiles 1 to 3 are reported, so 0 or 4 is ignored, and nothing is sent unless
        // adsEnabled is set.
        if ((state as BaseFlags).adsEnabled && quartile >= 1 && quartile <= 3) {
            for (l in listeners) {
                if (l is ValnoraAdItem) {
                    val item = l
                    val p = HashMap<String, String>()
                    p["quartile"] = quartile.toString()
                    val adContext = item.adContext
                    val adPlugin = adContext.plugin
                    val adData = adPlugin.a("/adQuartile", p)
                    // The event is sent only if the data map returned for /adQuartile still has a
                    // quartile entry.
                    if (adData["quartile"] != null) {
                        adData["adNumber"] = adPlugin.a["adNumber"]
                        adData["position"] = adPlugin.a["position"]
                        adData["breakNumber"] = adPlugin.a["breakNumber"]
                        adContext.sendEvent("/adQuartile", adData)

                        EventLogger.log("/adQuartile  " + adData["adManifest"])
                    }
                }
            }
        }
    }

    /**
     * Relies on createAdapterState returning AdFlags.
     */
    val flags: AdFlags
        get() = state as AdFlags
}
