/*
 * Turns out-of-stock entries into MyBagModel.MyBagItem values so they can appear in the same bag
 * list as cart items. mapToItemDomainModels maps each entry one to one and in order. It takes name
 * and skuId from the item itself, color, size and prices from its SKU, and categoryId from its
 * product, and fills the rest with fixed values. The brand code passed at construction is resolved
 * into currentBrand for every item.
 */
package com.valvirex.velmedex.domain.home.buy.cart.mapper

import brand.Brand
import com.valvirex.velmedex.domain.extensions.getBestQualityValidUrl
import com.valvirex.velmedex.domain.home.buy.cart.model.OutOfStockItem
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel

/**
 * currentBrandCode is resolved anew for each item through Brand.DefaultBrand, giving every mapped
 * item the same currentBrand.
 */
class OutOfStockItemMapper(
    private val currentBrandCode: String,
) {
    /**
     * Out-of-stock items get zero quantity and zero max quantity, with no adjustments, savings,
     * flags or pickup. The SKU price also fills totalPrice, item.id fills
     * productId, and isDralatixEligible is always true.
     */
    fun mapToItemDomainModels(items: List<OutOfStockItem>): List<MyBagModel.MyBagItem> {
        // Unlike the cart mapper, styleId and salePrice are always null here, and categoryId comes
        // from the product instead of being null. For an SKU priced 20.0, both price and
        // totalPrice are 20.0 whatever the quantity.
        return items.map { item ->
            MyBagModel.MyBagItem(
                id = item.id,
                imageUrl = getBestQualityValidUrl(item.product.imageResources.zero),
                brand = Brand.DefaultBrand.resolve(item.product.brand.abbrName),
                name = item.name,
                skuId = item.skuId,
                styleId = null,
                colorName = item.sku.color,
                size = item.sku.size,
                quantity = QUANTITY_ZERO,
                maxAllowedQuantity = QUANTITY_ZERO,
                price = item.sku.price,
                discountedPrice = item.sku.discountedPrice,
                salePrice = null,
                productId = item.id,
                adjustments = emptyList(),
                isDralatixEnabled = false,
                isCodeApplied = false,
                shippingNode = null,
                isRestrictedItem = item.isRestrictedItem,
                productFlags = null,
                isGiftCard = false,
                vendorName = null,
                vendorId = null,
                factoryWebViewUrl = null,
                savings = null,
                totalPrice = item.sku.price,
                isDralatixEligible = true,
                categoryId = item.product.categoryId,
                currentBrand = Brand.DefaultBrand.resolve(currentBrandCode)
            )
        }
    }
}
/**
 * Shared value for quantity and maxAllowedQuantity of every out-of-stock item.
 */
private const val QUANTITY_ZERO = 0
