/*
 * Gathers many unrelated interface callbacks into one class, along with static helpers for app
 * events, in-app purchase parameters, log fan-out and scheduling. Many instance methods give fixed
 * answers, do nothing or throw UnsupportedOperationException; kind only changes how resolveType
 * maps strings to a CDN Type. The companion's event path queues each event on the flusher's
 * executor, passes it to optional post-install, trigger and PACA stages, and finally checks that
 * an activate-app event came first. Shared state lives in AppEventsConfig, which is read and
 * written under its lock() for the flush behavior and executor, and in AdvertisingIdHolder, which
 * ensureInitialized fills once.
 */
package facebook

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.J0_2
import androidx.lifecycle.Y_2
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.R
import app.cdn.tree.TypeResolver
import app.events.AppEventsConfig
import app.events.AppEventsFlusher
import app.events.OperationalData
import app.locale.GpsPacaProcessor
import app.log.Logs
import app.storyteller.cards.AdvertisingIdHolder
import app.support.resultreceiver.FollowableAnchor
import app.support.resultreceiver.InsetPadding
import app.tasks3.DispatchTask
import barcode.BarcodeEncoder
import callback.TaskCallback
import codec.CodecListProvider
import com.facebook.FacebookException
import com.facebook.LoggingBehavior
import com.facebook.Profile
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger.FlushBehavior
import com.facebook.appevents.OperationalDataEnum
import com.facebook.internal.FeatureManager.Feature
import com.facebook.internal.c0_2
import com.facebook.internal.z_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.npaw.youbora.lib6.comm.transform.resourceparse.cdn.CdnTypeParser.Type
import com.pl.barcelona.data.notifications.NotificationsRepositoryImpl
import crash.CrashShield
import decoder.SampleBuffer
import extractor.InputSource
import extractor.OutputSink
import extractor.SeekIndex
import extractor.TrackSink
import extractor.UnseekableIndex
import grid.ByteGrid
import iap.PurchaseLoggingSettings
import installreferrer.ReferrerClient
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import listener.StateListener
import matrix.BitGrid
import media.FormatInput
import menu.MenuCallback
import menu.MenuModel
import params.OperationalParameters
import postinstall.PostInstallEventProcessor
import queue.AppEventTask
import referrer.ReferrerConnectionListener
import sample.SampleSource
import seeker.StreamSeeker
import summary.SummarySource
import java.io.IOException
import java.io.Serializable
import java.util.EnumMap
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.Pair
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class FacebookSdkHelper(@JvmField val kind: Int) : BracketPathWidgetData, c0_2, CodecListProvider,
    ActionBarDrawerToggle.Delegate, BarcodeEncoder, Consumer<Any>, Function<Any, Any>, StreamSeeker,
    OutputSink, SummarySource, TypeResolver, SampleSource, FollowableAnchor, MenuCallback, StateListener,
    TaskCallback {

    /**
     * The player argument is not used, and kind 9 falls to the default branch of resolveType.
     */
    constructor(player: com.kaltura.android.exoplayer2.h_2) : this(9)

    companion object {
        @JvmField
        var instance: FacebookSdkHelper? = null

        // Each stage wraps its work so that a throwable goes to CrashShield instead of
        // propagating, and a stage is skipped while CrashShield reports its class or object as
        // crashing. The later stages still run if queuing the AppEventTask fails.
        @JvmStatic
        fun logEvent(event: AppEvent, accessTokenAppId: AccessTokenAppIdPair) {
            if (!CrashShield.isCrashing(AppEventsFlusher::class.java)) {
                try {
                    AppEventsFlusher.executor.execute(AppEventTask(2, accessTokenAppId, event))
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(AppEventsFlusher::class.java, e)
                }
            }
            // Post-install processing needs z_2.b to return true for
            // OnDevicePostInstallEventProcessing and PostInstallEventProcessor.isEnabled() to be
            // true.
            val postInstallEnabled = z_2.b(Feature.OnDevicePostInstallEventProcessing)
            if (postInstallEnabled && PostInstallEventProcessor.isEnabled()) {
                val applicationId = accessTokenAppId.b()
                if (!CrashShield.isCrashing(PostInstallEventProcessor::class.java)) {
                    try {
                        val processor = PostInstallEventProcessor.INSTANCE
                        if (!CrashShield.isCrashing(processor)) {
                            // Implicit events are forwarded only when they are listed as eligible
                            val shouldProcess = try {
                                val isEligible =
                                    event.f() && PostInstallEventProcessor.eventNames.contains(event.d())
                                // An event whose f() is false always passes. One whose f() is true
                                // passes only when its d() is in eventNames, and a throw while
                                // checking counts as not passing.
                                !(event.f() && !isEligible)
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(processor, e)
                                false
                            }
                            if (shouldProcess) {
                                com.facebook.c_2.d()
                                    .execute(com.facebook.appevents.gps.ara.a_2(applicationId, event, 1))
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(PostInstallEventProcessor::class.java, e)
                    }
                }
            }
            if (z_2.b(Feature.GPSARATriggers)) {
                // Trigger forwarding has no eligibility filter: every event goes on whenever z_2.b
                // returns true for GPSARATriggers.
                com.facebook.appevents.gps.ara.c_2.a.d(accessTokenAppId.b(), event)
            }
            if (z_2.b(Feature.GPSPACAProcessing)) {
                val processor = GpsPacaProcessor.INSTANCE
                val applicationId = accessTokenAppId.b()
                if (!CrashShield.isCrashing(processor)) {
                    try {
                        // The processor is initialized on the first event that reaches this stage,
                        // so isEnabled is read only after initialize has run.
                        if (!GpsPacaProcessor.isInitialized) {
                            GpsPacaProcessor.initialize()
                        }
                        if (GpsPacaProcessor.isEnabled) {
                            var eventName: String? = null
                            // A null JSON or an unreadable _eventName leaves the name null;
                            // processEvent still runs with it.
                            try {
                                val json = event.b()
                                if (json != null) {
                                    eventName = json.getString("_eventName")
                                }
                            } catch (e: JSONException) {
                                Log.w(GpsPacaProcessor.TAG, "Failed to get event name from event.")
                            }
                            processor.processEvent(applicationId, eventName)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(processor, e)
                    }
                }
            }
            // Only events whose a() is false take part in the activate-app check.
            if (!event.a()) {
                var activateRequested = false
                if (!CrashShield.isCrashing(AppEventsConfig::class.java)) {
                    try {
                        activateRequested = AppEventsConfig.isActivateAppEventRequested
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AppEventsConfig::class.java, e)
                    }
                }
                // Until an fb_mobile_activate_app event is seen, every other such event logs the
                // warning. The first activate event sets the flag, after which neither branch
                // runs.
                if (!activateRequested) {
                    if (event.d() == "fb_mobile_activate_app") {
                        if (!CrashShield.isCrashing(AppEventsConfig::class.java)) {
                            try {
                                AppEventsConfig.isActivateAppEventRequested = true
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(AppEventsConfig::class.java, e)
                            }
                        }
                    } else {
                        Y_2.k(
                            LoggingBehavior.APP_EVENTS, "AppEvents",
                            "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events."
                        )
                    }
                }
            }
        }

        // Each addParameter call returns a pair that feeds the next call, so the order is fixed:
        // the implicit-logging flag first, then the optional content id pair, then the autolog
        // flag ("1" when com.facebook.g.c() is true). The last pair is returned.
        @JvmStatic
        fun addIapParameters(
            bundle: Bundle?,
            operationalData: OperationalData?,
            isImplicitlyLogged: Boolean
        ): Pair<Bundle?, OperationalData?> {
            val implicitLoggingEnabled = PurchaseLoggingSettings.isImplicitPurchaseLoggingEnabled()
            val implicitLoggingValue = if (implicitLoggingEnabled) "1" else "0"
            val dataType = OperationalDataEnum.IAPParameters
            var result = OperationalParameters.addParameter(
                dataType, "is_implicit_purchase_logging_enabled", implicitLoggingValue, bundle, operationalData
            )
            val productId = OperationalParameters.getParameter(dataType, "fb_iap_product_id", bundle, operationalData)
            val productIdString = if (productId is String) productId else null
            // A manually logged purchase with product id "sku1" and no fb_content_id (a null
            // bundle also passes) gains fb_content_id "sku1" and android_dynamic_ads_content_id
            // "client_manual". A product id that is not a String skips this step.
            if (!isImplicitlyLogged && bundle?.getString("fb_content_id") == null && productIdString != null) {
                val withContentId = OperationalParameters.addParameter(
                    dataType, "fb_content_id", productIdString, bundle, operationalData
                )
                result = OperationalParameters.addParameter(
                    dataType, "android_dynamic_ads_content_id", "client_manual",
                    withContentId.first as Bundle?, withContentId.second as OperationalData?
                )
            }
            val currentBundle = result.first as Bundle?
            val currentData = result.second as OperationalData?
            val withAutoLog = OperationalParameters.addParameter(
                dataType, "is_autolog_app_events_enabled", if (com.facebook.g.c()) "1" else "0",
                currentBundle, currentData
            )
            val finalBundle = withAutoLog.first as Bundle?
            val finalData = withAutoLog.second as OperationalData?
            return Pair(finalBundle, finalData)
        }

        // Sends the call to every tree in Logs.trees at DEBUG priority; the other level helpers
        // differ only in priority, and logTo splits the arguments.
        @JvmStatic
        fun logDebug(vararg args: Any?) {
            for (tree in Logs.trees) {
                logTo(tree, Log.DEBUG, args)
            }
        }

        @JvmStatic
        fun logTrace() {
            for (tree in Logs.trees) {
                logTo(tree, Log.VERBOSE, emptyArray())
            }
        }

        @JvmStatic
        fun logError(vararg args: Any?) {
            for (tree in Logs.trees) {
                logTo(tree, Log.ERROR, args)
            }
        }

        @JvmStatic
        fun logInfo(vararg args: Any?) {
            for (tree in Logs.trees) {
                logTo(tree, Log.INFO, args)
            }
        }

        // Returns null when AppEventsConfig is marked as crashing or the read throws.
        @JvmStatic
        fun getFlushBehavior(): FlushBehavior? {
            var behavior: FlushBehavior? = null
            synchronized(AppEventsConfig.lock()) {
                if (!CrashShield.isCrashing(AppEventsConfig::class.java)) {
                    try {
                        behavior = AppEventsConfig.flushBehavior
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AppEventsConfig::class.java, e)
                    }
                }
            }
            return behavior
        }

        // Starts a referrer connection only while is_referrer_updated in
        // com.facebook.sdk.appEventPreferences is false, then returns the install_referrer string
        // stored there, or null. The listener is not awaited, so the result is whatever the
        // preferences hold at the moment of the read.
        @JvmStatic
        fun getInstallReferrer(): String? {
            val callback = ReferrerCallback(4)
            if (!com.facebook.c_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .getBoolean("is_referrer_updated", false)
            ) {
                val context: Context = com.facebook.c_2.a()
                val client = ReferrerClient(context)
                val listener = ReferrerConnectionListener(client, callback)
                try {
                    client.startConnection(listener)
                } catch (e: Exception) {
                    // A failed referrer lookup leaves the stored value untouched
                }
            }
            return com.facebook.c_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .getString("install_referrer", null)
        }

        @JvmStatic
        fun logVerbose(vararg args: Any?) {
            for (tree in Logs.trees) {
                logTo(tree, Log.VERBOSE, args)
            }
        }

        // The null check and the store share AppEventsConfig.lock(), so concurrent callers store
        // at most one executor. A call that finds an executor already present returns without
        // scheduling anything, so the task is scheduled once.
        @JvmStatic
        fun scheduleDailyTask() {
            synchronized(AppEventsConfig.lock()) {
                if (AppEventsConfig.getExecutor() != null) {
                    return
                }
                val executor = ScheduledThreadPoolExecutor(1)
                if (!CrashShield.isCrashing(AppEventsConfig::class.java)) {
                    try {
                        AppEventsConfig.executor = executor
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AppEventsConfig::class.java, e)
                    }
                }
            }
            val task = DispatchTask(8)
            // Throws when the store above was skipped or threw, because the executor is then still
            // null.
            val executor = AppEventsConfig.getExecutor()
                ?: throw IllegalStateException("Required value was null.")
            // Runs DispatchTask(8) at once and then every 86400 seconds, which is 24 hours. A
            // fixed-rate run that overruns its period delays the next run instead of overlapping
            // it.
            executor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS)
        }

        @JvmStatic
        fun logWarning(vararg args: Any?) {
            for (tree in Logs.trees) {
                logTo(tree, Log.WARN, args)
            }
        }

        /** As in Logs: a leading Throwable is the error, the next value the message, the rest its format arguments. */
        private fun logTo(tree: Timber.Tree, priority: Int, args: Array<out Any?>) {
            val t = args.firstOrNull() as? Throwable
            val from = if (t == null) 0 else 1
            // For example, logError(e, "id=%s", 7) gives throwable e, message "id=%s" and the
            // format argument 7, while logError("plain") gives no throwable and the message
            // "plain". A null in the message slot becomes the text "null".
            val message = if (args.size > from) args[from].toString() else null
            tree.log(priority, t, message, *args.drop(from + 1).toTypedArray())
        }
    }

    override fun seekMap(seekIndex: SeekIndex) {
        throw UnsupportedOperationException()
    }

    override fun onStart() {
    }

    /**
     * A value that is not a Throwable fails with ClassCastException. A Throwable is wrapped in
     * OnErrorNotImplementedException and passed to com.bumptech.glide.c_2.v.
     */
    override fun accept(t: Any) {
        val error = t as Throwable
        com.bumptech.glide.c_2.v(OnErrorNotImplementedException(error))
    }

    /**
     * Expects five entries, each a Boolean or null, which are passed in order to combineSettings.
     * An entry of any other type throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        val values = t as Array<*>
        if (values.size != 5) {
            throw IllegalArgumentException("Array of size 5 expected but got " + values.size)
        }
        val first = values[0] as Boolean?
        val second = values[1] as Boolean?
        val third = values[2] as Boolean?
        val fourth = values[3] as Boolean?
        val fifth = values[4] as Boolean?
        return NotificationsRepositoryImpl.combineSettings(first, second, third, fourth, fifth)
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    /**
     * Only secure-playback for video/avc is reported as supported, whatever the capabilities say.
     */
    override fun isFeatureSupported(
        feature: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun isFeatureRequired(
        feature: String?,
        capabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        return false
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun createSeekIndex(): SeekIndex {
        return UnseekableIndex(-9223372036854775807L)
    }

    override fun startSeek(timeUs: Long) {
    }

    override fun isSecureDecodersExplicit(): Boolean {
        return false
    }

    override fun skipData(positionUs: Long): Int {
        return 0
    }

    @Throws(IOException::class)
    override fun ensureInitialized() {
        // The outer lock lets only one caller read at a time, while stateLock is held only around
        // the flags, so readValue runs without stateLock. If readValue throws IOException the
        // flags stay unset and the next call tries again; once initialized is true, later calls
        // return at once.
        synchronized(AdvertisingIdHolder.lock) {
            val stateLock = AdvertisingIdHolder.stateLock
            synchronized(stateLock) {
                if (AdvertisingIdHolder.initialized) {
                    return
                }
            }
            val value = AdvertisingIdHolder.readValue()
            synchronized(stateLock) {
                AdvertisingIdHolder.cachedValue = value
                AdvertisingIdHolder.initialized = true
            }
        }
    }

    override fun onStop() {
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun onResult(code: Int, data: Serializable?) {
    }

    override fun onFailure(error: FacebookException?) {
        Log.e("Profile", "Got unexpected exception: $error")
    }

    /**
     * A null response or a null id logs a warning and leaves the current profile as it was.
     * Otherwise link and profile_picture become Uris when non-null, and the new Profile is passed
     * to setCurrentProfile with true.
     */
    override fun onSuccess(userInfo: JSONObject?) {
        val id = userInfo?.optString("id")
        if (userInfo == null || id == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        val link = userInfo.optString("link")
        val picture = userInfo.optString("profile_picture", null)
        val profile = Profile(
            id,
            userInfo.optString("first_name"),
            userInfo.optString("middle_name"),
            userInfo.optString("last_name"),
            userInfo.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null
        )
        ProfileHolder.Companion.getInstance().setCurrentProfile(profile, true)
    }

    override fun track(id: Int, type: Int): TrackSink {
        throw UnsupportedOperationException()
    }

    override fun release() {
    }

    override fun provideSummary(
        preference: Preference
    ): CharSequence? {
        // The preference must be a ListPreference, or the cast throws ClassCastException. A null
        // or empty entry is shown as the not_set string.
        val editTextPreference = preference as ListPreference
        return if (TextUtils.isEmpty(editTextPreference.entry)) editTextPreference.d.getString(R.string.not_set) else editTextPreference.entry
    }

    /**
     * Adds a() to the bottom padding and the side insets to start and end of the padding object
     * passed in. It then applies the totals with setPaddingRelative and returns the insets
     * unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: J0_2, padding: InsetPadding): J0_2 {
        val startInset: Int
        padding.bottom += insets.a()
        // A layout direction of 1 is treated as right-to-left and swaps the sides. With b() = 8
        // and c() = 16, RTL adds 16 to start and 8 to end, and LTR does the reverse.
        val isRtl = view.layoutDirection == 1
        val leftInset = insets.b()
        val rightInset = insets.c()
        if (isRtl) {
            startInset = rightInset
        } else {
            startInset = leftInset
        }
        padding.start += startInset
        val endInset = if (isRtl) leftInset else rightInset
        padding.end += endInset
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        return insets
    }

    override fun grantType(): String? {
        return "fb_extend_sso_token"
    }

    /**
     * Kind 20 recognizes the TCP_* values. Kind 21 and the default accept exactly "Hit" and
     * "Miss". Kind 22 never yields Unknown: "c" or "x" is a Hit and any other string, even "Hit",
     * is a Miss.
     */
    override fun resolveType(value: String): Type {
        when (kind) {
            20 -> when (value) {
                "TCP_HIT", "TCP_MEM_HIT", "TCP_IMS_HIT" -> return Type.Hit
                "TCP_MISS" -> return Type.Miss
                else -> return Type.Unknown
            }

            21 -> if (value == "Hit") return Type.Hit else return if (value == "Miss") Type.Miss else Type.Unknown
            22 -> return if (value == "c" || value == "x") Type.Hit else Type.Miss
            else -> {
                return if (value == "Hit") Type.Hit else if (value == "Miss") Type.Miss else Type.Unknown
            }
        }
    }

    override fun read(input: InputSource): Long {
        return -1
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        return false
    }

    override fun graphPath(): String? {
        return "oauth/access_token"
    }

    /**
     * Empty contents, a format other than QR_CODE, and a negative width or height each throw
     * IllegalArgumentException, checked in that order. Zero dimensions pass and give the smallest
     * output.
     */
    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: EnumMap<EncodeHintType, *>?
    ): BitGrid {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        } else if (format != BarcodeFormat.QR_CODE) {
            throw IllegalArgumentException("Can only encode QR_CODE, but got $format")
        } else {
            if (width < 0 || height < 0) {
                throw IllegalArgumentException("Requested dimensions are too small: ${width}x$height")
            } else {
                var errorCorrectionLevel = ErrorCorrectionLevel.L
                var margin = 4
                // Both hints are read through toString, so ERROR_CORRECTION may be the enum or its
                // name, and MARGIN must parse as an Int.
                if (hints != null) {
                    if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                        errorCorrectionLevel = ErrorCorrectionLevel.valueOf(
                            hints[EncodeHintType.ERROR_CORRECTION]!!.toString()
                        )
                    }
                    if (hints.containsKey(EncodeHintType.MARGIN)) {
                        margin = hints[EncodeHintType.MARGIN]!!.toString().toInt()
                    }
                }
                val input = com.google.zxing.qrcode.encoder.a_2.b(contents, errorCorrectionLevel, hints).i as ByteGrid?
                    ?: throw IllegalStateException()
                // The margin counts on both sides but only limits the module scale; the code is
                // then centered in the space left over. For example, a 21x21 code with margin 4
                // gives qrWidth 29, so in a 100x100 request the scale is min(100/29, 100/29) = 3.
                // The code then covers 63 pixels and starts at (100 - 63) / 2 = 18 on each axis.
                val quietZone = margin * 2
                val inputWidth = input.width
                val qrWidth = inputWidth + quietZone
                val inputHeight = input.height
                val qrHeight = quietZone + inputHeight
                // A request smaller than the code plus its margin is enlarged to that size, so
                // multiple is never below 1.
                val outputWidth = Math.max(width, qrWidth)
                val outputHeight = Math.max(height, qrHeight)
                val multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight)
                val leftPadding = (outputWidth - inputWidth * multiple) / 2
                var outputY = (outputHeight - inputHeight * multiple) / 2
                val output = BitGrid(outputWidth, outputHeight)
                var inputY = 0
                while (inputY < inputHeight) {
                    var inputX = 0
                    var outputX = leftPadding
                    while (inputX < inputWidth) {
                        // Only modules equal to 1 are drawn, each as a multiple-by-multiple block
                        // at the current output position.
                        if (input.get(inputX, inputY).toInt() == 1) {
                            output.setRegion(outputX, outputY, multiple, multiple)
                        }
                        inputX++
                        outputX += multiple
                    }
                    inputY++
                    outputY += multiple
                }
                return output
            }
        }
    }

    override fun readData(formatInput: FormatInput, buffer: SampleBuffer, flags: Int): Int {
        // Always reports the end of the stream
        buffer.flags = 4
        return -4
    }
}
