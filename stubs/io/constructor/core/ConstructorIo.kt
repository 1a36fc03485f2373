/*
 * Stand-in for the constructor.io Android client, which the registry
 * doesn't serve: the init, test cells, client and session ids and purchase tracking the app calls. Nothing is sent; each call is logged.
 */
package io.constructor.core

import android.content.Context
import android.util.Log
import io.constructor.data.model.purchase.PurchaseItem
import java.util.UUID
import soldelio.config.ConstructorIoConfig

object ConstructorIo {

    private const val TAG = "ConstructorIo"

    /** The config of the last init, or null before it. */
    var config: ConstructorIoConfig? = null
        private set

    /** The A/B test cells sent with each request; init takes them from the config. */
    var testCells: List<Pair<String, String>?> = emptyList()

    /** A random id, made on first use and kept while the process lives. */
    private val randomClientId: String by lazy { UUID.randomUUID().toString() }

    fun init(context: Context, config: ConstructorIoConfig) {
        this.config = config
        testCells = config.testCells
        Log.d(TAG, "init for ${context.packageName}")
    }

    fun getClientId(): String = randomClientId

    /** Sessions aren't tracked here: always the first session. */
    fun getSessionId(): Int = 1

    fun trackPurchase(
        purchaseItems: Array<PurchaseItem>,
        revenue: Double?,
        orderID: String,
        sectionName: String? = null
    ) {
        Log.d(TAG, "purchase $orderID: ${purchaseItems.size} items, revenue $revenue, section $sectionName")
    }
}
