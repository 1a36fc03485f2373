/*
 * Wraps a non-empty list of product notification items together with a spacing decorator for
 * display, and returns null for an empty list. The brand given at construction picks the spacing
 * dimension.
 */
package mybag2

import android.content.Context

import com.valvirex.velmedex.framework.utils.Brand

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem
import com.valvirex.velmedex.presentation.utils.adapter.SpaceDecorator
import com.valvirex.mobile.bananarepublic.R

import java.lang.ref.WeakReference

import extensions.getDimension

internal class NorthStarNotificationsBuilder(context: Context, private val currentBrand: Brand) {

    /**
     * Held weakly, so this builder does not by itself keep the context alive.
     */
    private val contextRef = WeakReference(context)

    fun buildProductNotifications(productNotificationItems: List<ProductNotificationItem>): ProductNotifications? {
        return if (productNotificationItems.isNotEmpty()) {
            // Athleta gets no_height as its item spacing, and every other brand gets
            // height_all_10.
            val itemDecorator = if (currentBrand == Brand.Athleta) {
                SpaceDecorator(contextRef.getDimension(R.dimen.no_height).toInt())
            } else {
                SpaceDecorator(contextRef.getDimension(R.dimen.height_all_10).toInt())
            }
            ProductNotifications(productNotificationItems, itemDecorator)
        } else {
            null
        }
    }
}
