/*
 * Only itemId is required; skuId, quantity and operationBody default to null.
 */
package com.valvirex.velmedex.domain.home.shared.buy.model

data class UpdateCartItemBody(
    val itemId: String,
    val skuId: String? = null,
    val quantity: Int? = null,
    val operationBody: OperationBody? = null
)
