/*
 * Pairs each headline kind, image or text, with its string value.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

enum class MsbHeadlineType(val value: String) {
    IMAGE("imageTile"),
    TEXT("headlineText")
}
