/*
 * Converts a cart item between its domain model and its parcelable model, in both directions. The
 * outward path starts at toCartItemParcelable, which walks the item's nested objects and hands
 * each to a private helper of matching shape. The return path starts at toCartItem and mirrors
 * each helper. Both adjustment converters are public, so adjustments can also be converted alone.
 * The mapper keeps no state, and its calls can be made in any order and from any number of
 * callers. A field added to both models must be mapped in both directions, or it is lost on a
 * round trip.
 */
package com.valvirex.velmedex.presentation.home.shared.mapper

import com.valvirex.velmedex.domain.home.buy.cart.model.BrandData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourcesData
import com.valvirex.velmedex.domain.home.buy.cart.model.InfoMessageData
import com.valvirex.velmedex.domain.home.buy.cart.model.ItemSavingsData
import com.valvirex.velmedex.domain.home.buy.cart.model.PricesData
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductData
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductFlagData
import com.valvirex.velmedex.domain.home.buy.cart.model.SavingsData
import com.valvirex.velmedex.domain.home.buy.cart.model.SkuData
import com.valvirex.velmedex.domain.home.buy.cart.model.SkuSavingData
import com.valvirex.velmedex.domain.home.buy.cart.model.ThirdPartyDetails
import com.valvirex.velmedex.domain.home.buy.cart.model.TotalPriceAndPoints
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.Flag
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.toMetadata
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.toMetadataParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.AdjustmentParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.BrandParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CartItemParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.FlagParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ImageResourceViewEntity
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ImageResourcesParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.InfoMessageParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ItemSavingsParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PricesParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ProductFlagParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ProductParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SavingsParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SkuParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SkuSavingParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ThirdPartyDetailsParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.TotalPriceAndPointsParcelable

/**
 * Holds no fields, so one instance can be shared freely.
 */
class CartItemParcelableMapper {
    /**
     * Every scalar is copied as is, and every nested object goes through its own helper. A
     * nullable branch (third-party details, savings, item savings, price and points) passes
     * through ?.let, so null stays null. Adjustments are mapped one by one in order, so an empty
     * list gives an empty list. The two savings fields call the same name, and Kotlin picks the
     * overload from the static type, SavingsData or ItemSavingsData.
     */
    fun toCartItemParcelable(cartItem: CartItem) =
        CartItemParcelable(
            id = cartItem.id,
            product = toProductParcelable(cartItem.product),
            shipToNode = cartItem.shipToNode,
            quantity = cartItem.quantity,
            maxAllowedQuantity = cartItem.maxAllowedQuantity,
            isRestrictedItem = cartItem.isRestrictedItem,
            sku = toSkuParcelable(cartItem.sku),
            prices = toPricesParcelable(cartItem.prices),
            totalPrice = cartItem.totalPrice,
            totalDiscountedPrice = cartItem.totalDiscountedPrice,
            adjustments = cartItem.adjustments.map { toAdjustmentParcelable(it) },
            thirdPartyDetails = cartItem.thirdPartyDetails?.let { toThirdPartyDetailsParcelable(it) },
            groupId = cartItem.groupId,
            factoryWebViewUrl = cartItem.factoryWebViewUrl,
            savings = cartItem.savings?.let { toSavingsParcelable(it) },
            itemSavings = cartItem.itemSavings?.let { toSavingsParcelable(it) },
            totalPriceAndPoints = cartItem.totalPriceAndPoints?.let { toTotalPriceAndPointsParcelable(it) }
        )

    /**
     * Brand and images are required here and are always converted. Product flags and metadata are
     * nullable and stay null when absent. Metadata goes through the toMetadataParcelable extension
     * from the checkout mapper package. The domain's dralatixEligible becomes isDralatixEligible, and
     * toProduct renames it back.
     */
    private fun toProductParcelable(productData: ProductData) =
        ProductParcelable(
            id = productData.id,
            name = productData.name,
            price = productData.price,
            discountedPrice = productData.discountedPrice,
            salePrice = productData.salePrice,
            brand = toBrandParcelable(productData.brand),
            imageResources = toImageResourcesParcelable(productData.imageResources),
            isGiftCard = productData.isGiftCard,
            productFlags = productData.productFlags?.let { toProductFlagParcelable(it) },
            styleId = productData.styleId,
            isDralatixEligible = productData.dralatixEligible,
            metadata = productData.metadata?.toMetadataParcelable()
        )

