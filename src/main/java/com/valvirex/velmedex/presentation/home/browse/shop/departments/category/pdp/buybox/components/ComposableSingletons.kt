/*
 * Holds a composable that shows BuyBoxGridColorSwatch with ten sample options, so the grid can be
 * rendered without real product data.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.buybox.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel

internal object `ComposableSingletons$BuyBoxRegularColorSwatchKt` {
    /**
     * The options have ids "0" to "9", and only "1" is OUT_OF_STOCK, so one swatch shows that
     * state. The callback ignores both arguments, and remember keeps one instance of it across
     * recompositions.
     */
    val `lambda$631767654`: @Composable (() -> Unit) = {
        val mockOptionsWithSelection: List<ProductOptionsUIModel> = listOf(
            ProductOptionsUIModel("0", color = ""),
            ProductOptionsUIModel("1", stateKey = ProductOptionAdapter.AdapterState.OUT_OF_STOCK, color = ""),
            ProductOptionsUIModel("2", color = ""),
            ProductOptionsUIModel("3", color = ""),
            ProductOptionsUIModel("4", color = ""),
            ProductOptionsUIModel("5", color = ""),
            ProductOptionsUIModel("6", color = ""),
            ProductOptionsUIModel("7", color = ""),
            ProductOptionsUIModel("8", color = ""),
            ProductOptionsUIModel("9", color = ""),
        )
        BuyBoxGridColorSwatch(
            mockOptionsWithSelection,
            2, remember<(Int, String) -> Unit> { { _, _ -> } }
        )
    }
}
