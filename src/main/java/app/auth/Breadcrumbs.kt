/*
 * Records a breadcrumb message through Telemetry; if recording throws, it logs an error naming the
 * message instead of failing.
 */
package app.auth

import app.analytics6.Breadcrumb
import app.telemetry.Telemetry
import com.fullstory.FS

fun Telemetry.leaveBreadcrumb(message: String) {
    try {
        Telemetry.recordBreadcrumb(Breadcrumb(message))
    } catch (e: Exception) {
        FS.log_e("Breadcrumbs", "Tried to leave a breadcrumb, but GapMonitoring was not initialized... ($message-breadcrumb)")
    }
}
