/*
 * Stand-in for the constructor.io Android client (the tree calls it SoldeLio), which the registry
 * doesn't serve: the init, test cells and purchase tracking the app calls. Nothing is sent; each call is logged.
 */
package io.constructor.core

import android.content.Context
import android.util.Log
import io.constructor.data.model.purchase.PurchaseItem
import soldelio.config.SoldeLioConfig

object SoldeLio {

    private const val TAG = "SoldeLio"

    /** The config of the last init, or null before it. */
    var config: SoldeLioConfig? = null
        private set

    /** The A/B test cells sent with each request; init takes them from the config. */
    var testCells: List<Pair<String, String>?> = emptyList()

    fun init(context: Context, config: SoldeLioConfig) {
        this.config = config
        testCells = config.testCells
        Log.d(TAG, "init for ${context.packageName}")
    }

    fun trackPurchase(
        purchaseItems: Array<PurchaseItem>,
        revenue: Double?,
        orderID: String,
        sectionName: String? = null
    ) {
        Log.d(TAG, "purchase $orderID: ${purchaseItems.size} items, revenue $revenue, section $sectionName")
    }
}
