package com.valvirex.velmedex.domain.home.buy.cart.mapper

import brand.Brand
import image.getPreferredImageUrl
import com.valvirex.velmedex.domain.home.buy.cart.model.OutOfStockItem
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel

class OutOfStockItemMapper(
    private val currentBrandCode: String,
) {
    /**
     * Out-of-stock items get zero quantity and zero max quantity, with no adjustments, savings,
     * flags or pickup. The SKU price also fills tenderShiftSelectedTotalPrice, item.id fills
     * productId, and dralatixEligible is always true.
     */
    fun mapToItemDomainModels(items: List<OutOfStockItem>): List<MyBagModel.MyBagItem> {
        return items.map { item ->
            MyBagModel.MyBagItem(
                id = item.id,
                image = getPreferredImageUrl(item.product.imageResources.zero),
                brand = Brand.DefaultBrand.resolve(item.product.brand.abbrName),
                name = item.name,
                sku = item.skuId,
                styleNumber = null,
                color = item.sku.color,
                size = item.sku.size,
                quantity = QUANTITY_ZERO,
                maxAllowedQuantity = QUANTITY_ZERO,
                price = item.sku.price,
                discountedPrice = item.sku.discountedPrice,
                salePrice = null,
                productId = item.id,
                adjustments = emptyList(),
                isDralatixSelected = false,
                isAutomaticPromotionAdded = false,
                pickupLocation = null,
                isRestrictedItem = item.isRestrictedItem,
                flags = null,
                isGiftCard = false,
                webVendorName = null,
                vendorId = null,
                factoryWebViewUrl = null,
                savings = null,
                tenderShiftSelectedTotalPrice = item.sku.price,
                dralatixEligible = true,
                categoryId = item.product.categoryId,
                currentBrand = Brand.DefaultBrand.resolve(currentBrandCode)
            )
        }
    }
}
/**
 * Shared by quantity and maxAllowedQuantity, so out-of-stock rows allow no quantity change.
 */
private const val QUANTITY_ZERO = 0
