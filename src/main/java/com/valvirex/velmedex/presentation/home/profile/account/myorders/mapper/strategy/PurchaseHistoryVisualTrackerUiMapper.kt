/*
 * Turns a list of purchase-history orders into the flat adapter item list for the visual-tracker
 * orders screen. addOrderItems overrides a base-class hook and walks each order in turn, appending
 * a spacer, a header, one status item per status group and a closing spacer. Store orders take a
 * path that labels the store and never shows a button. Other orders get a shipping label, and
 * their button is chosen from the group status and the cancellation window. Both paths share
 * getListProducts, which builds the product thumbnails and folds every product without a usable
 * image into one trailing entry.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.strategy

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistory
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistoryGroup
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistoryGroupProduct
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrdersVisualTrackerButtonType
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.isOrderShippedOrPartiallyShipped
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.MyOrdersFooterMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.MyOrdersStatusUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.PurchaseHistoryUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.model.PurchaseHistoryItemImage
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem
import com.valvirex.velmedex.presentation.utils.adapter.models.ItemDivider
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.velmedex.presentation.utils.extensions.toDp
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.common.utils.extensions.toCamelCase
import com.valvirex.velmedex.framework.utils.Brand as FrameworkBrand

/**
 * getListProducts treats a product whose imageUrl equals this value the same as one with no image.
 */
private const val DEFAULT_BAD_IMAGE = "https://images.example/1.jpeg"

/**
 * Start value of the count of products without a usable image, and the threshold that count must
 * pass before a placeholder is added.
 */
private const val ZERO_BAD_IMAGES = 0

