/*
 * Converts order-detail models between their domain form and their parcelable form, in both
 * directions. Single order items use toOrderDetailsParcelable and toMyOrderDetailItem, and status
 * groups use toMyOrderDetailGroupParcelable and toMyOrderDetailGroup. Private extension helpers
 * convert the nested product, brand, image, sku and adjustment objects. Every conversion copies
 * fields one for one, so a field added to a model has to be mapped in both directions, or it will
 * be lost on a round trip. The class holds no state, so any instance can perform any number of
 * conversions.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper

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
 * Has no fields: each method depends only on its argument.
 */
class MyOrderDetailsItemParcelableMapper {

    /**
     * Builds the parcelable for one order item. The product and sku are converted through the
     * private extensions below, and the scalar fields are copied unchanged.
     */
    fun toOrderDetailsParcelable(orderItem: MyOrderDetailItem): MyOrderDetailItemParcelable {
        return MyOrderDetailItemParcelable(
            id = orderItem.id,
            product = orderItem.product.toProductParcelable(),
            quantity = orderItem.quantity,
            sku = orderItem.sku.toSkuParcelable(),
            adjustments = orderItem.adjustments?.map { toAdjustmentParcelable(it) },
            totalPrice = orderItem.totalPrice,
            totalDiscountedPrice = orderItem.totalDiscountedPrice,
            autoAdded = orderItem.autoAdded,
            returnByMail = orderItem.returnByMail,
            factoryWebViewUrl = orderItem.factoryWebViewUrl
        )
    }

    /**
     * Converts one product inside a status group. Here brand and imageUrl are passed through as
     * they are, unlike the item product, whose brand goes through toBrandParcelable.
     */
    private fun toMyOrderDetailGroupedStatusProductParcelable(myOrderDetailGroupedStatusItem: MyOrderDetailGroupedStatusProduct): MyOrderDetailGroupedStatusProductParcelable {
        return MyOrderDetailGroupedStatusProductParcelable(
            id = myOrderDetailGroupedStatusItem.id,
            name = myOrderDetailGroupedStatusItem.name,
            brand = myOrderDetailGroupedStatusItem.brand,
            imageUrl = myOrderDetailGroupedStatusItem.imageUrl,
            quantity = myOrderDetailGroupedStatusItem.quantity,
            sku = myOrderDetailGroupedStatusItem.sku.toSkuParcelable(),
            factoryWebViewUrl = myOrderDetailGroupedStatusItem.factoryWebViewUrl,
            adjustments = myOrderDetailGroupedStatusItem.adjustments?.map { toAdjustmentParcelable(it) },
            isDropship = myOrderDetailGroupedStatusItem.isDropship
        )
    }

    /**
     * Converts a status group together with every product in it, keeping their order. Unlike
     * adjustments, products is read without a safe call, and an empty list maps to an empty list.
     */
    fun toMyOrderDetailGroupParcelable(myOrderDetailGroup: MyOrderDetailGroup): MyOrderDetailGroupParcelable {
        return MyOrderDetailGroupParcelable(
            status = myOrderDetailGroup.status,
            statusDescription = myOrderDetailGroup.statusDescription,
            pickupStoreName = myOrderDetailGroup.pickupStoreName,
            shipmentMethod = myOrderDetailGroup.shipmentMethod,
            trackingNumber = myOrderDetailGroup.trackingNumber,
            trackingUrl = myOrderDetailGroup.trackingUrl,
            carrier = myOrderDetailGroup.carrier,
            products = myOrderDetailGroup.products.map { toMyOrderDetailGroupedStatusProductParcelable(it) }
        )
    }

    /**
     * The inverse of toMyOrderDetailGroupParcelable. It copies the same seven scalar fields and
     * converts each product back through toMyOrderDetailGroupedStatusProduct.
     */
    fun toMyOrderDetailGroup(myOrderDetailGroupParcelable: MyOrderDetailGroupParcelable): MyOrderDetailGroup {
        return MyOrderDetailGroup(
            status = myOrderDetailGroupParcelable.status,
            statusDescription = myOrderDetailGroupParcelable.statusDescription,
            pickupStoreName = myOrderDetailGroupParcelable.pickupStoreName,
            shipmentMethod = myOrderDetailGroupParcelable.shipmentMethod,
            trackingNumber = myOrderDetailGroupParcelable.trackingNumber,
            trackingUrl = myOrderDetailGroupParcelable.trackingUrl,
            carrier = myOrderDetailGroupParcelable.carrier,
            products = myOrderDetailGroupParcelable.products.map { toMyOrderDetailGroupedStatusProduct(it) }
        )
    }

    /**
     * Copies the product's scalar fields and converts its two nested objects, the image resources
     * and the brand, so that no domain type is left inside the parcelable.
     */
    private fun MyOrderDetailsProduct.toProductParcelable(): MyOrderDetailsProductParcelable {
        return MyOrderDetailsProductParcelable(
            id = id,
            name = name,
            price = price,
            discountedPrice = discountedPrice,
            totalSavingsAmount = totalSavingsAmount,
            salePrice = salePrice,
            description = description,
            imageResources = imageResources.toImageResourcesParcelable(),
            imageIds = imageIds,
            brand = brand.toBrandParcelable(),
            sectionHeader = sectionHeader
        )
    }

