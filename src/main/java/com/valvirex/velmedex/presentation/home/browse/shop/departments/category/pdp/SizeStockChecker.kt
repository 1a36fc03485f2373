/*
 * Works out whether the product or its selected size is out of stock and writes the answer into a
 * Compose MutableState. The product-wide check runs first; only when the product is in stock are
 * the option states scanned.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import product.adapters.ProductOptionsAdapter2

internal class SizeStockChecker(
    private val fragment: ProductDetailFragment,
    private val options: State<List<ProductOptionsUIModel>>,
    private val outOfStock: MutableState<Boolean>
) {
    suspend fun check() {
        // A wholly out-of-stock product short-circuits to true without looking at the options.
        val sizeOutOfStock = if (fragment.actions.isProductOutOfStock()) {
            true
        } else {
            // Any option in SELECTED_OUT_OF_STOCK yields true; an empty list gives false.
            options.value.any { it.state == ProductOptionsAdapter2.OptionState.SELECTED_OUT_OF_STOCK }
        }
        // The state is always overwritten, so a later check with an in-stock selection resets it
        // to false.
        outOfStock.value = sizeOutOfStock
    }
}
