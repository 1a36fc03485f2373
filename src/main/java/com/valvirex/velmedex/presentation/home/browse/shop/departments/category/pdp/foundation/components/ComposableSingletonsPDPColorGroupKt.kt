/*
 * Holds one preview lambda, created once as an object field, that fills a list with twenty
 * ColorSwatchModel entries and renders them through PDPColorGroup.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.components

import androidx.compose.runtime.Composable

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.foundation.model.ColorSwatchModel

import java.util.ArrayList

/**
 * Stable lambda for PDPColorGroup preview (precomputed for Compose compiler).
 */
object ComposableSingletonsPDPColorGroupKt {

    val colorGroupLambda: @Composable () -> Unit =
        {
            val colorSwatchModelList = ArrayList<ColorSwatchModel>(20).apply {
                // Every model gets the same argument, so all twenty swatches are identical.
                repeat(20) { add(ColorSwatchModel("")) }
            }
            PDPColorGroup(colorSwatchModelList, productCode = "-1")
        }
}