    /**
     * Copies the brand id and abbrName unchanged.
     */
    private fun toBrandParcelable(brandData: BrandData) =
        BrandParcelable(
            id = brandData.id,
            abbrName = brandData.abbrName
        )

    /**
     * Rebuilds each entry of the zero list as an ImageResourceViewEntity with the same url and
     * usage, keeping the order. An empty list stays empty.
     */
    private fun toImageResourcesParcelable(imageResourcesData: ImageResourcesData) =
        ImageResourcesParcelable(zero = imageResourcesData.zero.map { ImageResourceViewEntity(url = it.url, usage = it.usage) })

    /**
     * Takes the list that toProductParcelable has already unwrapped from its nullable field, so it
     * never sees null. It returns a list of the same length, with one ProductFlagParcelable for
     * each flag.
     */
    private fun toProductFlagParcelable(productFlags: List<ProductFlagData>) =
        productFlags.map {
            // The messages and displayMessages fields are passed by reference. Only infoMessage is
            // converted, and only when it is present.
            ProductFlagParcelable(
                flagType = it.flagType,
                messages = it.messages,
                displayMessages = it.displayMessages,
                infoMessage = it.infoMessage?.let { message -> toInfoMessageParcelable(message) }
            )
        }

    /**
     * Copies infoType and messages as is.
     */
    private fun toInfoMessageParcelable(infoMessageData: InfoMessageData) =
        InfoMessageParcelable(
            infoType = infoMessageData.infoType,
            messages = infoMessageData.messages
        )

    /**
     * Copies all six sku fields one to one, including both prices.
     */
    private fun toSkuParcelable(skuData: SkuData) =
        SkuParcelable(
            id = skuData.id,
            color = skuData.color,
            size = skuData.size,
            isAvailable = skuData.isAvailable,
            price = skuData.price,
            discountedPrice = skuData.discountedPrice
        )

    /**
     * Copies the per-unit and total prices in both their regular and discounted forms. No value is
     * recomputed here.
     */
    private fun toPricesParcelable(pricesData: PricesData) =
        PricesParcelable(
            eachDiscountedPrice = pricesData.eachDiscountedPrice,
            eachRegularPrice = pricesData.eachRegularPrice,
            totalDiscountedPrice = pricesData.totalDiscountedPrice,
            totalRegularPrice = pricesData.totalRegularPrice
        )

    /**
     * Public so that adjustments held outside a cart item can use it too. Each domain Flag becomes
     * a FlagParcelable built from its arguments by position, in the order type, name, code,
     * message. A reordered constructor would swap values without any error if the types still
     * matched.
     */
    fun toAdjustmentParcelable(adjustment: Adjustment) =
        AdjustmentParcelable(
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
            flags = adjustment.adjustmentFlags.map { FlagParcelable(it.type, it.name, it.code, it.message) }
        )

    /**
     * Copies the vendor and seller fields one to one. It is only called when the item carries
     * third-party details.
     */
    private fun toThirdPartyDetailsParcelable(thirdPartyDetails: ThirdPartyDetails) =
        ThirdPartyDetailsParcelable(
            vendorId = thirdPartyDetails.vendorId,
            webVendorName = thirdPartyDetails.webVendorName,
            showSellerName = thirdPartyDetails.showSellerName,
            vendorStyleNumber = thirdPartyDetails.vendorStyleNumber,
            vendorUpcCode = thirdPartyDetails.vendorUpcCode,
            productTypeName = thirdPartyDetails.productTypeName
        )

    /**
     * Handles the savings field. The skuSavings list is converted entry by entry with
     * toSkuSavingParcelable, keeping its order.
     */
    private fun toSavingsParcelable(savingsData: SavingsData) =
        SavingsParcelable(
            totalSavingsOfSku = savingsData.totalSavingsOfSku,
            totalSavingsOfSingleSku = savingsData.totalSavingsOfSingleSku,
            markdownSavings = savingsData.markdownSavings,
            rewardSavings = savingsData.rewardSavings,
            skuSavings = savingsData.skuSavings.map { toSkuSavingParcelable(it) }
        )

    /**
     * An overload of the savings helper for the itemSavings field, chosen by the ItemSavingsData
     * parameter type. It produces an ItemSavingsParcelable and shares the sku-saving conversion
     * with the other overload.
     */
    private fun toSavingsParcelable(itemSavingsData: ItemSavingsData) =
        ItemSavingsParcelable(
            totalItemSavings = itemSavingsData.totalItemSavings,
            discountPriceSavings = itemSavingsData.discountPriceSavings,
            skuSavings = itemSavingsData.skuSavings.map { toSkuSavingParcelable(it) }
        )

