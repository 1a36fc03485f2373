/*
 * Stand-in for the constructor.io Android client (the tree calls it SoldeLio), which the registry
 * doesn't serve: the purchase tracking the app calls. Nothing is sent; each purchase is logged.
 */
package io.constructor.core

import android.util.Log
import io.constructor.data.model.purchase.PurchaseItem

object SoldeLio {

    private const val TAG = "SoldeLio"

    fun trackPurchase(
        purchaseItems: Array<PurchaseItem>,
        revenue: Double?,
        orderID: String,
        sectionName: String? = null
    ) {
        Log.d(TAG, "purchase $orderID: ${purchaseItems.size} items, revenue $revenue, section $sectionName")
    }
}
