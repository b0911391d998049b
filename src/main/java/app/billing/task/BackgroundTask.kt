/*
 * Runs one of several background jobs picked by the integer kind, each reading its input from the
 * single obj field and casting it to the type that job expects. call does the work when the task
 * is submitted as a Callable, while apply, used as an RxJava Function, ignores its argument and
 * hands back obj. Most kinds are one-step conversions or constructions. Kind 2 drives a loader's
 * background load and kind 6 snapshots a view into Base64 JPEG text. Any other kind probes billing
 * API levels, records the supported features on the billing client and finishes the use case with
 * a setup result.
 */
package app.billing.task

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Bundle
import android.os.DeadObjectException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.core.os.OperationCanceledException
import androidx.loader.content.AsyncTaskLoader
import app.colorfilter.BottomSheetState
import app.colorfilter.CalendarCell
import app.colorfilter.GetGamStoryAdUseCase
import app.tornerix.KeyFormatter
import storyteller.compat.Base64Utils
import app.subtitles.ChunkReader
import billing.proxy.adapter.BillingResults
import billing.proxy.adapter.FollowableAnchor
import billing.proxy.adapter.ShouldRequestAdForPageUseCase
import com.google.android.gms.internal.play_billing.zzab
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzga
import com.google.android.gms.internal.play_billing.zzgk
import com.google.android.exoplayer2.text.SubtitleDecoderException
import io.reactivex.functions.Function
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

