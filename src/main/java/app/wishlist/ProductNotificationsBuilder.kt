/*
 * Builds the notification rows shown under a wishlist favorite. The out-of-stock row is made here
 * from a string resource, while the cardmember-exclusive row comes from the injected mapper.
 * buildNotificationItems decides which of the two to include.
 */
package app.wishlist

import android.content.Context
import android.text.SpannableString
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationCardmemberExclusiveUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationUiMapperStrategy
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

/** Contains logic for building product notifications for wishlist favorites */
class ProductNotificationsBuilder(
    context: Context,
    private val productNotificationCardmemberExclusiveUiMapper: ProductNotificationCardmemberExclusiveUiMapper,
) {
    /**
     * Held weakly so the builder does not keep the context alive; once the context is gone, the
     * out-of-stock message becomes an empty string.
     */
    private val contextRef = WeakReference(context)

    private fun buildOutOfStockItem(): ProductNotificationItem {
        val message = contextRef.get()?.getString(R.string.text_out_of_stock).orEmpty()
        return ProductNotificationItem(
            localId = ProductNotificationUiMapperStrategy.ProductNotificationType.NOTIFICATION.id,
            firstLine = SpannableString(message),
            secondLine = null,
            isOutOfStock = true,
        )
    }

    /**
     * Out-of-stock comes first, then cardmember-exclusive. With both flags false the list is
     * empty, and with both true it has two rows.
     */
    fun buildNotificationItems(
        isOutOfStock: Boolean,
        isCardmemberExclusiveItem: Boolean,
    ): List<ProductNotificationItem> {
        val notificationItems = mutableListOf<ProductNotificationItem>()
        if (isOutOfStock) {
            notificationItems.add(buildOutOfStockItem())
        }
        if (isCardmemberExclusiveItem) {
            notificationItems.add(productNotificationCardmemberExclusiveUiMapper.createCardmemberExclusiveItem())
        }
        return notificationItems
    }
}
