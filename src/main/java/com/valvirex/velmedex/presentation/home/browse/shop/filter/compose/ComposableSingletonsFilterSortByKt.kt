/*
 * Keeps one lambda instance for FilterSeparator across every use site.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.runtime.Composable

internal val filterSortBySeparator: @Composable () -> Unit = {
    FilterSeparator()
}
