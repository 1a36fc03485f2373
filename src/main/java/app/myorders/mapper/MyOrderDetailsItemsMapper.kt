package app.myorders.mapper

import android.content.Context
import brand.Brand
import app.core3.BrandMapper
import app.checkout.util.CheckoutUtils
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailItem
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrderStatus
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrdersVisualTrackerButtonType
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductImage
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsTrackingInfo
import com.valvirex.mobile.bananarepublic.R
import app.ext.valueOrDefault
import java.lang.ref.WeakReference
import app.myorders.mapper2.MyOrderStatusMapper
import extensions.getFormattedStringOrEmpty
import extensions.getQuantityStringOrEmpty

/**
 * Turns an order's line items into visual-tracker bought-product rows: one row per tracking
 * shipment, plus one row for items in no shipment.
 */
class MyOrderDetailsItemsMapper(
    context: Context,
    private val orderStatusMapper: MyOrderStatusMapper,
    private val currentBrand: Brand
) {

    /**
     * Held weakly so the mapper does not keep the Context alive; once it is cleared, all text
     * built here comes out empty instead of failing.
     */
    private val contextRef = WeakReference(context)

    /**
     * Adds nothing for a null or empty list, so a shipment whose items were all claimed by earlier
     * shipments gets no row.
     */
    private fun MutableList<MyOrderDetailsItem>.addItemsIfNotEmpty(
        items: List<MyOrderDetailItem>?,
        status: String,
        trackingInfo: MyOrderDetailsTrackingInfo? = null
    ) {
        if (!items.isNullOrEmpty()) {
            add(buildBoughtProduct(status, items, trackingInfo))
        }
    }

    /**
     * Public counterpart of addItemsIfNotEmpty with the same null/empty rule, for callers filling
     * their own list.
     */
    fun addItems(
        mutableItems: MutableList<MyOrderDetailsItem>,
        items: List<MyOrderDetailItem>?,
        status: String,
        trackingInfo: MyOrderDetailsTrackingInfo? = null
    ) {
        if (!items.isNullOrEmpty()) {
            mutableItems.add(buildBoughtProduct(status, items, trackingInfo))
        }
    }

    private fun buildBoughtProduct(
        status: String,
        items: List<MyOrderDetailItem>,
        trackingInfo: MyOrderDetailsTrackingInfo?
    ): MyOrderDetailsItem.MyOrderDetailsVisualTrackerBoughtProduct {
        // The status is mapped once so the title, icon and button of a row all agree.
        val myOrderStatus = orderStatusMapper.toMyOrderStatus(status)
        return MyOrderDetailsItem.MyOrderDetailsVisualTrackerBoughtProduct(
            items = getItemCountText(countItems(items)),
            orderStatusTitle = myOrderStatus.orderStatus.status,
            orderStatusIcon = myOrderStatus.iconRes,
            trackingInfo = trackingInfo,
            orderItems = buildProductItems(items),
            buttonType = getButtonType(
                myOrderStatus.orderStatus,
                trackingUrl = trackingInfo?.trackingUrl,
            ),
            null,
            true,
        )
    }

    /**
     * Gives "" when the Context is gone. The count is also the plural selector, so 1 and 3 pick
     * different total_items_qty forms.
     */
    private fun getItemCountText(itemsCount: Int): String {
        return contextRef.get()?.run {
            getString(R.string.text_my_orders_items, "$itemsCount", resources?.getQuantityString(R.plurals.total_items_qty, itemsCount).orEmpty())
        }.orEmpty()
    }

    private fun buildProductItems(items: List<MyOrderDetailItem>): List<MyOrderDetailsProductItem> {
        // Any abbreviation not listed, including an unexpected one, falls back to Gap. The factory
        // variants reuse their parent brand's placeholder image.
        return items.map { item ->
            val (productBrand, placeholderImage) = when (item.product.brand.abbrName) {
                "AT" -> Brand.AthletaBrand to R.drawable.ic_at_order_details_placeholder_image
                "BR" -> Brand.BananaRepublicBrand to R.drawable.ic_br_order_details_placeholder_image
                "BRFS" -> Brand.BananaRepublicFactoryBrand to R.drawable.ic_br_order_details_placeholder_image
                "ON" -> Brand.OldNavyBrand to R.drawable.ic_on_order_details_placeholder_image
                "GAPFS" -> Brand.GapFactoryBrand to R.drawable.ic_gap_order_details_placeholder_image
                else -> Brand.GapBrand to R.drawable.ic_gap_order_details_placeholder_image
            }
            val image = buildProductImage(
                imageUrl = CheckoutUtils.getPreferredImageUrl(item.product.imageResources.zero),
                placeholderImageRes = placeholderImage
            )
            val skuInfo = contextRef.getFormattedStringOrEmpty(R.string.text_my_orders_sku_text, item.sku.id)

            // Null or zero adjustments give null, so no promos text is shown. With 2 adjustments,
            // 2 picks the plural form and also fills its placeholder.
            val promosAppliedAmount = item.adjustments?.size.takeIf { it.valueOrDefault(0) > 0 }
            val promosApplied = promosAppliedAmount?.run {
                contextRef.getQuantityStringOrEmpty(R.plurals.text_my_orders_promos_applied, this, this)
            }

            MyOrderDetailsProductItem(
                skuId = item.product.id,
                skuIdText = skuInfo,
                title = item.product.name,
                image = image,
                quantityText = contextRef.getFormattedStringOrEmpty(R.string.text_my_orders_quantity_text, item.quantity),
                sizeAndColorText = contextRef.getFormattedStringOrEmpty(R.string.text_my_orders_size_and_color, item.sku.size, item.sku.color),
                promosAppliedText = promosApplied,
                priceText = item.sku.price,
                discountedPriceText = item.sku.discountedPrice,
                brand = productBrand,
                brandIcon = getBrandIconRes(productBrand),
                isGiftCard = false,
                factoryWebViewUrl = item.factoryWebViewUrl,
            )
        }
    }

    /**
     * Rounded corners are applied to the product image only for Old Navy.
     */
    private fun buildProductImage(imageUrl: String?, placeholderImageRes: Int) = MyOrderDetailsProductImage(
        imageUrl = imageUrl ?: "",
        placeholderImageRes = placeholderImageRes,
        roundedCornerDimenRes = R.dimen.radius_corner_6.takeIf { currentBrand == Brand.OldNavyBrand }
    )

    private fun getBrandIconRes(brand: Brand): Int = BrandMapper.toBrandEnum(brand).squareBrandIcon

    /**
     * Sums quantities, not lines: lines with quantity 2 and 1 count as 3 items.
     */
    private fun countItems(items: List<MyOrderDetailItem>): Int = items.sumOf { it.quantity }

    /**
     * Track Order shows only for a shipped or partially shipped order that has a non-empty
     * tracking URL.
     */
    private fun getButtonType(orderStatus: MyOrderStatus.OrderStatus, trackingUrl: String?) = when {
        orderStatus.isOrderShippedOrPartiallyShipped && !trackingUrl.isNullOrEmpty() -> OrdersVisualTrackerButtonType.TRACK_ORDER
        else -> OrdersVisualTrackerButtonType.NONE
    }

    /**
     * Each product id appears in at most one row. `addedItems.add` returns false for an id already
     * seen, which filters it out. A second SKU of the same product is dropped too.
     */
    fun populateItems(
        myOrderDetailsItems: MutableList<MyOrderDetailsItem>,
        myOrderDetails: MyOrderDetails
    ) {
        val status = myOrderDetails.status
        val addedItems = mutableSetOf<String>()

        // Shipments must run before orderItems. The first shipment listing a product keeps it, and
        // orderItems then yields only what no shipment claimed.
        myOrderDetails.tracking?.forEach { tracking ->
            val trackingItems = tracking.shippedItems.orEmpty().filter { item ->
                addedItems.add(item.product.id)
            }
            val serviceName = contextRef.getFormattedStringOrEmpty(R.string.text_my_orders_visual_tracking_service, tracking.service)
            myOrderDetailsItems.addItemsIfNotEmpty(
                trackingItems,
                status,
                MyOrderDetailsTrackingInfo(
                    trackingService = serviceName,
                    trackingNum = tracking.trackingNumber,
                    trackingURL = tracking.trackingUrl
                )
            )
        }

        // A null orderItems adds no unshipped row. If every item was shipped, the filtered list is
        // empty and nothing is added.
        myOrderDetails.orderItems?.let { orderItems ->
            val notShippedItems = orderItems.filter { item ->
                addedItems.add(item.product.id)
            }
            myOrderDetailsItems.addItemsIfNotEmpty(
                notShippedItems,
                status
            )
        }
    }

}
