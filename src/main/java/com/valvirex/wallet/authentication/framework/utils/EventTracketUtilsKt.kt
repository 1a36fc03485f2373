/*
 * Leaves a breadcrumb on a GapEventTracker. If that throws, for example when monitoring is not
 * initialized, it logs the message through New Relic log instrumentation instead.
 */
package com.valvirex.wallet.authentication.framework.utils

import com.valvirex.gapmonitoringandroid.GapEventTracker
import app.analytics6.Breadcrumb
import com.newrelic.agent.android.instrumentation.LogInstrumentation

internal fun GapEventTracker.eventBreadcrumb(message: String) {
    try {
        leaveBreadcrumb(Breadcrumb(message))
    } catch (e: Exception) {
        LogInstrumentation.e("Breadcrumbs", "Tried to leave a breadcrumb, but GapMonitoring was not initialized... (${message}-breadcrumb)")
    }
}