// Runs one of several background jobs, selected by kind
class BackgroundTask(
    @JvmField val obj: Any?,
    @JvmField val kind: Int
): Function<Any?, Any?>, Callable<Any?> {
    /**
     * obj must already have the type the chosen branch casts to, or the cast or the !! throws
     * before any work is done.
     */
    @Throws(SubtitleDecoderException::class, IOException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // The pending check, flush and reset all run under the object's own monitor, so
                // other code synchronizing on the same instance cannot interleave; nothing happens
                // when pending is null.
                val sonicAudioProcessor = obj as BracketPathWidgetData?
                synchronized(sonicAudioProcessor!!) {
                    if (sonicAudioProcessor.pending != null) {
                        sonicAudioProcessor.flush()
                        // reset and the retryCount reset happen only when isReady reports true
                        // after the flush.
                        if (sonicAudioProcessor.isReady()) {
                            sonicAudioProcessor.reset()
                            sonicAudioProcessor.retryCount = 0
                        }
                    }
                }
                return null
            }
            1 -> {
                // obj is a Base64 string, and the decoded bytes are read in full, with the array's
                // own size as the length.
                val byteArray = Base64Utils.decode(false, obj as String?, null, null)
                return ChunkReader(0).read(byteArray, byteArray.size, true)
            }
            2 -> {
                // h is set to true before the load begins and g is set to true whenever the load
                // throws; a(result) is called once on either path, with null if onLoadInBackground
                // did not return.
                val loadTask = obj as AsyncTaskLoader<*>.LoadTask?
                val atomicBoolean = loadTask!!.h
                val atomicBoolean2 = loadTask.g
                atomicBoolean.set(true)
                var result: Any? = null
                try {
                    // Priority 10 is Android's background thread priority, so the load competes
                    // less with the UI thread.
                    android.os.Process.setThreadPriority(10)
                    try {
                        result = loadTask.k.onLoadInBackground()
                    } catch (e: OperationCanceledException) {
                        // A cancellation is swallowed only when g is already true, leaving result
                        // null; otherwise it propagates to the outer catch.
                        if (!atomicBoolean2.get()) {
                            throw e
                        }
                    }
                    Binder.flushPendingCommands()
                } catch (th: Throwable) {
                    try {
                        // g is marked before the rethrow, and the finally still delivers the
                        // possibly null result through a before the Throwable leaves call.
                        atomicBoolean2.set(true)
                        throw th
                    } finally {
                        loadTask.a(result)
                    }
                }
                loadTask.a(result)
                return result
            }
            3 -> {
                // Casting to a non-null type means a null obj throws here; the stream is passed on
                // with a null second argument.
                return CalendarCell.fromInputStream(obj as ByteArrayInputStream, null)
            }
            4 -> {
                return GetGamStoryAdUseCase(obj as BottomSheetState?)
            }
            5 -> {
                // Kind 5 is an identity job that returns obj untouched.
                return obj
            }
            6 -> {
                // The view is held weakly, so a collected view, or one with zero width or height,
                // yields an empty string instead of a bitmap.
                val view = (obj as WeakReference<View>).get()
                return if (view == null || view.width == 0 || view.height == 0) {
                    ""
                } else {
                    // RGB_565 takes two bytes per pixel and has no alpha, so a 200 by 100 view
                    // needs a 40,000-byte bitmap before compression.
                    val createBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    view.draw(Canvas(createBitmap))
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // Quality 10 of 100 trades detail for a small JPEG; NO_WRAP keeps the Base64
                    // text on one line.
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
                    Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
                }
            }
            else -> {
                // Any kind outside 0 to 6, negative ones included, lands in this branch.
                val connectToPlayBillingServiceUseCase = obj as ShouldRequestAdForPageUseCase?
                synchronized(connectToPlayBillingServiceUseCase!!.lock) {
                    // A use case already marked finished returns at once under its lock, without
                    // probing anything.
                    if (connectToPlayBillingServiceUseCase.finished) {
                        return null
                    }
                }
                var sessionKey: Bundle? = null
                if (!TextUtils.isEmpty(null)) {
                    sessionKey = KeyFormatter.format("accountName", null)
                }
                // Last response of the billing service; shared by both probes below
                var returnResult = 3
                // setupCode starts at 0, becomes 1 or 9 from the subs probe, 36 if the in-app
                // level is below 3, or an exception code; it is used only in the failure payload.
                var setupCode = 0
                var errorMessage: String? = null
                // Keeping the exception instead of handling it in the catch lets one block below
                // map it to a setup code and reset the client.
                var failure: Exception? = null
                try {
                    // If the first probe throws, returnResult stays at 3, which leads to the
                    // failure branch at the end.
                    val packageName = connectToPlayBillingServiceUseCase.billingClient.e.packageName
                    // Highest API level that supports subscriptions, 0 if none
                    var subsLevel = 0
                    // Levels are tried from 22 down to 3 and the first that answers 0 wins, so the
                    // highest supported level is kept; if 22 to 10 answer non-zero and 9 answers
                    // 0, subsLevel is 9, j and i become true and setupCode is 1.
                    for (level in 22 downTo 3) {
                        returnResult = if (sessionKey == null) {
                            connectToPlayBillingServiceUseCase.billingClient.g.zzy(level, packageName, "subs")
                        } else {
                            connectToPlayBillingServiceUseCase.billingClient.g.zzc(level, packageName, "subs", sessionKey)
                        }
                        if (returnResult == 0) {
                            subsLevel = level
                            zzb.zzj("BillingClient", "highestLevelSupportedForSubs: $level")
                            break
                        }
                    }
                    connectToPlayBillingServiceUseCase.billingClient.j = subsLevel >= 5
                    connectToPlayBillingServiceUseCase.billingClient.i = subsLevel >= 3
                    // When no level answers 0, subsLevel stays 0, both flags are false and
                    // setupCode becomes 9.
                    if (subsLevel < 3) {
                        zzb.zzj("BillingClient", "In-app billing API does not support subscription on this device.")
                        setupCode = 9
                    } else {
                        setupCode = 1
                    }
                    // The in-app probe makes the same descent; k is written only when a level
                    // answers 0, so if none does it keeps its earlier value and returnResult holds
                    // the level-3 answer.
                    for (level in 22 downTo 3) {
                        returnResult = if (sessionKey == null) {
                            connectToPlayBillingServiceUseCase.billingClient.g.zzy(level, packageName, "inapp")
                        } else {
                            connectToPlayBillingServiceUseCase.billingClient.g.zzc(level, packageName, "inapp", sessionKey)
                        }
                        if (returnResult == 0) {
                            connectToPlayBillingServiceUseCase.billingClient.k = level
                            zzb.zzj("BillingClient", "mHighestLevelSupportedForInApp: $level")
                            break
                        }
                    }
                    // Each flag is true once the in-app level reaches its threshold; with k at 17,
                    // s, r_2, q, p, o, n, m and l are true and x, w, v, u and t are false.
                    val inAppLevel = connectToPlayBillingServiceUseCase.billingClient.k
                    connectToPlayBillingServiceUseCase.billingClient.x = inAppLevel >= 22
                    connectToPlayBillingServiceUseCase.billingClient.w = inAppLevel >= 21
                    connectToPlayBillingServiceUseCase.billingClient.v = inAppLevel >= 20
                    connectToPlayBillingServiceUseCase.billingClient.u = inAppLevel >= 19
                    connectToPlayBillingServiceUseCase.billingClient.t = inAppLevel >= 18
                    connectToPlayBillingServiceUseCase.billingClient.s = inAppLevel >= 17
                    connectToPlayBillingServiceUseCase.billingClient.r_2 = inAppLevel >= 16
                    connectToPlayBillingServiceUseCase.billingClient.q = inAppLevel >= 15
                    connectToPlayBillingServiceUseCase.billingClient.p = inAppLevel >= 14
                    connectToPlayBillingServiceUseCase.billingClient.o = inAppLevel >= 12
                    connectToPlayBillingServiceUseCase.billingClient.n = inAppLevel >= 9
                    connectToPlayBillingServiceUseCase.billingClient.m = inAppLevel >= 8
                    connectToPlayBillingServiceUseCase.billingClient.l = inAppLevel >= 6
                    // An in-app level below 3 overrides the subs outcome with setupCode 36.
                    if (inAppLevel < 3) {
                        zzb.zzk("BillingClient", "In-app billing API version 3 is not supported on this device.")
                        setupCode = 36
                    }
                    // Success is judged only by the last in-app answer: 0 sets a to 2 and passes w
                    // to d when d is non-null, and any other value sets a to 0 and clears g.
                    if (returnResult == 0) {
                        connectToPlayBillingServiceUseCase.billingClient.a = 2
                        connectToPlayBillingServiceUseCase.billingClient.d?.e(connectToPlayBillingServiceUseCase.billingClient.w)
                    } else {
                        connectToPlayBillingServiceUseCase.billingClient.a = 0
                        connectToPlayBillingServiceUseCase.billingClient.g = null
                    }
                } catch (e: Exception) {
                    failure = e
                }
                if (failure != null) {
                    zzb.zzl("BillingClient", "Exception while checking if billing is supported; try to reconnect", failure)
                    // DeadObjectException is a subclass of RemoteException, so it must be tested
                    // first; all other exceptions fall to 42.
                    setupCode = when (failure) {
                        is DeadObjectException -> {
                            101
                        }
                        is RemoteException -> {
                            100
                        }
                        is SecurityException -> {
                            102
                        }
                        else -> {
                            42
                        }
                    }
                    // Only code 42 carries a message, built from the exception's simple class name
                    // and zzab.zzb of its message and cut to 70 characters.
                    if (setupCode == 42) {
                        errorMessage = failure.javaClass.simpleName + ": " + zzab.zzb(failure.message)
                        if (errorMessage.length > 70) {
                            errorMessage = errorMessage.substring(0, 70)
                        }
                    }
                    // An exception sets a to 0 and clears g, the same as the non-zero branch
                    // above.
                    connectToPlayBillingServiceUseCase.billingClient.a = 0
                    connectToPlayBillingServiceUseCase.billingClient.g = null
                }
                if (returnResult == 0) {
                    // A last answer of 0 sends event 6 to m and finishes with SETUP_OK.
                    connectToPlayBillingServiceUseCase.billingClient.m(FollowableAnchor.createEvent(6))
                    connectToPlayBillingServiceUseCase.finish(BillingResults.SETUP_OK)
                    return null
                } else {
                    val billingClient = connectToPlayBillingServiceUseCase.billingClient
                    val build = BillingResults.SETUP_FAILED
                    val eventCode = FollowableAnchor.eventCode
                    var payload: zzga?
                    try {
                        // The payload combines both fields of SETUP_FAILED, the setupCode and any
                        // error message, with 6 passed to zzn on the outer builder.
                        val detailsBuilder = zzgk.zzy()
                        detailsBuilder.zzn(build.a)
                        detailsBuilder.zzm(build.b)
                        detailsBuilder.zzo(setupCode)
                        if (errorMessage != null) {
                            detailsBuilder.zzl(errorMessage)
                        }
                        val builder = zzga.zzy()
                        builder.zzl(detailsBuilder)
                        builder.zzn(6)
                        payload = builder.zzf() as zzga
                    } catch (e: Exception) {
                        // If building fails, a null payload is still passed to l, so the use case
                        // finishes with SETUP_FAILED either way.
                        zzb.zzl("BillingLogger", "Unable to create logging payload", e)
                        payload = null
                    }
                    billingClient.l(payload)
                    connectToPlayBillingServiceUseCase.finish(BillingResults.SETUP_FAILED)
                    return null
                }
            }
        }
    }

    /**
     * Wrapping the view in a WeakReference keeps this task from holding the view alive; 6 selects
     * the snapshot branch.
     */
    constructor(view: View?) : this(WeakReference(view), 6)

    /**
     * The argument is ignored, so mapping a stream through this task replaces every item with obj.
     */
    override fun apply(obj: Any): Any? {
        return this.obj
    }
}
