/*
 * Converts order-detail models between the domain types and their Parcelable counterparts, in both
 * directions and field by field. The four public methods handle order groups and order items. Each
 * builds its result by calling private converters for the nested pieces: products, SKUs, brands,
 * image resources and adjustments. Those converters come in matching pairs, one for each
 * direction. The mapper holds no state, so one instance can serve any number of calls. Every
 * argument is passed by position, so each converter depends on the constructor parameter order of
 * both classes it links.
 */
package app.myorders.mapper

import com.valvirex.velmedex.domain.home.buy.cart.model.BrandData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourcesData
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderAdjustment
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailGroup
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailGroupedStatusProduct
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailItem
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsProduct
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsSkuData
import com.valvirex.velmedex.presentation.home.buy.checkout.model.BrandParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ImageResourceViewEntity
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ImageResourcesParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAdjustmentParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailGroupParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.MyOrderDetailGroupedStatusProductParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.MyOrderDetailItemParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.MyOrderDetailsProductParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.MyOrderDetailsSkuDataParcelable

/**
 * Each converter here has an inverse, and a field added on one side must be added to both
 * directions or it is dropped on a round trip.
 */
class MyOrderMapper {
    /**
     * Copies type, amount, code and description in that order, with no change to amount.
     */
    private fun toMyOrderAdjustment(adjustmentParcelable: MyOrderAdjustmentParcelable) = MyOrderAdjustment(
        adjustmentParcelable.type,
        adjustmentParcelable.amount,
        adjustmentParcelable.code,
        adjustmentParcelable.description
    )

    private fun toMyOrderAdjustmentParcelable(adjustment: MyOrderAdjustment) = MyOrderAdjustmentParcelable(
        adjustment.type,
        adjustment.amount,
        adjustment.code,
        adjustment.description
    )

    /**
     * Only id and abbrName are copied across.
     */
    private fun toBrandData(brandParcelable: BrandParcelable): BrandData {
        return BrandData(
            brandParcelable.id,
            brandParcelable.abbrName
        )
    }

    private fun toBrandParcelable(brand: BrandData): BrandParcelable {
        return BrandParcelable(
            brand.id,
            brand.abbrName
        )
    }

    /**
     * Builds a fresh list entry by entry, keeping url, usage and the order of zero. For example,
     * two entries in zero give a two-element list in the same order, and an empty zero gives an
     * empty list.
     */
    private fun toImageResourcesData(imageResourcesParcelable: ImageResourcesParcelable): ImageResourcesData {
        val imageResources = arrayListOf<ImageResourceData>()
        imageResourcesParcelable.zero.forEach {
            imageResources.add(
                ImageResourceData(
                    it.url,
                    it.usage
                )
            )
        }
        return ImageResourcesData(imageResources)
    }

    /**
     * Mirrors toImageResourcesData, and copies the same url and usage pair for each entry.
     */
    private fun toImageResourcesParcelable(imageResources: ImageResourcesData): ImageResourcesParcelable {
        val imageResourceViewEntity = arrayListOf<ImageResourceViewEntity>()
        imageResources.zero.forEach {
            imageResourceViewEntity.add(
                ImageResourceViewEntity(
                    it.url,
                    it.usage
                )
            )
        }
        return ImageResourcesParcelable(imageResourceViewEntity)
    }

    /**
     * adjustments is nullable. A null stays null rather than becoming an empty list, and an empty
     * list stays empty. brand is copied directly here, unlike in toOrderDetailsProduct, where it
     * goes through toBrandData.
     */
    private fun toGroupedStatusProduct(orderParcelable: MyOrderDetailGroupedStatusProductParcelable) =
        MyOrderDetailGroupedStatusProduct(
            orderParcelable.id,
            orderParcelable.name,
            orderParcelable.brand,
            orderParcelable.imageUrl,
            orderParcelable.quantity,
            toSkuData(orderParcelable.sku),
            orderParcelable.factoryWebViewUrl,
            orderParcelable.adjustments?.map { toMyOrderAdjustment(it) }
        )

    /**
     * Inverse of toGroupedStatusProduct, so a round trip keeps the difference between null and
     * empty adjustments.
     */
    private fun toGroupedStatusProductParcelable(myOrderDetailGroupedStatusItem: MyOrderDetailGroupedStatusProduct) =
        MyOrderDetailGroupedStatusProductParcelable(
            myOrderDetailGroupedStatusItem.id,
            myOrderDetailGroupedStatusItem.name,
            myOrderDetailGroupedStatusItem.brand,
            myOrderDetailGroupedStatusItem.imageUrl,
            myOrderDetailGroupedStatusItem.quantity,
            toSkuDataParcelable(myOrderDetailGroupedStatusItem.sku),
            myOrderDetailGroupedStatusItem.factoryWebViewUrl,
            myOrderDetailGroupedStatusItem.adjustments?.map { toMyOrderAdjustmentParcelable(it) }
        )


