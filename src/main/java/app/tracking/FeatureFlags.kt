/*
 * Declares the two feature checks that FeatureFlagGate answers.
 */
package app.tracking

interface FeatureFlags {
    fun isPaypalEnabled(): Boolean
    fun isSavingsBreakdownEnabled(): Boolean
}
