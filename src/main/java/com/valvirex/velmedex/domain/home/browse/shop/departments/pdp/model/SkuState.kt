/*
 * Closed set of stock states a SKU can be in.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

sealed class SkuState {
    data object Available : SkuState()
    data object Unavailable : SkuState()
    /**
     * The backorder message may be null, so callers must handle a missing message.
     */
    data class Backordered(val backorderMessage: String?) : SkuState()
}
