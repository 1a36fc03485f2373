/*
 * Polls the activity manager every 500 ms on a background thread and saves a report when this app
 * is marked as not responding. checkRunnable fetches the ActivityManager and passes it to
 * reportAnrIfPresent. That method captures the main thread's stack and saves it through
 * DelegatingObserver.Factory, but only when it differs from the last saved stack.
 * lastReportedStack is the shared state that keeps one long ANR from being saved on every poll.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import app.crash2.CrashGuard
import app.instrument.DelegatingObserver
import app.instrument.LongArrayHandler
import app.sdk.AppInfo
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrWatchdog {
    private val uid = Process.myUid()
    /**
     * With a single thread, the scheduled checks never overlap.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()
    private var lastReportedStack = ""

    private val checkRunnable = Runnable {
        if (CrashGuard.isReported(AnrWatchdog::class.java)) return@Runnable
        try {
            val am = AppInfo.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportAnrIfPresent(am)
        } catch (e: Exception) {
            // Exceptions while querying the activity manager are ignored
        } catch (t: Throwable) {
            // Exception is caught first, so only Errors reach this report.
            CrashGuard.report(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun reportAnrIfPresent(am: ActivityManager?) {
        if (CrashGuard.isReported(AnrWatchdog::class.java)) return
        try {
            // processesInErrorState may be null when no process is in an error state, and the null
            // check covers that case.
            val anrs = am?.processesInErrorState
            if (anrs != null) {
                for (anr in anrs) {
                    // Crashed entries and entries of other apps are skipped; only a NOT_RESPONDING
                    // entry with this app's uid counts.
                    if (anr.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || anr.uid != uid) {
                        continue
                    }
                    val mainThread = Looper.getMainLooper().thread
                    val stack = LongArrayHandler.getStackTrace(mainThread)
                    // Example: the same hang seen on three polls with an unchanged stack is saved
                    // once, and a later, different stack is saved again.
                    if (stack != lastReportedStack && LongArrayHandler.isReportableThread(mainThread)) {
                        lastReportedStack = stack
                        DelegatingObserver.Factory.build(anr.shortMsg, stack).save()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun startMonitoring() {
        if (CrashGuard.isReported(AnrWatchdog::class.java)) return
        try {
            // An initial delay of 0 runs the first check at once, and the 500 ms delay is measured
            // from the end of one check to the start of the next. Each call schedules one more
            // task.
            executor.scheduleWithFixedDelay(
                checkRunnable,
                0,
                500,
                TimeUnit.MILLISECONDS
            )
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrWatchdog::class.java)
        }
    }
}
