package com.garnora.granifysdk.models

import com.garnora.granifysdk.serializers.CartedProductSerializer
import java.util.Date
import kotlin.math.max
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Cart(
  val items: List<@Serializable(with = CartedProductSerializer::class) CartedProduct>,
  @Transient val updatedAt: Date = Date(),
  @Transient val addToCartCount: Map<String, Int> = emptyMap()
) {
  companion object {
    /**
     * Get current add to cart counts for each product sku
     *
     * @param items Current cart items
     * @return Map of product sku to add to cart count
     */
    private fun getCurrentAddToCartCounts(
      items: Map<Product, Int>
    ): Map<String, Int> {
      // Quantities are summed per sku, so two products sharing sku "x" with 2 and 3 give {"x": 5}.
      return items.entries.fold(mapOf()) { result: Map<String, Int>, (product, quantity) ->
        result + (product.sku to ((result[product.sku] ?: 0) + quantity))
      }
    }

    /**
     * Subtract previous add to cart counts from current add to cart counts to calculate an add to cart count
     * for the current cart
     *
     * @param currentAddToCartCounts Current add to cart counts.
     * @param previousAddToCartCounts Previous add to cart counts.
     * @return Map of product sku to add to cart count, never below zero
     */
    private fun subtractPreviousAddToCartCounts(
      currentAddToCartCounts: Map<String, Int>,
      previousAddToCartCounts: Map<String, Int>
    ): Map<String, Int> {
      // Subtract the previous addToCartCounts from the current ones, clamping at zero
      return currentAddToCartCounts.mapValues { entry ->
        max(0, entry.value - (previousAddToCartCounts[entry.key] ?: 0))
      }
    }

    /**
     * Create a new Cart object from the current cart items and previous add to cart counts
     *
     * @param items Current cart items
     * @param timestamp Time of the cart update
     * @param existingAddCounts Previous add to cart counts.
     */
    fun create(
      items: Map<Product, Int>,
      timestamp: Date,
      existingAddCounts: Map<String, Int> = emptyMap()
    ): Cart {
      // Get the addToCartCounts for the current cart
      val addToCartCounts = getCurrentAddToCartCounts(items)

      // Subtract the previous addToCartCounts from the addToCartCounts to get the queuedProductCounts
      val queuedProductCounts = subtractPreviousAddToCartCounts(addToCartCounts, existingAddCounts)

      // Each item gets the queued count for its sku, e.g. current 5 minus previous 3 gives 2, and
      // a previous 6 gives 0. Products sharing a sku both get that sku's total. addToCartCount
      // keeps the full totals, not the differences.
      return Cart(
        items = items.map { (product, qty) ->
          CartedProduct(product, qty, queuedProductCounts[product.sku] ?: 0)
        },
        updatedAt = timestamp,
        addToCartCount = addToCartCounts
      )
    }
  }

  /**
   * This cart's totals become the previous counts, so queued counts show only the increase since
   * this cart.
   */
  fun updatedCart(items: Map<Product, Int>, timestamp: Date): Cart {
    return create(items, timestamp, addToCartCount)
  }
}
