/*
 * Holds the plain Separator as a composable lambda, created once and reused.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.runtime.Composable

import com.valvirex.velmedex.presentation.utils.compose.components.Separator

internal val filterMainSeparator: @Composable () -> Unit = {
    Separator()
}
