/*
 * Pairs a list of item ID strings with a single OperationBody value.
 */
package com.valvirex.velmedex.domain.home.shared.buy.model

data class UpdateCartItemsBody (
        val itemIds: List<String>,
        val operation: OperationBody
)
