/*
 * Keeps recently tracked products in an LRU cache keyed by sku and product id, and remembers one
 * current product. add fills the cache, and setCurrent looks a product up by key, so a product
 * must still be cached to become current.
 */
package com.garnora.granifysdk.state

import android.util.LruCache

import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.Product

class TrackedProducts(capacity: Int) {
    /**
     * Data class equality makes a lookup match only when both sku and productId are equal.
     */
    private data class TrackedProductKey(val sku: String, val productId: String)

    private val cache = LruCache<TrackedProductKey, Product>(capacity)
    var currentProduct: Product? = null
        private set

    private fun findProduct(sku: String, productId: String): Product? {
        val key = TrackedProductKey(sku, productId)
        val result = cache.get(key)
        if (result == null) {
            Logger.write("Product with sku '$sku' and id '$productId' not found", Level.WARN)
        }
        return result
    }

    fun add(products: Collection<Product>) {
        for (product in products) {
            val key = TrackedProductKey(product.sku, product.productId)
            cache.put(key, product)
        }

        // Adding one product makes it current; adding several or none leaves currentProduct
        // unchanged.
        if (products.size == 1) {
            currentProduct = products.first()
        }
    }

    /**
     * LruCache.snapshot returns a copy, so later adds do not change the returned collection.
     */
    fun items(): Collection<Product> = cache.snapshot().values

    fun setCurrent(sku: String, productId: String): Product? {
        // A miss, from a product never added or already evicted, sets currentProduct to null.
        currentProduct = findProduct(sku, productId)
        return currentProduct
    }
}