    /**
     * Carries over only id and abbrName, the two fields the brand parcelable is built from.
     */
    private fun BrandData.toBrandParcelable(): BrandParcelable {
        return BrandParcelable(
            id = id,
            abbrName = abbrName
        )
    }

    /**
     * Rebuilds the zero list one entry at a time as ImageResourceViewEntity objects, copying url
     * and usage and keeping the list order.
     */
    private fun ImageResourcesData.toImageResourcesParcelable(): ImageResourcesParcelable {
        return ImageResourcesParcelable(
            zero = zero.map {
                ImageResourceViewEntity(
                    url = it.url,
                    usage = it.usage
                )
            }
        )
    }

    /**
     * Copies the sku field for field, including its own price and discountedPrice, which are kept
     * apart from the product-level prices.
     */
    private fun MyOrderDetailsSkuData.toSkuParcelable(): MyOrderDetailsSkuDataParcelable {
        return MyOrderDetailsSkuDataParcelable(
            id = id,
            color = color,
            size = size,
            isAvailable = isAvailable,
            price = price,
            discountedPrice = discountedPrice,
            imageIds = imageIds
        )
    }

    /**
     * Copies type, amount, code and description. It serves both the item path and the
     * grouped-product path.
     */
    private fun toAdjustmentParcelable(adjustment: MyOrderAdjustment): MyOrderAdjustmentParcelable {
        return MyOrderAdjustmentParcelable(
            type = adjustment.type,
            amount = adjustment.amount,
            code = adjustment.code,
            description = adjustment.description
        )
    }

    /**
     * The inverse of toOrderDetailsParcelable. It lists the same ten fields, so converting an item
     * to a parcelable and back yields the same field values.
     */
    fun toMyOrderDetailItem(orderParcelable: MyOrderDetailItemParcelable): MyOrderDetailItem {
        return MyOrderDetailItem(
            id = orderParcelable.id,
            product = orderParcelable.product.toProduct(),
            quantity = orderParcelable.quantity,
            sku = orderParcelable.sku.toSku(),
            adjustments = orderParcelable.adjustments?.map { toAdjustment(it) },
            totalPrice = orderParcelable.totalPrice,
            totalDiscountedPrice = orderParcelable.totalDiscountedPrice,
            autoAdded = orderParcelable.autoAdded,
            returnByMail = orderParcelable.returnByMail,
            factoryWebViewUrl = orderParcelable.factoryWebViewUrl
        )
    }

    /**
     * The inverse of toMyOrderDetailGroupedStatusProductParcelable. A null adjustments list stays
     * null here as well.
     */
    private fun toMyOrderDetailGroupedStatusProduct(orderParcelable: MyOrderDetailGroupedStatusProductParcelable): MyOrderDetailGroupedStatusProduct {
        return MyOrderDetailGroupedStatusProduct(
            id = orderParcelable.id,
            name = orderParcelable.name,
            brand = orderParcelable.brand,
            imageUrl = orderParcelable.imageUrl,
            quantity = orderParcelable.quantity,
            sku = orderParcelable.sku.toSku(),
            factoryWebViewUrl = orderParcelable.factoryWebViewUrl,
            adjustments = orderParcelable.adjustments?.map { toAdjustment(it) },
            isDropship = orderParcelable.isDropship
        )
    }

    /**
     * Mirrors toProductParcelable and rebuilds the domain image resources and brand from their
     * parcelable forms.
     */
    private fun MyOrderDetailsProductParcelable.toProduct(): MyOrderDetailsProduct {
        return MyOrderDetailsProduct(
            id = id,
            name = name,
            price = price,
            discountedPrice = discountedPrice,
            totalSavingsAmount = totalSavingsAmount,
            salePrice = salePrice,
            description = description,
            imageResources = imageResources.toImageResources(),
            imageIds = imageIds,
            brand = brand.toBrand(),
            sectionHeader = sectionHeader
        )
    }

    /**
     * Mirrors toBrandParcelable, using the same two fields.
     */
    private fun BrandParcelable.toBrand(): BrandData {
        return BrandData(
            id = id,
            abbrName = abbrName
        )
    }

    /**
     * Mirrors toImageResourcesParcelable and turns each zero entry back into an ImageResourceData,
     * keeping the order.
     */
    private fun ImageResourcesParcelable.toImageResources(): ImageResourcesData {
        return ImageResourcesData(
            zero = zero.map {
                ImageResourceData(
                    url = it.url,
                    usage = it.usage
                )
            }
        )
    }

    /**
     * Mirrors toSkuParcelable field for field.
     */
    private fun MyOrderDetailsSkuDataParcelable.toSku(): MyOrderDetailsSkuData {
        return MyOrderDetailsSkuData(
            id = id,
            color = color,
            size = size,
            isAvailable = isAvailable,
            price = price,
            discountedPrice = discountedPrice,
            imageIds = imageIds
        )
    }

    /**
     * Mirrors toAdjustmentParcelable, using the same four fields.
     */
    private fun toAdjustment(adjustmentParcelable: MyOrderAdjustmentParcelable): MyOrderAdjustment {
        return MyOrderAdjustment(
            type = adjustmentParcelable.type,
            amount = adjustmentParcelable.amount,
            code = adjustmentParcelable.code,
            description = adjustmentParcelable.description
        )
    }
}
