/*
 * Memberless marker type that AnalyticsNoOp implements as an object.
 */
package app.analytics5

interface AnalyticsDefaults {
    object AnalyticsNoOp : AnalyticsDefaults
}