    /**
     * Shared by both savings overloads, so a change here affects both savings and itemSavings.
     */
    private fun toSkuSavingParcelable(skuSavingData: SkuSavingData) =
        SkuSavingParcelable(
            code = skuSavingData.code,
            amount = skuSavingData.amount,
            displayName = skuSavingData.displayName,
            promotionDescription = skuSavingData.promotionDescription
        )

    /**
     * Copies rewardPoints and price unchanged.
     */
    private fun toTotalPriceAndPointsParcelable(totalPriceAndPoints: TotalPriceAndPoints) =
        TotalPriceAndPointsParcelable(
            rewardPoints = totalPriceAndPoints.rewardPoints,
            price = totalPriceAndPoints.price
        )

    /**
     * Mirrors toCartItemParcelable field for field. Taking the output of that function through
     * here gives back every copied value, with metadata handled by the toMetadata extension.
     * Nullable branches keep their nulls, and adjustments keep their order and length.
     */
    fun toCartItem(cartItemParcelable: CartItemParcelable) =
        CartItem(
            id = cartItemParcelable.id,
            product = toProduct(cartItemParcelable.product),
            shipToNode = cartItemParcelable.shipToNode,
            quantity = cartItemParcelable.quantity,
            maxAllowedQuantity = cartItemParcelable.maxAllowedQuantity,
            isRestrictedItem = cartItemParcelable.isRestrictedItem,
            sku = toSku(cartItemParcelable.sku),
            prices = toPrices(cartItemParcelable.prices),
            totalPrice = cartItemParcelable.totalPrice,
            totalDiscountedPrice = cartItemParcelable.totalDiscountedPrice,
            adjustments = cartItemParcelable.adjustments.map { toAdjustment(it) },
            thirdPartyDetails = cartItemParcelable.thirdPartyDetails?.let { toThirdPartyDetails(it) },
            groupId = cartItemParcelable.groupId,
            factoryWebViewUrl = cartItemParcelable.factoryWebViewUrl,
            savings = cartItemParcelable.savings?.let { toSavingsData(it) },
            itemSavings = cartItemParcelable.itemSavings?.let { toSavingsData(it) },
            totalPriceAndPoints = cartItemParcelable.totalPriceAndPoints?.let { toTotalPriceAndPoints(it) }
        )

    /**
     * Reverses toProductParcelable. It renames isDralatixEligible back to dralatixEligible and converts
     * metadata only when it is present.
     */
    private fun toProduct(productParcelable: ProductParcelable) =
        ProductData(
            id = productParcelable.id,
            name = productParcelable.name,
            price = productParcelable.price,
            discountedPrice = productParcelable.discountedPrice,
            salePrice = productParcelable.salePrice,
            brand = toBrand(productParcelable.brand),
            imageResources = toImageResources(productParcelable.imageResources),
            isGiftCard = productParcelable.isGiftCard,
            productFlags = productParcelable.productFlags?.let { toProductFlags(it) },
            styleId = productParcelable.styleId,
            dralatixEligible = productParcelable.isDralatixEligible,
            metadata = productParcelable.metadata?.toMetadata()
        )

    /**
     * Copies the brand id and abbrName back to BrandData.
     */
    private fun toBrand(brandParcelable: BrandParcelable) =
        BrandData(
            id = brandParcelable.id,
            abbrName = brandParcelable.abbrName
        )

    /**
     * Builds an ImageResourceData for each entry of the zero list, keeping url, usage and order.
     */
    private fun toImageResources(imageResourcesParcelable: ImageResourcesParcelable) =
        ImageResourcesData(zero = imageResourcesParcelable.zero.map { ImageResourceData(url = it.url, usage = it.usage) })

    /**
     * Only called with a list that is not null. It returns a list of the same length.
     */
    private fun toProductFlags(productFlags: List<ProductFlagParcelable>) =
        productFlags.map {
            // Passes the messages lists through and converts infoMessage only when it is present.
            ProductFlagData(
                flagType = it.flagType,
                messages = it.messages,
                displayMessages = it.displayMessages,
                infoMessage = it.infoMessage?.let { message -> toInfoMessageData(message) }
            )
        }

    /**
     * Copies infoType and messages back into InfoMessageData.
     */
    private fun toInfoMessageData(infoMessageParcelable: InfoMessageParcelable) =
        InfoMessageData(
            infoType = infoMessageParcelable.infoType,
            messages = infoMessageParcelable.messages
        )

