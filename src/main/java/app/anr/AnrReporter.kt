/*
 * Uploads stored ANR reports and starts the watchdog that records new ones. enable does its work
 * only once, because of the started flag: it calls sendReports first when reporting is enabled,
 * then starts AnrWatchdog. sendReports loads the report files, keeps the valid ones, sorts them
 * and sends at most five as a JSON array. On a successful response it clears the loaded reports.
 * Every entry point returns early once CrashGuard.isReported is true for this class, and hands any
 * Throwable to CrashGuard.report.
 */
package app.anr

import app.crash2.CrashGuard
import app.instrument.DelegatingObserver
import app.instrument.LongArrayHandler
import app.sdk.AppInfo
import app.sdk.UploadResponse
import app.util.JsonListUtils
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

object AnrReporter {
    private val started = AtomicBoolean()

    @JvmStatic
    @Synchronized
    fun enable() {
        if (CrashGuard.isReported(AnrReporter::class.java)) return
        try {
            // getAndSet sets the flag before any work runs, so a second call returns here even
            // when the first attempt threw.
            if (started.getAndSet(true)) return
            if (AppInfo.isReportingEnabled()) {
                sendReports()
            }
            AnrWatchdog.startMonitoring()
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (CrashGuard.isReported(AnrReporter::class.java)) return
        try {
            // When restricted, no report is loaded, sent or cleared.
            if (JsonListUtils.isReportingRestricted()) return
            val reports = LongArrayHandler.listAnrReportFiles().map {
                DelegatingObserver.Factory.load(it)
            }.filter {
                it.isValid()
            }.sortedWith { a, b ->
                compareReports(a, b)
            }
            val json = JSONArray()
            // Example: with eight valid reports, only the first five after sorting go into the
            // array; with three reports, all three are sent.
            for (i in 0 until Math.min(reports.size, 5)) {
                json.put(reports[i])
            }
            // The callback receives the whole sorted list, so a success clears each loaded report,
            // including any beyond the first five.
            LongArrayHandler.sendReports("anr_reports", json) { response ->
                onUploadResponse(reports, response)
            }
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrReporter::class.java)
        }
    }

    private fun compareReports(first: DelegatingObserver, second: DelegatingObserver): Int {
        if (CrashGuard.isReported(AnrReporter::class.java)) return 0
        return try {
            first.compareWith(second)
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrReporter::class.java)
            // A failing comparison treats the pair as equal, so sorting goes on instead of
            // aborting.
            0
        }
    }

    private fun onUploadResponse(reports: List<DelegatingObserver>, response: UploadResponse) {
        if (CrashGuard.isReported(AnrReporter::class.java)) return
        try {
            try {
                // Both conditions must hold: no error on the response, and a JSON body whose
                // success field is true. A null json skips clearing.
                if (response.error == null && response.json?.getBoolean("success") == true) {
                    for (report in reports) {
                        report.clear()
                    }
                }
            } catch (ignored: JSONException) {
                // Responses without a boolean "success" field are ignored
            }
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrReporter::class.java)
        }
    }
}
