/*
 * Builds the ordered list of notification rows for a product. An out-of-stock row always comes
 * first. A cardmember exclusive row from the injected mapper follows only when the caller says the
 * item is exclusive.
 */
package app.mybag.viewholder

import android.content.Context
import android.text.SpannableString
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationCardmemberExclusiveUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationUiMapperStrategy
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

class ProductNotificationBuilder(
    context: Context,
    private val productNotificationCardmemberExclusiveUiMapper: ProductNotificationCardmemberExclusiveUiMapper
) {

    /**
     * The context is held weakly so the builder does not keep it alive; if it has been collected,
     * the out-of-stock row's first line falls back to empty text.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    private fun createOutOfStockNotification(): ProductNotificationItem {
        val stockText = contextRef.get()?.getString(R.string.text_out_of_stock).orEmpty()

        return ProductNotificationItem(
            localId = ProductNotificationUiMapperStrategy.ProductNotificationType.NOTIFICATION.id,
            isOutOfStock = true,
            firstLine = SpannableString(stockText),
            secondLine = null
        )
    }

    fun buildNotifications(
        isCardmemberExclusiveItem: Boolean,
    ): List<ProductNotificationItem> {
        // For example, passing true yields two rows, out-of-stock then exclusive, while passing
        // false yields only the out-of-stock row.
        return mutableListOf<ProductNotificationItem>().apply {
            add(createOutOfStockNotification())
            if (isCardmemberExclusiveItem) {
                add(productNotificationCardmemberExclusiveUiMapper.createCardmemberExclusiveItem())
            }
        }
    }
}
