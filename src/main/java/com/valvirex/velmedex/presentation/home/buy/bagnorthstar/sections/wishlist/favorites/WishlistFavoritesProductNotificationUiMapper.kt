/*
 * Builds the notification lines for a wishlist favorite: an out-of-stock line built here, and a
 * card-member-exclusive line built by the injected mapper. Both use the red color taken from
 * UiMapperUtils, and the context is held only weakly for looking up strings and colors.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites

import android.content.Context
import android.text.SpannableString
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getColorOrBlack
import com.valvirex.velmedex.presentation.home.buy.common.utils.UiMapperUtils
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationCardmemberExclusiveUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationUiMapperStrategy
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem
import java.lang.ref.WeakReference

class WishlistFavoritesProductNotificationUiMapper(
    context: Context,
    private val productNotificationCardmemberExclusiveUiMapper: ProductNotificationCardmemberExclusiveUiMapper,
    uiMapperUtils: UiMapperUtils,
) {
    /**
     * Held weakly so the mapper does not keep the context alive. Once it is cleared, the
     * out-of-stock text becomes empty and the color is resolved through getColorOrBlack.
     */
    private val contextRef = WeakReference(context)
    private val redColor = uiMapperUtils.redColor

    /**
     * The order is fixed, out-of-stock first and then card-member exclusive. Both flags false
     * gives an empty list; both true gives two items in that order.
     */
    fun getProductNotifications(
        isOutOfStock: Boolean,
        isCardmemberExclusiveItem: Boolean,
    ): List<ProductNotificationItem> {
        val productNotifications = mutableListOf<ProductNotificationItem>()
        if (isOutOfStock) {
            productNotifications.add(getOutOfStockNotification())
        }
        if (isCardmemberExclusiveItem) {
            productNotifications.add(
                productNotificationCardmemberExclusiveUiMapper.getCardMemberExclusiveNotification(redColor),
            )
        }
        return productNotifications
    }

    /**
     * Always bold, with no secondary text, and typed as a plain notification.
     */
    private fun getOutOfStockNotification(): ProductNotificationItem {
        return ProductNotificationItem(
            localId = ProductNotificationUiMapperStrategy.ProductNotificationType.NOTIFICATION.id,
            firstLine = SpannableString(contextRef.get()?.getString(R.string.text_out_of_stock) ?: ""),
            secondLine = null,
            isOutOfStock = true,
            messageColor = contextRef.getColorOrBlack(redColor),
        )
    }
}
