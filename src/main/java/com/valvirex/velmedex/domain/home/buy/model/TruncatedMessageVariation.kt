/*
 * Maps variation key strings to three variants: fromKey compares a key with each constant's
 * variationKey and throws IllegalArgumentException for any other key.
 */
package com.valvirex.velmedex.domain.home.buy.model

enum class TruncatedMessageVariation(private val variationKey: String) {
    CONTROL(VARIATION_KEY_A),
    TRUNCATED_REWARDS(VARIATION_KEY_B),
    TRUNCATED_ORDER_SUMMARY(VARIATION_KEY_C);

    companion object {
        /**
         * Matching is exact, so "variation_B" gives TRUNCATED_REWARDS while "Variation_B" throws.
         */
        fun fromKey(key: String): TruncatedMessageVariation {
            return when (key) {
                CONTROL.variationKey -> CONTROL
                TRUNCATED_REWARDS.variationKey -> TRUNCATED_REWARDS
                TRUNCATED_ORDER_SUMMARY.variationKey -> TRUNCATED_ORDER_SUMMARY
                else -> throw IllegalArgumentException(ILLEGAL_ARGUMENT_EXCEPTION)
            }
        }
    }
}