class PurchaseHistoryVisualTrackerUiMapper(
    context: Context,
    myOrdersFooterMapper: MyOrdersFooterMapper,
    private val myOrdersStatusUiMapper: MyOrdersStatusUiMapper,
    private val brandManager: BrandManager
) : PurchaseHistoryUiMapper(context, myOrdersFooterMapper) {

    companion object {
        /**
         * Height of the spacers before and after each order's block, converted with toDp each time
         * it is used.
         */
        const val SEPARATOR_HEIGHT = 8
    }

    /**
     * Appends to the caller's list in place, so an empty order list adds nothing. Each order adds
     * 2 + groupedStatuses.size items: three status groups give spacer, header, three status items
     * and spacer, six items in all.
     */
    override fun addOrderItems(
        myOrders: List<PurchaseHistory>,
        purchaseHistoryItems: MutableList<GeneralAdapterItem>
    ) {
        for (myOrder in myOrders) {
            purchaseHistoryItems.add(ItemDivider.ItemSpaceSeparator(SEPARATOR_HEIGHT.toDp()))
            purchaseHistoryItems.add(toPurchaseHistoryHeaderItem(myOrder))
            // Store orders pass the whole order so the status item can be labelled with the store;
            // other orders pass only what the shipping label and the button need.
            if (myOrder.isStoreOrder) {
                for (orderGroup in myOrder.groupedStatuses) {
                    purchaseHistoryItems.add(
                        toPurchaseHistoryStatusItemInStore(
                            myOrder,
                            orderGroup
                        )
                    )
                }
            } else {
                for (orderGroup in myOrder.groupedStatuses) {
                    purchaseHistoryItems.add(
                        toPurchaseHistoryStatusItem(
                            myOrder.id,
                            orderGroup,
                            myOrder.cancellationWindowLimit,
                            orderGroup.products,
                            myOrder.orderPurchaseType
                        )
                    )
                }
            }
            purchaseHistoryItems.add(ItemDivider.ItemSpaceSeparator(SEPARATOR_HEIGHT.toDp()))
        }
    }

    /**
     * Left empty, so wherever the base class calls this hook no separator is added before
     * recommendations.
     */
    override fun addRecommendationsSeparatorIfNeeded(purchaseHistoryItems: MutableList<GeneralAdapterItem>) {
        // do nothing implementation
    }

    /**
     * The id gets a '#' prefix, so id 123 becomes "#123". createdAt is passed twice: once
     * formatted by the base-class getDate and once raw.
     */
    fun toPurchaseHistoryHeaderItem(order: PurchaseHistory): PurchaseHistoryItem {
        return PurchaseHistoryItem.PurchaseHistoryVisualTrackerHeaderItem(
            "#${order.id}",
            getDate(order.createdAt),
            order.createdAt,
            order.orderPurchaseType
        )
    }

    private fun toPurchaseHistoryStatusItem(
        orderId: String,
        orderGroup: PurchaseHistoryGroup,
        cancellationWindowLimit: String?,
        products: List<PurchaseHistoryGroupProduct>,
        orderPurchaseType: String
    ): PurchaseHistoryItem {

        val myOrderStatus = myOrdersStatusUiMapper.getMyOrderStatus(
            orderGroup.status,
            orderGroup.statusDescription
        )
        // The button depends only on the group's status and the order-level cancellation window.
        val visualTrackerButtonType = getVisualTrackerButtonType(
            orderGroup.status,
            cancellationWindowLimit
        )
        // A group with a pickup store shows the formatted pickup-at-store string, otherwise the
        // raw shipment method. Either one is then sentence-cased.
        val shipMethod: String = getShippingLabel(orderGroup)
        val shipMethodLabel = shipMethod.toCase(CaseType.SENTENCE)
        val listProducts = getListProducts(products)

        return PurchaseHistoryItem.PurchaseHistoryVisualTrackerStatusItem(
            id = "#$orderId",
            trackUrl = orderGroup.trackingUrl,
            orderStatus = myOrderStatus.orderStatusDescription.toCase(CaseType.SENTENCE),
            iconRes = myOrderStatus.iconRes,
            shippingLabel = shipMethodLabel,
            listProducts = listProducts,
            buttonType = visualTrackerButtonType,
            orderPurchaseType = orderPurchaseType
        )
    }

    /**
     * An in-store group always has a null tracking URL and button type NONE, whatever its status.
     */
    fun toPurchaseHistoryStatusItemInStore(
        order: PurchaseHistory,
        groupedOrder: PurchaseHistoryGroup
    ): PurchaseHistoryItem {
        val myOrderStatus = myOrdersStatusUiMapper.getMyOrderStatus(
            groupedOrder.status,
            groupedOrder.statusDescription
        )
        // The store name is used first. The address line is the fallback, and an empty string is
        // used when the order has neither.
        val shipMethod = getStoreNameLabel(order) ?: getStoreAddressLabel(order)
        val uppercaseShipMethod = shipMethod.toCase(CaseType.SENTENCE)
        val listProducts = getListProducts(groupedOrder.products)
        return PurchaseHistoryItem.PurchaseHistoryVisualTrackerStatusItem(
            id = "#${order.id}",
            trackUrl = null,
            orderStatus = myOrderStatus.orderStatusDescription.toCase(CaseType.SENTENCE),
            iconRes = myOrderStatus.iconRes,
            shippingLabel = uppercaseShipMethod,
            listProducts = listProducts,
            buttonType = OrdersVisualTrackerButtonType.NONE,
            orderPurchaseType = order.orderPurchaseType
        )
    }

    private fun getStoreNameLabel(order: PurchaseHistory): String? {
        // Returns null only when storeAddress or its name is null. When checkoutProvider is set,
        // the camel-cased name is sentence-cased and prefixed by the longName that getBrandCode
        // returns plus a space; otherwise the camel-cased name is used alone.
        return order.storeAddress?.name?.toCamelCase()?.let { storeNameCamelCase ->
            order.checkoutProvider?.let {
                Brand.Athleta.getBrandCode(it).longName + " " + storeNameCamelCase.toCase(CaseType.SENTENCE)
            }
                ?: storeNameCamelCase
        }
    }

    private fun getStoreAddressLabel(order: PurchaseHistory): String {
        // Uses the same checkoutProvider prefix rule as getStoreNameLabel, but address1 is kept
        // without any case change.
        return order.storeAddress?.address1?.let { storeAddress ->
            order.checkoutProvider?.let {
                Brand.Athleta.getBrandCode(it).longName + " " + storeAddress
            }
                ?: storeAddress
        } ?: ""
    }

    private fun getShippingLabel(orderGroup: PurchaseHistoryGroup): String {
        val storeName = orderGroup.pickupStoreName
        // A null name and an empty name both fall through to the shipment method.
        return if (storeName?.isNotEmpty() == true) {
            contextRef.getStringOrEmpty(R.string.text_my_orders_pickup_at_store,
                storeName.lowercase().capitalizeWords()
            )
        } else {
            orderGroup.shipmentMethod
        }
    }

    private fun getListProducts(
        products: List<PurchaseHistoryGroupProduct>
    ): List<PurchaseHistoryItemImage> {

        val list = mutableListOf<PurchaseHistoryItemImage>()
        var count = ZERO_BAD_IMAGES

        // Three framework brands get a null corner radius; every other brand uses the
        // radius_corner_6 dimension.
        val cornerRadius = when (brandManager.getCurrentBrand()) {
            FrameworkBrand.GAP, FrameworkBrand.BananaRepublic, FrameworkBrand.Athleta -> null
            else -> R.dimen.radius_corner_6
        }

        // Products without a usable image are grouped into a single placeholder entry
        for (product in products) {
            // Worked case: with product images A, null, "" and DEFAULT_BAD_IMAGE, the result is
            // [A] followed by one entry with an empty URL and count 3. This counts products, not
            // their quantities.
            if (product.imageUrl.isNullOrEmpty() || product.imageUrl == DEFAULT_BAD_IMAGE) {
                count += 1
            } else {
                // imageUrl is non-null and non-empty in this branch, and each image entry carries
                // its product's quantity.
                product.imageUrl?.let { PurchaseHistoryItemImage(it, cornerRadius, product.quantity) }
                    ?.let { list.add(it) }
            }
        }
        // The placeholder always comes last and is added only when at least one product lacked an
        // image. It is marked by its empty URL.
        if (count > ZERO_BAD_IMAGES) {
            list.add(PurchaseHistoryItemImage("", cornerRadius, count))
        }

        return list
    }

    private fun getVisualTrackerButtonType(
        status: String, cancellationWindowLimit: String?
    ): OrdersVisualTrackerButtonType {
        // The shipped checks come before the cancellation check, so a shipped group always gets
        // TRACK_ORDER. A null window reaches the base-class isOrderCancelable as an empty string.
        return if (status.isOrderShippedOrPartiallyShipped()) {
            OrdersVisualTrackerButtonType.TRACK_ORDER
        } else if (isOrderCancelable(status, cancellationWindowLimit.orEmpty())) {
            OrdersVisualTrackerButtonType.CANCEL_ORDER
        } else {
            OrdersVisualTrackerButtonType.NONE
        }
    }
}
