/*
 * Pairs each card type with a string id. The ids are written out rather than taken from entry
 * order, so reordering entries keeps every id.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

internal enum class CardType(val typeId: String) {
    VISA("1"),
    MASTER_CARD("2"),
    AMERICAN_EXPRESS("3"),
    DISCOVERY("4"),
    BANANA_REPUBLIC_PLCC("5"),
    JCB("6"),
    GAP_PLCC("7"),
    OLD_NAVY_PLCC("8"),
    DINNERS("9"),
    ATHLETA_PLCC("11")
}
