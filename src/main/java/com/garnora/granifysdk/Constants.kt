/*
 * Holds compile-time constants for the SDK: retry and timing limits, processor sizing, and metric
 * names, some of which are format templates.
 */
package com.garnora.granifysdk

object Constants {
    const val MAX_REQUEST_RETRIES = 3
    const val INACTIVITY_THRESHOLD: Int = 5
    /**
     * 5000 milliseconds is five seconds.
     */
    const val CART_CLEAR_ON_FOREGROUND_DEADLINE_MILLISECOND: Long = 5000

    /**
     * The indication to the server which matching protocol the client supports
     */
    const val MATCHING_PROTOCOL_VERSION: Int = 233

    /**
     * Default animation duration when displaying an inline offer
     */
    const val DEFAULT_INLINE_ANIMATION_DURATION_MILLISECOND: Long = 850

    /**
     * 60000 milliseconds is one minute.
     */
    const val MIN_SITE_CONFIG_RELOAD_INTERVAL_MILLISECOND: Long = 60000

    const val SDK_PROCESSOR_NUM_THREADS = 1
    const val SDK_PROCESSOR_QUEUE_SIZE = 30

    object Metrics {
        const val SHUTDOWN_DUE_TO_EXCEPTION = "sdkshutdownduetoexc"
        const val EXCEPTION_IN_SHUTDOWN = "sdkexcinshutdownhandler"

        const val WIDGET_SHOWN = "internal.messageshown"
        const val WIDGET_NOTSHOWN = "internal.messagenotshown"

        /**
         * Format template: formatting with the Int 2 yields "trigger.matchinggroupassigned.2"; the
         * %s templates below take any value's string form instead.
         */
        const val MATCHING_GROUP_ASSIGNED = "trigger.matchinggroupassigned.%d"

        const val TRACKCART = "clientcalls.trackcart"
        const val TRACKPRODUCT = "clientcalls.trackproduct"
        const val TRACKPAGEVIEW = "clientcalls.trackpageview"

        const val RESTRICTED_STATE_PER_PAGE_METRIC = "trigger.restrictedstate.%s"
        const val DENSITY_DPI = "densityDPI.%d"
        const val ORIENTATION = "orientation.%d"
        const val SCREEN_LAYOUT = "screenLayout.%d"
        const val FONT_SCALE = "fontScale.%s"
    }

    /**
     * Measured in seconds, unlike the millisecond values above.
     */
    const val SYNCHRONOUS_HTTP_REQUEST_TIMEOUT_SECOND: Long = 10
}
