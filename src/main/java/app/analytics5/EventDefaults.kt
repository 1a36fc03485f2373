/*
 * Memberless marker type; AnalyticsClient.initialize accepts it, and EventNoOp implements it.
 */
package app.analytics5

interface EventDefaults {
    object EventNoOp : EventDefaults
}
