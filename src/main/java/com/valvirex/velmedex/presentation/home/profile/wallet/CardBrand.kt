/*
 * Holds the string card id for each brand; getCurrentBrandCardId reads these ids.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

internal enum class CardBrand(val brandCardId: String) {
    ATHLETA("10"),
    BANANA_REPUBLIC("2"),
    GAP("1"),
    OLD_NAVY("3"),
    HILL_CITY("36")
}
