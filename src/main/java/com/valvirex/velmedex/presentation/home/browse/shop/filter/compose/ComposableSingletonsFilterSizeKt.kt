/*
 * Stored lambda emitting FilterSeparator, passable to any composable slot parameter.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.runtime.Composable

internal val filterSizeSeparator: @Composable () -> Unit = {
    FilterSeparator()
}
