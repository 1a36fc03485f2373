/*
 * Tracks two mutable flags; the banner is visible only while both are true, checked again on every
 * read.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.model

data class MvgBannerState(
    var isScrollPastThreshold: Boolean = false,
    var hasVariantChanged: Boolean = false
) {
    val isVisible: Boolean
        get() = isScrollPastThreshold && hasVariantChanged
}
