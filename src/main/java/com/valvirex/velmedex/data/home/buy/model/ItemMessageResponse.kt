/*
 * Messages for one SKU, whose backorder status and return text may be null.
 */
package com.valvirex.velmedex.data.home.buy.model

data class ItemMessageResponse(
    val skuId: String,
    val backOrderStatusMessage: String?,
    val returnMessage: String?
)