    /**
     * The nested imageResources and brand go through their own converters. imageIds and
     * sectionHeader are copied as they are, and all four price fields are passed through without
     * being recomputed.
     */
    private fun toOrderDetailsProduct(productParcelable: MyOrderDetailsProductParcelable) = MyOrderDetailsProduct(
        productParcelable.id,
        productParcelable.name,
        productParcelable.price,
        productParcelable.discountedPrice,
        productParcelable.totalSavingsAmount,
        productParcelable.salePrice,
        productParcelable.description,
        toImageResourcesData(productParcelable.imageResources),
        productParcelable.imageIds,
        toBrandData(productParcelable.brand),
        productParcelable.sectionHeader,
    )

    /**
     * Inverse of toOrderDetailsProduct, with the same positional order, which both product classes
     * must keep in step.
     */
    private fun toOrderDetailsProductParcelable(product: MyOrderDetailsProduct) = MyOrderDetailsProductParcelable(
        product.id,
        product.name,
        product.price,
        product.discountedPrice,
        product.totalSavingsAmount,
        product.salePrice,
        product.description,
        toImageResourcesParcelable(product.imageResources),
        product.imageIds,
        toBrandParcelable(product.brand),
        product.sectionHeader,
    )

    /**
     * Copies the seven SKU fields in order. isAvailable and both prices are taken over as they
     * stand, not re-derived.
     */
    private fun toSkuData(skuParcelable: MyOrderDetailsSkuDataParcelable): MyOrderDetailsSkuData {
        return MyOrderDetailsSkuData(
            skuParcelable.id,
            skuParcelable.color,
            skuParcelable.size,
            skuParcelable.isAvailable,
            skuParcelable.price,
            skuParcelable.discountedPrice,
            skuParcelable.imageIds,
        )
    }

    /**
     * Inverse of toSkuData, used by both the grouped-product and item converters.
     */
    private fun toSkuDataParcelable(sku: MyOrderDetailsSkuData): MyOrderDetailsSkuDataParcelable {
        return MyOrderDetailsSkuDataParcelable(
            sku.id, sku.color, sku.size,
            sku.isAvailable,
            sku.price,
            sku.discountedPrice,
            sku.imageIds,
        )
    }

    /**
     * products is mapped element by element, so a group with three products yields three converted
     * products in the same order. Unlike adjustments, products is read without a null check.
     */
    fun toMyOrderDetailGroup(myOrderDetailGroupParcelable: MyOrderDetailGroupParcelable) =
        MyOrderDetailGroup(
            myOrderDetailGroupParcelable.status,
            myOrderDetailGroupParcelable.statusDescription,
            myOrderDetailGroupParcelable.pickupStoreName,
            myOrderDetailGroupParcelable.shipmentMethod,
            myOrderDetailGroupParcelable.trackingNumber,
            myOrderDetailGroupParcelable.trackingUrl,
            myOrderDetailGroupParcelable.carrier,
            myOrderDetailGroupParcelable.products.map { toGroupedStatusProduct(it) },
        )

    /**
     * Inverse of toMyOrderDetailGroup, used when a domain group has to be put back into a
     * Parcelable.
     */
    fun toMyOrderDetailGroupParcelable(myOrderDetailGroup: MyOrderDetailGroup) =
        MyOrderDetailGroupParcelable(
            myOrderDetailGroup.status,
            myOrderDetailGroup.statusDescription,
            myOrderDetailGroup.pickupStoreName,
            myOrderDetailGroup.shipmentMethod,
            myOrderDetailGroup.trackingNumber,
            myOrderDetailGroup.trackingUrl,
            myOrderDetailGroup.carrier,
            myOrderDetailGroup.products.map { toGroupedStatusProductParcelable(it) },
        )

    /**
     * Converts the nested product, SKU and adjustments. totalPrice, totalDiscountedPrice,
     * autoAdded, returnByMail and factoryWebViewUrl are copied unchanged, so no total is
     * recalculated from quantity.
     */
    fun toMyOrderDetailItem(orderParcelable: MyOrderDetailItemParcelable) =
        MyOrderDetailItem(
            orderParcelable.id,
            toOrderDetailsProduct(orderParcelable.product),
            orderParcelable.quantity,
            toSkuData(orderParcelable.sku),
            orderParcelable.adjustments?.map { toMyOrderAdjustment(it) },
            orderParcelable.totalPrice,
            orderParcelable.totalDiscountedPrice,
            orderParcelable.autoAdded,
            orderParcelable.returnByMail,
            orderParcelable.factoryWebViewUrl,
        )

    /**
     * Inverse of toMyOrderDetailItem, with the same null handling for adjustments.
     */
    fun toMyOrderDetailItemParcelable(orderItem: MyOrderDetailItem) =
        MyOrderDetailItemParcelable(
            orderItem.id,
            toOrderDetailsProductParcelable(orderItem.product),
            orderItem.quantity,
            toSkuDataParcelable(orderItem.sku),
            orderItem.adjustments?.map { toMyOrderAdjustmentParcelable(it) },
            orderItem.totalPrice,
            orderItem.totalDiscountedPrice,
            orderItem.autoAdded,
            orderItem.returnByMail,
            orderItem.factoryWebViewUrl,
        )
}
