/*
 * Pairs each card tier with its short string tier id, so code can refer to tiers by name.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

internal enum class CardTier(val tierId: String) {
    NO_TIER("N"),
    ANY_TIER("Y"),
    LUX_FOR_LIFE("L4L"),
    VISA_SIGNATURE("VS"),
    VISA_SIGNATURE_LUX_FOR_LIFE("VSL"),
}
