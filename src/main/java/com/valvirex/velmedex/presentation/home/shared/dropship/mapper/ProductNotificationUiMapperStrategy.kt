/*
 * Defines the contract for turning product flags into notification items, plus the notification
 * kinds whose ids the mappers store in ProductNotificationItem.localId.
 */
package com.valvirex.velmedex.presentation.home.shared.dropship.mapper

import androidx.annotation.Keep
import com.valvirex.velmedex.domain.home.buy.model.ProductFlag
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem

interface ProductNotificationUiMapperStrategy {
    @Keep
    enum class ProductNotificationType(val id: Int) {
        INFORMATIONAL(1),
        NOTIFICATION(2),
        NEED_ACTION(4)
    }

    fun mapProducts(
        productsFlags: List<ProductFlag>?,
        isCardmemberExclusiveItem: Boolean
    ): List<ProductNotificationItem>
}
