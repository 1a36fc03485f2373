/*
 * Holds four preview lambdas for PDPColorSwatch, each created once as an object field. All four
 * make the same call, with an empty product code, isSelected false and isSelectionEnabled true.
 * They differ only in how the call is laid out, so they render alike, and a change to one does not
 * carry over to the others.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components

import androidx.compose.runtime.Composable

/**
 * Stable lambdas for PDPColorSwatch preview (precomputed for Compose compiler).
 */
object ComposableSingletonsPDPColorSwatchKt {

    val colorSwatchLambdaA: @Composable () -> Unit =
        { PDPColorSwatch(productCode = "", isSelected = false, isSelectionEnabled = true) }

    val colorSwatchLambdaB: @Composable () -> Unit =
        {
            PDPColorSwatch(
                productCode = "",
                isSelected = false,
                isSelectionEnabled = true
            )
        }

    val colorSwatchLambdaC: @Composable () -> Unit =
        { PDPColorSwatch(productCode = "", isSelected = false, isSelectionEnabled = true) }

    val colorSwatchLambdaD: @Composable () -> Unit =
        {
            PDPColorSwatch(
                productCode = "",
                isSelected = false,
                isSelectionEnabled = true
            )
        }
}
