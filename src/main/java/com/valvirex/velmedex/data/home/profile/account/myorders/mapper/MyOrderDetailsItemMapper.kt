/*
 * Holds the item conversion shared by the order mappers: an item response becomes a
 * MyOrderDetailItem, and its product becomes a MyOrderDetailsProduct with rebuilt image and brand
 * data. Subclasses use it for detail item lists and for the shipped items inside tracking entries.
 */
package com.valvirex.velmedex.data.home.profile.account.myorders.mapper

import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderDetailItemResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderDetailsProductResponse
import com.valvirex.velmedex.domain.home.buy.cart.model.BrandData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourcesData
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailItem
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsProduct

abstract class MyOrderDetailsItemMapper {
    /**
     * Maps entries one to one and keeps their order, so an empty list yields an empty list; the
     * tracking mapper calls this for shipped items.
     */
    fun mapListOfItemResponseToOrderDetailItem(itemList: List<MyOrderDetailItemResponse>) =
        itemList.map { it.toMyOrderDetailItem() }

    /**
     * As a member extension, this is in scope only within this class and its subclasses; the
     * nested product goes through the private helper below.
     */
    fun MyOrderDetailItemResponse.toMyOrderDetailItem() =
        MyOrderDetailItem(
            this.id,
            this.product.toMyOrderDetailProduct(),
            this.quantity,
            this.sku,
            this.adjustments,
            this.totalPrice,
            this.totalDiscountedPrice,
            this.autoAdded,
            this.returnByMail,
            this.factoryWebViewUrl
        )

    /**
     * Copies product fields across but rebuilds images and brand as domain types, and the brand
     * keeps only its id and abbrName.
     */
    private fun MyOrderDetailsProductResponse.toMyOrderDetailProduct() =
        MyOrderDetailsProduct(
            this.id,
            this.name,
            this.price,
            this.discountedPrice,
            this.totalSavingsAmount,
            this.salePrice,
            this.description,
            ImageResourcesData(
                this.imageResources.`0`.map {
                    // Each image keeps only its url and usage, in the same order as the response
                    // list.
                    ImageResourceData(
                        it.url,
                        it.usage
                    )
                }
            ),
            this.imageIds,
            BrandData(
                this.brand.id,
                this.brand.abbrName
            ),
            this.sectionHeader
        )
}
