/*
 * Installs a process-wide uncaught exception handler that saves crash reports to files and then
 * forwards each crash to the handler it replaced. When uploads are enabled, enable first sends
 * saved reports and then installs the handler, but only once. Handling writes the report files,
 * and uploading reads, sends and deletes them.
 */
package app.crash

import com.fullstory.FS
import ic.Utils
import kc.CrashFiles
import kc.CrashLog
import kc.CrashReport
import org.json.JSONArray
import org.json.JSONException
import tb.ApiResponse
import tb.AppInfo

class CrashReporter private constructor(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    companion object {
        private val TAG = CrashReporter::class.java.canonicalName

        /**
         * Non-null once installed; later enable calls may still upload but do not install the
         * handler again.
         */
        private var instance: app.crash.CrashReporter? = null

        /**
         * Synchronized so that concurrent calls cannot both see null and install two chained
         * handlers.
         */
        @Synchronized
        fun enable() {
            if (AppInfo.isUploadEnabled()) {
                uploadCrashReports()
            }

            if (instance != null) {
                FS.log_w(TAG, "Already enabled!")
                return
            }

            // Captures the current default handler before replacing it, so crashes still reach it.
            instance = app.crash.CrashReporter(FS.getDefaultUncaughtExceptionHandler())
            FS.setDefaultUncaughtExceptionHandler(instance)
        }

        // Sends at most five of the sorted valid reports; on success all valid reports are deleted.
        private fun uploadCrashReports() {
            if (Utils.isUploadRestricted()) return

            val rawReports = CrashFiles.listReportFiles().map { CrashReport.Builder.load(it) }
            // Invalid reports are neither sent nor deleted; an empty list still triggers a send
            // with an empty array.
            val uploadReports = rawReports.filter { it.isValid() }
                .sortedWith { o1, o2 -> o1.compareWith(o2) }

            val bulkReports = JSONArray()
            for (i in 0 until minOf(uploadReports.size, 5)) {
                bulkReports.put(uploadReports[i])
            }

            CrashFiles.sendReports(
                "crash_reports",
                bulkReports
            ) { onUploadResponse(uploadReports, it) }
        }

        private fun onUploadResponse(uploadReports: List<CrashReport>, response: ApiResponse) {
            try {
                // getBoolean throws JSONException if "success" is missing, which is caught below,
                // so the reports stay for the next upload.
                if (response.getError() == null && response.getJsonObject()?.getBoolean("success") == true) {
                    for (report in uploadReports) {
                        report.delete()
                    }
                }
            } catch (ignore: JSONException) { }
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Exceptions filtered out here are not saved but are still forwarded.
        if (CrashFiles.shouldReport(e)) {
            CrashLog.record(e)
            CrashReport.Builder.build(e, CrashReport.Type.CrashReport).save()
        }

        // Forwarding happens after the report is saved, so the previous handler runs last.
        previousHandler?.uncaughtException(t, e)
    }
}
