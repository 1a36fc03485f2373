/*
 * Holds one composable lambda as an object field, created once so every caller shares the same
 * instance.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components

import androidx.compose.runtime.Composable

/**
 * Stable lambda for PDPColorSelector preview (precomputed for Compose compiler).
 */
object ComposableSingletonsPDPColorSelectorKt {

    val colorSelectorLambda: @Composable () -> Unit =
        {
        }
}
