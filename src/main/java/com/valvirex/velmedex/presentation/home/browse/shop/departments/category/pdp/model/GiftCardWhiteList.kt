/*
 * Enumerates four allowed gift cards, each constant carrying its matching name string in value.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model

enum class GiftCardWhiteList(val value: String) {
    Gap("Brand One GiftCard"),
    BananaRepublic("Brand Two Giftcard"),
    Athleta("Brand Three Gift Card"),
    OldNavy("Brand Four Gift Card")
}
