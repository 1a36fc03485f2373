/*
 * Converts cart line items into MyBagModel.MyBagItem entries for the bag. mapToItemDomainModels
 * maps each item one to one and in order. It copies product, SKU, price and quantity fields and
 * rebuilds nested adjustments, flags, savings and info messages into checkout and buy model types
 * through private helpers. Each item's own brand comes from its product's abbreviated name, while
 * the brand code given at construction becomes currentBrand on every item.
 */
package com.valvirex.velmedex.domain.home.buy.cart.mapper

import brand.Brand
import com.valvirex.velmedex.domain.extensions.getBestQualityValidUrl
import com.valvirex.velmedex.domain.home.buy.cart.model.InfoMessageData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.cart.model.SavingsData
import com.valvirex.velmedex.domain.home.buy.cart.model.SkuSavingData
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.Flag
import com.valvirex.velmedex.domain.home.buy.checkout.model.ItemSavings
import com.valvirex.velmedex.domain.home.buy.checkout.model.Savings
import com.valvirex.velmedex.domain.home.buy.checkout.model.SkuSaving
import com.valvirex.velmedex.domain.home.buy.model.InfoMessage
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.domain.home.buy.model.ProductFlag

/**
 * currentBrandCode is resolved through Brand.DefaultBrand once per mapped item, so every item in a
 * list gets the same currentBrand.
 */
class CartItemMapper(
    private val currentBrandCode: String,
) {
    /**
     * Copies the info type and builds a new list holding the same messages. It is called only for
     * product flags whose infoMessage is non-null.
     */
    private fun mapInfoMessages(infoType: InfoMessageData): InfoMessage {
        return InfoMessage(
            infoType = infoType.infoType,
            messages = infoType.messages.map { it }
        )
    }

    /**
     * Declared on a nullable receiver so item.savings can be passed in directly. A null input
     * yields null rather than an empty Savings. Every SKU saving is converted with toSkuSavings.
     */
    private fun SavingsData?.toSavings(): Savings? {
        if (this == null) return null
        return Savings(
            totalSavingsOfSku = totalSavingsOfSku,
            totalSavingsOfSingleSku = totalSavingsOfSingleSku,
            markdownSavings = markdownSavings,
            rewardSavings = rewardSavings,
            skuSavings = skuSavings.map { it.toSkuSavings() }
        )
    }

    /**
     * Field-for-field copy used for both the savings SKU entries and the itemSavings SKU entries,
     * so both lists share one mapping.
     */
    private fun SkuSavingData.toSkuSavings(): SkuSaving {
       return SkuSaving(
           code = code,
           amount = amount,
           displayName = displayName,
           promotionDescription = promotionDescription
       )
    }

    /**
     * The output has the same size and order as items, and an empty input gives an empty list.
     * imageUrl is picked by getBestQualityValidUrl from the product's imageResources.zero entry,
     * and categoryId is always null here. For example, adjustment codes null and "" leave
     * isCodeApplied false, while adding one adjustment with code "SAVE10" makes it true.
     */
    fun mapToItemDomainModels(items: List<CartItem>): List<MyBagModel.MyBagItem> {
        // Pickup counts as selected exactly when shipToNode is set, and the same node becomes
        // shippingNode. An item counts as having an automatic promotion when any adjustment has
        // a non-null, non-empty code.
        return items.map { item ->
            MyBagModel.MyBagItem(
                id = item.id,
                imageUrl = getBestQualityValidUrl(item.product.imageResources.zero),
                brand = Brand.DefaultBrand.resolve(item.product.brand.abbrName),
                name = item.product.name,
                skuId = item.sku.id,
                styleId = item.product.styleId,
                colorName = item.sku.color,
                size = item.sku.size,
                quantity = item.quantity,
                maxAllowedQuantity = item.maxAllowedQuantity,
                price = item.product.price,
                discountedPrice = item.product.discountedPrice,
                salePrice = item.product.salePrice,
                productId = item.product.id,
                adjustments = item.adjustments.map { adjustment ->
                    Adjustment(
                        id = adjustment.id,
                        amount = adjustment.amount,
                        code = adjustment.code,
                        plcc = adjustment.plcc,
                        associate = adjustment.associate,
                        orderLevel = adjustment.orderLevel,
                        lineAndBrand = adjustment.lineAndBrand,
                        automatic = adjustment.automatic,
                        displayName = adjustment.displayName,
                        promotionDescription = adjustment.promotionDescription,
                        adjustmentFlags = adjustment.adjustmentFlags.map { flag ->
                            Flag(flag.type, flag.name, flag.code, flag.message)
                        }
                    )
                },
                isDralatixEnabled = item.shipToNode != null,
                isCodeApplied = item.adjustments.any { it.code.isNullOrEmpty().not() },
                shippingNode = item.shipToNode,
                isRestrictedItem = item.isRestrictedItem,
                productFlags = item.product.productFlags?.map {
                    // productFlags stays null when the product's flag list is null. Otherwise it
                    // becomes a list of the same length, possibly empty. Each flag's infoMessage
                    // is converted only when present.
                    ProductFlag(
                        flagType = it.flagType,
                        messages = it.messages,
                        displayMessages = it.displayMessages,
                        infoMessage = it.infoMessage?.let { infoType -> mapInfoMessages(infoType) }
                    )
                },
                isGiftCard = item.product.isGiftCard,
                vendorName = item.thirdPartyDetails?.webVendorName,
                vendorId = item.thirdPartyDetails?.vendorId,
                factoryWebViewUrl = item.factoryWebViewUrl,
                savings = item.savings.toSavings(),
                totalPrice = item.totalPrice,
                prices = item.prices,
                itemSavings = item.itemSavings?.let { ItemSavings(it.totalItemSavings, it.discountPriceSavings, it.skuSavings.map { saving -> saving.toSkuSavings() }) },
                isDralatixEligible = item.product.dralatixEligible,
                categoryId = null,
                currentBrand = Brand.DefaultBrand.resolve(currentBrandCode)
            )
        }
    }
}
