/*
 * Stand-in for the constructor.io Android client, which the registry doesn't serve: one purchased
 * item of a tracked purchase.
 */
package io.constructor.data.model.purchase

data class PurchaseItem(
    val itemId: String,
    val variationId: String? = null,
    val quantity: Int? = null
)
