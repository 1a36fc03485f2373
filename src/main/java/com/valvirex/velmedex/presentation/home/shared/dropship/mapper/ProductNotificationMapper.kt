/*
 * Turns product flags into notification items for the product card, one item per flag in input
 * order. When requested, it then appends the cardmember-exclusive item at the end. A null flag
 * list adds no flag items, so the result can be empty.
 */
package com.valvirex.velmedex.presentation.home.shared.dropship.mapper

import android.text.SpannableString
import com.valvirex.velmedex.domain.home.buy.model.ProductFlag
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem

class ProductNotificationMapper(
    private val productNotificationCardmemberExclusiveUiMapper: ProductNotificationCardmemberExclusiveUiMapper
): ProductNotificationUiMapperStrategy {
    override fun mapProducts(
        productsFlags: List<ProductFlag>?,
        isCardmemberExclusiveItem: Boolean
    ): List<ProductNotificationItem> {
        val list = mutableListOf<ProductNotificationItem>()

        productsFlags?.let { list.addAll(it.map(::mapFlag)) }

        if (isCardmemberExclusiveItem) {
            list.add(productNotificationCardmemberExclusiveUiMapper.createCardmemberExclusiveItem())
        }

        return list
    }

    /**
     * The first display message becomes firstLine and also sets the stock flags through a
     * case-sensitive substring match. Any further messages are joined with newlines into
     * secondLine, so [A, B, C] gives firstLine A and secondLine "B\nC". An empty message list
     * gives an empty firstLine and a null secondLine.
     */
    private fun mapFlag(productFlag: ProductFlag) =
        ProductNotificationItem(
            localId =  toNotificationId(productFlag.flagType),
            firstLine = SpannableString(productFlag.displayMessages.firstOrNull().orEmpty()),
            secondLine = if (productFlag.displayMessages.size > 1)
                productFlag.displayMessages.subList(1, productFlag.displayMessages.size)
                    .joinToString("\n")
            else
                null,
            isLowStock = productFlag.displayMessages.firstOrNull().orEmpty().contains("Low Stock"),
            isOutOfStock = productFlag.displayMessages.firstOrNull().orEmpty().contains("Out Of Stock")
        )

    /**
     * Only the exact values "warning" and "danger" map to 2 and 4; any other text, including a
     * different letter case, falls back to INFORMATIONAL (1).
     */
    private fun toNotificationId(flagType: String) =
        when (flagType) {
            "warning" -> ProductNotificationUiMapperStrategy.ProductNotificationType.NOTIFICATION.id
            "danger" -> ProductNotificationUiMapperStrategy.ProductNotificationType.NEED_ACTION.id
            else -> ProductNotificationUiMapperStrategy.ProductNotificationType.INFORMATIONAL.id
        }
}
