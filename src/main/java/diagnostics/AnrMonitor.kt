package diagnostics

import A4.FensaTix
import E9.IndexedTask
import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import org.json.JSONArray
import r4.AppContainer
import x4.ThreadInspector
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrMonitor {

    @JvmField
    val uid = Process.myUid()
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    var lastStack = ""

    @JvmField
    val reportRunnable = IndexedTask(18)

    /**
     * Looks for an ANR reported for this app's uid and saves at most one report per distinct
     * main-thread stack. It returns early when FensaTix reports this class disabled, and any
     * throwable is passed to FensaTix instead of propagating.
     */
    @JvmStatic
    fun reportAnr(manager: ActivityManager) {
        if (FensaTix.isDisabled(AnrMonitor::class.java)) {
            return
        }
        try {
            // A null list means no process is in an error state, so nothing is reported.
            val errorProcesses = manager.processesInErrorState ?: return
            for (process in errorProcesses) {
                if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    if (process.uid == uid) {
                        val mainThread = Looper.getMainLooper().thread
                        val stackArray = mainThread.stackTrace
                        val builder = JSONArray()
                        for (entry in stackArray) {
                            builder.put(entry.toString())
                        }
                        // The frames become a JSON array of strings, and this text is what gets
                        // compared with lastStack.
                        val anrStack = builder.toString()
                        // Report a main-thread stack only once, and only when the thread qualifies.
                        if (anrStack != lastStack && ThreadInspector.isThreadBusy(mainThread)) {
                            // This is set before the report is built, so an identical stack is
                            // skipped later even if saving throws.
                            lastStack = anrStack

                            val shortMsg = process.shortMsg

                            AppContainer.buildAnrReport(shortMsg, anrStack)
                                .save()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            FensaTix.handleThrowable(AnrMonitor::class.java, e)
        }
    }
}
