/*
 * One object that serves several callback interfaces, each driven by the same boolean flag. As a
 * codec selector it narrows the decoder list from CodecUtil. As a generic invoke callback it casts
 * its argument according to eventType and passes the flag on. When the Marketing Cloud SDK is
 * ready, it hands the flag and the SDK to the notifications helper.
 */
package customviews

import callbacks.CallbackEvent
import codec.CodecInfo
import codec.CodecSelector
import codec.CodecUtil
import com.kaltura.android.exoplayer2.X_2
import com.pl.barcelona.data.notifications.MarketingCloudNotifications
import com.salesforce.marketingcloud.MarketingCloudSdk
import dispatch.DispatchEvent
import listeners.ListenerEvent
import media.PlayerEventListener
import tracking.TrackingListener

class ConfigurableCallback(@JvmField val secureOnly: Boolean, @JvmField val eventType: Int) :
    CodecSelector, ListenerEvent, DispatchEvent, CallbackEvent, MarketingCloudSdk.WhenReadyListener {

    override fun getDecoderInfos(
        mimeType: String,
        secure: Boolean,
        tunneled: Boolean
    ): List<CodecInfo> {
        val decoderInfos: List<CodecInfo> = CodecUtil.getDecoderInfos(mimeType, secure, tunneled)
        // with secureOnly set, only secure decoders are kept
        return decoderInfos.filter { !secureOnly || it.secure }
    }

    // eventType selects which listener receives the flag
    override fun invoke(o: Any?) {
        // If the receiver has the wrong type for eventType, the cast throws ClassCastException.
        when (eventType) {
            1 -> (o as TrackingListener).onFlagChanged(secureOnly)
            2 -> (o as TrackingListener).onFlagUpdated(secureOnly)
            3 -> (o as PlayerEventListener).onFlagChanged(secureOnly)
            4 -> (o as PlayerEventListener).onFlagUpdated(secureOnly)
            // Type 5, and any type outside 1 to 6, both expect an X_2; type 5 calls f and the
            // others call l.
            5 -> (o as X_2).f(secureOnly)
            else -> (o as X_2).l(secureOnly)
        }
    }

    override fun ready(sdk: MarketingCloudSdk) {
        MarketingCloudNotifications.onSdkReady(secureOnly, sdk)
    }
}
