/*
 * Wraps a stock count; zero or negative counts report out of stock.
 */
package com.garnora.granifysdk.models

data class ProductStock(val count: Int) {
    fun inStock(): Boolean {
        return count > 0
    }
}
