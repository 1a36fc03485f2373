/*
 * Wraps a non-empty list of notification items, together with a spacing decorator, into the
 * notification model for either the shipping card or the out-of-stock card. An empty list yields
 * null, so no notification section is built. The decorator height depends on the brand: Athleta
 * uses the no_height dimension, and every other brand uses height_all_10.
 */
package com.valvirex.velmedex.presentation.home.shared.dropship.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getDimensionOrZero
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem
import com.valvirex.velmedex.presentation.utils.adapter.SpaceDecorator
import java.lang.ref.WeakReference

class ProductNotificationsWithDecorationItemUiMapper(
    context: Context,
    private val currentBrand: Brand
) {

    private val contextRef = WeakReference(context)

    fun getProductNotifications(productNotificationItems: List<ProductNotificationItem>): MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications? =
        if (productNotificationItems.isNotEmpty()) {
            // toInt drops any fractional part of the dimension value before it is used as the
            // pixel height.
            val decorator = if (currentBrand == Brand.Athleta) {
                SpaceDecorator(
                    verticalSpaceHeight = contextRef.getDimensionOrZero(R.dimen.no_height).toInt()
                )
            } else {
                SpaceDecorator(
                    verticalSpaceHeight = contextRef.getDimensionOrZero(R.dimen.height_all_10).toInt()
                )
            }
            MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications(
                productNotificationItems = productNotificationItems,
                itemDecoration = decorator
            )
        } else null

    /**
     * This uses the same empty check and brand rule as the shipping variant, but builds the
     * out-of-stock card's model type.
     */
    fun getProductNotificationsOutOfStock(productNotificationItems: List<ProductNotificationItem>): MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem.ProductNotifications? =
        if (productNotificationItems.isNotEmpty()) {
            val decorator = if (currentBrand == Brand.Athleta) {
                SpaceDecorator(
                    verticalSpaceHeight = contextRef.getDimensionOrZero(R.dimen.no_height).toInt()
                )
            } else {
                SpaceDecorator(
                    verticalSpaceHeight = contextRef.getDimensionOrZero(R.dimen.height_all_10).toInt()
                )
            }
            MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem.ProductNotifications(
                productNotificationItems = productNotificationItems,
                itemDecoration = decorator
            )
        } else null

}
