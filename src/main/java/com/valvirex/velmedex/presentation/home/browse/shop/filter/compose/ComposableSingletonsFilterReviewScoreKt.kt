/*
 * One stored composable lambda that draws a FilterSeparator when invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.runtime.Composable

internal val filterReviewScoreSeparator: @Composable () -> Unit = {
    FilterSeparator()
}
