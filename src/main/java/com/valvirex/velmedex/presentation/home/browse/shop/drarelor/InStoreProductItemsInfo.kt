/*
 * Titled section with nullable text; isCollapsed is mutable and starts false.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import androidx.annotation.Keep

@Keep
data class InStoreProductItemsInfo(
    val title: String,
    val section: StringBuilder?,
    var isCollapsed: Boolean = false
)
