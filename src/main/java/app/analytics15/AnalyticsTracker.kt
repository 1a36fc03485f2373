/*
 * Contract for recording three distinct analytics events, each without arguments.
 */
package app.analytics15

interface AnalyticsTracker {
    fun trackFirstEvent()
    fun trackSecondEvent()
    fun trackThirdEvent()
}
