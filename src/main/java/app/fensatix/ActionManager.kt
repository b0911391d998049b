/*
 * One class implements several unrelated callback interfaces, and the integer kind passed at
 * construction picks the branch that several overrides run. It supplies extractor and calendar-day
 * factories, stage-listener dispatch, casting functions, an ID3 frame-id test, a FlagPair
 * combiner, a reflective constructor lookup and a window-insets padding listener. Its enable hook
 * g does one of four things: it switches app events, installs a crash handler and uploads
 * instrument reports, sends error reports, or starts ANR monitoring. The object holds nothing but
 * kind, and the g branches act on shared static state such as UncaughtCrashHandler.instance,
 * AnrReporter.started and CrashShieldState.enabled.
 */
package app.fensatix

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.container.AppContainer
import app.graph.ErrorReport
import app.graph.ErrorReportComparator
import app.graph.GraphCallback
import app.graph.ReportFileFilter
import app.requests.RequestBatch
import app.subtitle.SubtitleParserFactory
import calendar.CalendarCell
import calendar.CalendarEntry
import catalog.CatalogItem
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.c_2
import com.facebook.d_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.P_2
import com.facebook.internal.d0_2
import com.facebook.internal.u_2
import com.facebook.internal.z_2
import com.google.common.base.Function
import crashguard.ErrorReporter
import crashhandler.CrashReportSender
import crashhandler.UncaughtCrashHandler
import diagnostics.AnrMonitor
import diagnostics.AnrReporter
import events.AppEventsToggle
import flags.FlagPair
import instrument.CrashShieldState
import instrument.ReportFiles
import io.reactivex.functions.BiFunction
import listeners.Stage
import listeners.StageListener
import listeners.StageNotification
import media.extractor.Extractor
import media.extractor.NativeSsoActionLinkSocialAccount
import media.extractor.defaults.DefaultExtractor
import media.legacy.CalendarDay
import media.legacy.LoadAdsCoroutine
import media.legacy.defaults.DefaultCalendarDay
import metadata.Id3FrameFilter
import rating.MyRating
import records.Record
import sheet.BottomSheetState
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Shared callback implementation whose behaviour is selected by [kind]. */
class ActionManager(@JvmField val kind: Int) :
    Function<Any?, Any?>,
    u_2,
    BottomSheetState,
    BiFunction<Boolean, Boolean, FlagPair>,
    StageNotification,
    NativeSsoActionLinkSocialAccount,
    Id3FrameFilter,
    OnApplyWindowInsetsListener,
    LoadAdsCoroutine {

    /**
     * Each call builds a new one-element array: kind 20 gives a CalendarCell made from
     * SubtitleParserFactory.DEFAULT and 16, and any other kind gives a DefaultExtractor.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (kind) {
            20 -> arrayOf<Extractor>(CalendarCell(SubtitleParserFactory.DEFAULT, 16))
            else -> arrayOf<Extractor>(DefaultExtractor())
        }
    }

    /**
     * Kind is not consulted here, so every instance returns a single new DefaultCalendarDay.
     */
    override fun createCalendarDays(): Array<CalendarDay> {
        return arrayOf<CalendarDay>(DefaultCalendarDay())
    }

    /**
     * Kinds 10 to 13 map to onStart, onEnd, onCancel and onPause. Every other kind, 0 included,
     * falls through to onResume, and onPause and onResume receive no stage.
     */
    override fun notifyListener(listener: StageListener, stage: Stage, flag: Boolean) {
        when (kind) {
            10 -> listener.onStart(stage)
            11 -> listener.onEnd(stage)
            12 -> listener.onCancel(stage)
            13 -> listener.onPause()
            else -> listener.onResume()
        }
    }

    /**
     * Kind 0 unwraps Record.value, while kinds 2 and 19 cast to MyRating and CalendarEntry. All
     * other kinds cast to CatalogItem, and a null input or one of another type throws at the cast.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            0 -> (input as Record).value
            2 -> input as MyRating
            19 -> input as CalendarEntry
            else -> input as CatalogItem
        }
    }

    /**
     * Kind 7 rejects every frame, and all other kinds share one test. The fourth id is ignored
     * when majorVersion is 2. For example, ids 67, 79, 77, 0 match under majorVersion 2 but fail
     * under majorVersion 3, because 0 is not 77.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Matches the "COMM"/"COM" and "MLLT"/"MLL" frame ids
        return when (kind) {
            7 -> false
            18 -> id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
                id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
            else -> id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
                id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)
        }
    }

    /**
     * The two booleans go into the FlagPair in argument order, whatever the kind.
     */
    override fun apply(first: Boolean, second: Boolean): FlagPair {
        return FlagPair(first, second)
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Kind 8 asks FlacLibrary.isAvailable by reflection and returns FlacExtractor's int-taking
     * constructor only when the result equals true; a false, null or non-Boolean result gives
     * null. Other kinds return MidiExtractor's no-arg constructor. A missing class or method
     * surfaces as the declared exceptions, and asSubclass throws ClassCastException if the class
     * is not a CalendarDay.
     */
    fun loadConstructor(): Constructor<out CalendarDay>? {
        return when (kind) {
            8 -> if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable").invoke(null)
            ) {
                Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(CalendarDay::class.java)
                    .getConstructor(Int::class.javaPrimitiveType)
            } else {
                null
            }
            else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(CalendarDay::class.java)
                .getConstructor()
        }
    }

    /**
     * Kind 1 copies enabled into AppEventsToggle.enabled in both directions. Kinds 15, 16 and the
     * rest act only when enabled is true, so a false call does nothing for them.
     */
    override fun g(enabled: Boolean) {
        when (kind) {
            1 -> if (enabled) {
                // Both directions first check ErrorReporter.isDisabled and pass any Throwable from
                // the set to ErrorReporter.handle instead of letting it escape.
                if (!ErrorReporter.isDisabled(AppEventsToggle::class.java)) {
                    try {
                        AppEventsToggle.enabled.set(true)
                    } catch (e: Throwable) {
                        ErrorReporter.handle(AppEventsToggle::class.java, e)
                    }
                }
            } else {
                if (!ErrorReporter.isDisabled(AppEventsToggle::class.java)) {
                    try {
                        AppEventsToggle.enabled.set(false)
                    } catch (e: Throwable) {
                        ErrorReporter.handle(AppEventsToggle::class.java, e)
                    }
                }
            }

            15 -> if (enabled) {
                // Holding UncaughtCrashHandler.LOCK stops two concurrent calls from both seeing a
                // null instance and installing two handlers; a repeat call only logs a warning.
                synchronized(UncaughtCrashHandler.LOCK) {
                    if (com.facebook.g.c()) {
                        CrashReportSender.send()
                    }
                    if (UncaughtCrashHandler.instance != null) {
                        Log.w("z4.b", "Already enabled!")
                    } else {
                        // The current default handler is captured before replacement and handed to
                        // the new UncaughtCrashHandler, which then becomes the process-wide
                        // default.
                        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                        UncaughtCrashHandler.instance = UncaughtCrashHandler(defaultHandler)
                        Thread.setDefaultUncaughtExceptionHandler(UncaughtCrashHandler.instance)
                    }
                }
                // Instrument files are uploaded only when FensaTix is enabled,
                // com.facebook.g.c() is true and d0_2.z() is false.
                if (z_2.b(FeatureManager.Feature.FensaTix)) {
                    CrashShieldState.enabled = true
                    if (com.facebook.g.c() && !d0_2.z()) {
                        val reportDir = ReportFiles.reportDir()
                        // A null report directory and a null listFiles result (no such directory,
                        // or an I/O error) both become an empty array, so no request is built.
                        val files: Array<out File> = if (reportDir == null) {
                            emptyArray()
                        } else {
                            reportDir.listFiles(ReportFileFilter(8)) ?: emptyArray()
                        }
                        val requests = ArrayList<GraphRequest>()
                        for (file in files) {
                            val data = AppContainer.loadInstrumentData(file)
                            // Only data whose isValid() is true becomes a request. Its string form
                            // goes under the crash_shield key, addressed to the path built from
                            // c_2.b(), with a kind-3 GraphCallback holding that data.
                            if (data.isValid()) {
                                val json = JSONObject()
                                try {
                                    json.put("crash_shield", data.toString())
                                    requests.add(
                                        d_2.h(
                                            null,
                                            String.format("%s/instruments", c_2.b()),
                                            json,
                                            GraphCallback(data, 3)
                                        )
                                    )
                                } catch (e: JSONException) {
                                    // a report that cannot be serialized is skipped
                                }
                            }
                        }
                        // With no valid files nothing is sent. Otherwise all requests travel as
                        // one RequestBatch, which is passed to P_2.k and then run asynchronously
                        // on the executor from c_2.d().
                        if (requests.isNotEmpty()) {
                            val batch = RequestBatch(requests)
                            P_2.k(batch)
                            GraphRequestAsyncTask(batch).executeOnExecutor(c_2.d())
                        }
                    }
                    // This is set whenever FensaTix is enabled, even if the upload step was
                    // skipped.
                    ErrorReporter.active = true
                }
                z_2.b(FeatureManager.Feature.ThreadCheck)
            }

            16 -> if (enabled) {
                if (com.facebook.g.c() && !d0_2.z()) {
                    // This follows the same listing rules as the instrument upload but uses
                    // ReportFileFilter(0), and a missing directory again yields no reports.
                    val reportDir = ReportFiles.reportDir()
                    val files: Array<out File> = if (reportDir == null) {
                        emptyArray()
                    } else {
                        reportDir.listFiles(ReportFileFilter(0)) ?: emptyArray()
                    }
                    val reports = ArrayList<ErrorReport>()
                    for (file in files) {
                        val report = ErrorReport()
                        val name = file.name
                        report.name = name
                        // The JSON is read back by file name; when it is null, timestamp and
                        // errorMessage are left as ErrorReport set them.
                        val json = ReportFiles.readReport(name)
                        if (json != null) {
                            report.timestamp = json.optLong("timestamp", 0L)
                            report.errorMessage = json.optString("error_message", null)
                        }
                        // optLong always yields a number, 0 when the key is absent, so among
                        // readable files only those without an error_message are dropped.
                        if (report.errorMessage != null && report.timestamp != null) {
                            reports.add(report)
                        }
                    }
                    // The sort runs before the cap, so the cap keeps the first 1000 in comparator
                    // order. With 1500 kept reports the array holds 1000, while the GraphCallback
                    // receives all 1500.
                    reports.sortWith(ErrorReportComparator(0))
                    val array = JSONArray()
                    var i = 0
                    // at most 1000 reports are sent
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    ReportFiles.sendReports("error_reports", array, GraphCallback(reports, 0))
                }
            }

            else -> if (enabled) {
                val anrClass = AnrReporter::class.java
                // Locking the AnrReporter class object serializes concurrent enable calls.
                synchronized(anrClass) {
                    if (!ErrorReporter.isDisabled(anrClass)) {
                        try {
                            // getAndSet lets only the first call that gets here send reports and
                            // schedule monitoring. The flag stays true even if that first attempt
                            // later throws, so later calls skip this block.
                            if (!AnrReporter.started.getAndSet(true)) {
                                if (com.facebook.g.c()) {
                                    AnrReporter.sendReports()
                                }
                                if (!ErrorReporter.isDisabled(AnrMonitor::class.java)) {
                                    try {
                                        // checkTask runs at once and then again 500 ms after each
                                        // run ends, because the delay is fixed rather than the
                                        // rate.
                                        AnrMonitor.scheduler.scheduleWithFixedDelay(
                                            AnrMonitor.checkTask,
                                            0L,
                                            500L,
                                            TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        ErrorReporter.handle(AnrMonitor::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Any Throwable from this block, apart from the one already handled
                            // for AnrMonitor, goes to ErrorReporter.handle under AnrReporter's
                            // class.
                            ErrorReporter.handle(anrClass, e)
                        }
                    }
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // status bars, navigation bars and display cutout
        val insets = windowInsets.getInsets(131)
        // The inset values replace any padding the view already had, on all four sides.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        // Returning CONSUMED reports the insets as fully used once the padding is applied.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * The object owns nothing beyond kind, so there is nothing to free.
     */
    override fun release() {
    }
}
