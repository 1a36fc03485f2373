/*
 * Pairs an optional item message with whether the item is backordered.
 */
package com.valvirex.velmedex.domain.home.buy.model

data class ItemMessage(
        val message: String?,
        val isBackordered: Boolean
)
