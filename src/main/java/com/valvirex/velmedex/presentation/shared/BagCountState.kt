/*
 * Bag and saved-item counts; @Keep keeps this class through code shrinking.
 */
package com.valvirex.velmedex.presentation.shared

import androidx.annotation.Keep

@Keep
data class BagCountState(
    val bagItems: Int,
    val savedItems: Int
) {

    fun hasBagItems() = bagItems > 0
}
