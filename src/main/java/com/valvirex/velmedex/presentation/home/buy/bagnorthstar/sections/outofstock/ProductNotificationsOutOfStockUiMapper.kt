/*
 * Builds the notification lines shown on an out-of-stock bag product card. The list always starts
 * with an out-of-stock notice, and for cardmember-exclusive items the injected cardmember mapper's
 * notice is appended, so it holds one or two entries in that order. Text and color are resolved
 * through extension helpers on a weak context reference.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.outofstock

import android.content.Context
import android.text.SpannableString
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getColorOrBlack
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.common.utils.UiMapperUtils
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationCardmemberExclusiveUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationUiMapperStrategy
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase
import java.lang.ref.WeakReference

class ProductNotificationsOutOfStockUiMapper(
    context: Context,
    private val productNotificationCardmemberExclusiveUiMapper: ProductNotificationCardmemberExclusiveUiMapper, // cardmember exclusive mapper
    uiMapperUtils: UiMapperUtils
) {
    /**
     * Held weakly so the mapper does not itself keep the context alive.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Read once at construction; used as the color resource for the out-of-stock text and also
     * handed to the cardmember mapper.
     */
    private val redColor: Int = uiMapperUtils.redColor

    /** create a list that will store the ProductNotificationItem objects
     * those have the information of the text to display and its text color (red)
     */
    fun getProductNotifications(
        isCardmemberExclusiveItem: Boolean,
    ): List<ProductNotificationItem> {
        val notifications = mutableListOf<ProductNotificationItem>()

        val outOfStock = getOutOfStockNotification()

        outOfStock.also(notifications::add)

        // Example: false yields [out of stock]; true yields [out of stock, cardmember exclusive].
        if (isCardmemberExclusiveItem) {
            productNotificationCardmemberExclusiveUiMapper.getCardMemberExclusiveNotification(
                redColor
            ).also(notifications::add)
        }

        return notifications
    }

    private fun getOutOfStockNotification(): ProductNotificationItem {
        val outOfStockText = contextRef.getStringOrEmpty(stringRes = R.string.text_out_of_stock)
        // Only the Gap brand gets sentence case; other brands show the string resource unchanged.
        return ProductNotificationItem(
            localId = ProductNotificationUiMapperStrategy.ProductNotificationType.NOTIFICATION.id,
            firstLine = SpannableString(
                if (BrandManager.INSTANCE.currentBrand == Brand.GAP)
                    outOfStockText.toSentenceCase()
                else outOfStockText
            ),
            secondLine = null,
            isOutOfStock = true,
            messageColor = contextRef.getColorOrBlack(colorRes = redColor)
        )
    }
}
