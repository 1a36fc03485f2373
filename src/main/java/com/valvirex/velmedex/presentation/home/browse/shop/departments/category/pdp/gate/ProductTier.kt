/*
 * Lists product tiers with display labels, and allCapsLabel uppercases them, so "Card member"
 * becomes "CARD MEMBER".
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

enum class ProductTier(val label: String) {
    NONE("None"),
    CARD_MEMBER("Card member"),
    CORE("Core"),
    ENTHUSIAST("Enthusiast"),
    ICON("Icon");

    fun allCapsLabel(): String = label.uppercase()
}
