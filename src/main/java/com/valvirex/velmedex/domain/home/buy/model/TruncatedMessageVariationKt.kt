/*
 * Defines the three variation key strings and the message that TruncatedMessageVariation.fromKey
 * throws for unknown keys.
 */
@file:JvmName("TruncatedMessageVariationKt")

package com.valvirex.velmedex.domain.home.buy.model

internal const val ILLEGAL_ARGUMENT_EXCEPTION = "The key doesn't exist in the values defined in BarclaysCardDesignVariation"
internal const val VARIATION_KEY_A = "variation_A"
internal const val VARIATION_KEY_B = "variation_B"
internal const val VARIATION_KEY_C = "variation_C"
