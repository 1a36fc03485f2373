/*
 * Turns a product's flags into notification items for the bag product card, one per flag in list
 * order. When the item is exclusive, it appends the cardmember-exclusive notification last. Each
 * flag's first display message becomes the title, and the flag type picks the notification
 * category.
 */
package com.valvirex.velmedex.presentation.home.shared.dropship.mapper

import android.content.Context
import android.text.SpannableString
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getColorOrBlack
import com.valvirex.velmedex.domain.home.buy.model.ProductFlag
import com.valvirex.velmedex.presentation.home.buy.common.utils.UiMapperUtils
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem
import java.lang.ref.WeakReference

class ProductNotificationNorthStarUiMapper(
    context: Context,
    private val productNotificationCardmemberExclusiveUiMapper: ProductNotificationCardmemberExclusiveUiMapper,
    private val uiMapperUtils: UiMapperUtils
) : ProductNotificationUiMapperStrategy {

    private val contextRef = WeakReference(context)

    /**
     * The red color is read once at construction and reused for every exclusive notification.
     */
    private val redColor = uiMapperUtils.redColor

    override fun mapProducts(productsFlags: List<ProductFlag>?, isCardmemberExclusiveItem: Boolean): List<ProductNotificationItem> =
        ArrayList<ProductNotificationItem>().apply {
            // A null flag list adds nothing, so the result is empty unless the exclusive
            // notification is appended.
            addAll(productsFlags?.map { createProductNotification(it) } ?: emptyList())
            if (isCardmemberExclusiveItem) this.add(productNotificationCardmemberExclusiveUiMapper.getCardMemberExclusiveNotification(redColor))
        }

    private fun createProductNotification(productFlag: ProductFlag): ProductNotificationItem {
        val title = productFlag.displayMessages.firstOrNull() ?: ""
        // For example, messages ["A","B","C"] give title "A" and details "A"-less "B\nC". A single
        // message gives null details, and no messages give an empty title.
        val details = if (productFlag.displayMessages.size > START_INDEX)
            productFlag.displayMessages.subList(START_INDEX, productFlag.displayMessages.size)
                .joinToString(NEW_LINE)
        else
            null

        // Both stock markers are case-sensitive substring checks on the title only. "Out Of Stock"
        // also turns the text red, and any other title is black.
        val isPricedOnDetailsPage = title.contains("Low Stock")
        val isPricedOnShoppingBagPage = title.contains("Out Of Stock")
        val textColor = if (title.contains("Out Of Stock"))
            uiMapperUtils.redColor
        else
            R.color.black

        return ProductNotificationItem(
            localId = getLocalId(productFlag.flagType),
            firstLine = SpannableString(title),
            secondLine = details,
            isLowStock = isPricedOnDetailsPage,
            isOutOfStock = isPricedOnShoppingBagPage,
            messageColor = contextRef.getColorOrBlack(textColor)
        )
    }

    /**
     * Any flag type other than warning or danger, including unknown ones, maps to informational.
     */
    private fun getLocalId(flagType: String) = when (flagType) {
        WARNING_KEY -> ProductNotificationUiMapperStrategy.ProductNotificationType.NOTIFICATION.id
        DANGER_KEY -> ProductNotificationUiMapperStrategy.ProductNotificationType.NEED_ACTION.id
        else -> ProductNotificationUiMapperStrategy.ProductNotificationType.INFORMATIONAL.id
    }

}