    /**
     * Restores all six sku fields one to one.
     */
    private fun toSku(skuParcelable: SkuParcelable) =
        SkuData(
            id = skuParcelable.id,
            color = skuParcelable.color,
            size = skuParcelable.size,
            isAvailable = skuParcelable.isAvailable,
            price = skuParcelable.price,
            discountedPrice = skuParcelable.discountedPrice
        )

    /**
     * Restores the four price fields one to one.
     */
    private fun toPrices(pricesParcelable: PricesParcelable) =
        PricesData(
            eachDiscountedPrice = pricesParcelable.eachDiscountedPrice,
            eachRegularPrice = pricesParcelable.eachRegularPrice,
            totalDiscountedPrice = pricesParcelable.totalDiscountedPrice,
            totalRegularPrice = pricesParcelable.totalRegularPrice
        )

    /**
     * The public reverse of toAdjustmentParcelable. The parcelable flags list becomes
     * adjustmentFlags, and each Flag is built by position in the order type, name, code, message,
     * so it relies on matching parameter order just as the outward direction does.
     */
    fun toAdjustment(adjustmentParcelable: AdjustmentParcelable) =
        Adjustment(
            id = adjustmentParcelable.id,
            amount = adjustmentParcelable.amount,
            code = adjustmentParcelable.code,
            plcc = adjustmentParcelable.plcc,
            associate = adjustmentParcelable.associate,
            orderLevel = adjustmentParcelable.orderLevel,
            lineAndBrand = adjustmentParcelable.lineAndBrand,
            automatic = adjustmentParcelable.automatic,
            displayName = adjustmentParcelable.displayName,
            promotionDescription = adjustmentParcelable.promotionDescription,
            adjustmentFlags = adjustmentParcelable.flags.map { Flag(it.type, it.name, it.code, it.message) }
        )

    /**
     * Restores the vendor fields one to one. It is only called when the parcelable item has
     * third-party details.
     */
    private fun toThirdPartyDetails(thirdPartyDetailsParcelable: ThirdPartyDetailsParcelable) =
        ThirdPartyDetails(
            vendorId = thirdPartyDetailsParcelable.vendorId,
            webVendorName = thirdPartyDetailsParcelable.webVendorName,
            showSellerName = thirdPartyDetailsParcelable.showSellerName,
            vendorStyleNumber = thirdPartyDetailsParcelable.vendorStyleNumber,
            vendorUpcCode = thirdPartyDetailsParcelable.vendorUpcCode,
            productTypeName = thirdPartyDetailsParcelable.productTypeName
        )

    /**
     * Reverses the SavingsParcelable overload. Overload resolution picks it from the parcelable's
     * static type, in the same way as on the outward path.
     */
    private fun toSavingsData(savingsParcelable: SavingsParcelable) =
        SavingsData(
            totalSavingsOfSku = savingsParcelable.totalSavingsOfSku,
            totalSavingsOfSingleSku = savingsParcelable.totalSavingsOfSingleSku,
            markdownSavings = savingsParcelable.markdownSavings,
            rewardSavings = savingsParcelable.rewardSavings,
            skuSavings = savingsParcelable.skuSavings.map {
                // Built inline rather than through a shared helper, so a change to the sku-saving
                // fields must be made here, in the ItemSavings overload below, and in
                // toSkuSavingParcelable.
                SkuSavingData(
                    code = it.code,
                    amount = it.amount,
                    displayName = it.displayName,
                    promotionDescription = it.promotionDescription
                )
            }
        )

    /**
     * Overload for ItemSavingsParcelable that restores totalItemSavings, discountPriceSavings and
     * the sku savings list.
     */
    private fun toSavingsData(itemSavingsParcelable: ItemSavingsParcelable) =
        ItemSavingsData(
            totalItemSavings = itemSavingsParcelable.totalItemSavings,
            discountPriceSavings = itemSavingsParcelable.discountPriceSavings,
            skuSavings = itemSavingsParcelable.skuSavings.map {
                // Repeats the same four-field SkuSavingData copy as the SavingsData overload
                // above, keeping the list's order.
                SkuSavingData(
                    code = it.code,
                    amount = it.amount,
                    displayName = it.displayName,
                    promotionDescription = it.promotionDescription
                )
            }
        )

    /**
     * Restores rewardPoints and price. It is only called when totalPriceAndPoints is present.
     */
    private fun toTotalPriceAndPoints(totalPriceAndPointsParcelable: TotalPriceAndPointsParcelable) =
        TotalPriceAndPoints(
            rewardPoints = totalPriceAndPointsParcelable.rewardPoints,
            price = totalPriceAndPointsParcelable.price
        )
}
