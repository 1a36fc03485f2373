/*
 * Converts cart item responses from the data layer into the domain CartItem model, copying values
 * field by field without computing or validating anything. mapCartItems is the only public entry
 * point. It passes each response to toCartItem, which builds the nested product, brand, image, SKU
 * and adjustment objects inline. The info message, savings and third-party blocks are handed to
 * private extension functions. The class holds no state, so one instance can be reused across
 * calls; optional response blocks stay null in the result, while required lists are mapped element
 * by element.
 */
package app.cart.mapping

import com.valvirex.velmedex.data.home.buy.model.CartItemResponse
import com.valvirex.velmedex.data.home.buy.model.InfoMessageResponse
import com.valvirex.velmedex.data.home.buy.model.SavingsResponse
import com.valvirex.velmedex.data.home.buy.model.ThirdPartyDetailsResponse
import com.valvirex.velmedex.domain.home.buy.cart.model.BrandData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourcesData
import com.valvirex.velmedex.domain.home.buy.cart.model.InfoMessageData
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductData
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductFlagData
import com.valvirex.velmedex.domain.home.buy.cart.model.SavingsData
import com.valvirex.velmedex.domain.home.buy.cart.model.SkuData
import com.valvirex.velmedex.domain.home.buy.cart.model.SkuSavingData
import com.valvirex.velmedex.domain.home.buy.cart.model.ThirdPartyDetails
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.Flag

/**
 * Stateless mapper: every output object is built fresh from the response passed in.
 */
class CartItemMapper2 {

    /**
     * Keeps the input order and size: a list of three responses yields three CartItems in the same
     * positions, and an empty list yields an empty list.
     */
    fun mapCartItems(response: List<CartItemResponse>): List<CartItem> =
        response.map(::toCartItem)

    /**
     * Nested blocks such as product, brand, imageResources and sku are read without safe calls.
     * productFlags, each flag's infoMessage, thirdPartyDetails and savings use ?., so a missing
     * block becomes null in CartItem rather than an empty list or default object. The response
     * field dralatixEligible is copied into isDRALATIXEligible, and adjustments with their flags
     * become the checkout Adjustment and Flag models one to one.
     */
    private fun toCartItem(response: CartItemResponse): CartItem =
        CartItem(
            id = response.id,
            product = ProductData(
                id = response.product.id,
                name = response.product.name,
                price = response.product.price,
                discountedPrice = response.product.discountedPrice,
                salePrice = response.product.salePrice,
                brand = BrandData(
                    id = response.product.brand.id,
                    abbrName = response.product.brand.abbrName
                ),
                imageResources = ImageResourcesData(
                    response.product.imageResources.`0`.map {
                        // Each entry of the `0` list becomes one ImageResourceData with the same
                        // url and usage, and the resulting list is wrapped positionally in
                        // ImageResourcesData.
                        ImageResourceData(
                            url = it.url,
                            usage = it.usage
                        )
                    }
                ),
                isGiftCard = response.product.isGiftCard,
                productFlags = response.product.productFlags?.map { flagResponse ->
                    ProductFlagData(
                        flagType = flagResponse.flagType,
                        messages = flagResponse.messages,
                        displayMessages = flagResponse.displayMessages,
                        infoMessage = flagResponse.infoMessage?.toInfoMessageData()
                    )
                },
                styleId = response.product.styleId,
                isDRALATIXEligible = response.product.dralatixEligible
            ),
            shipToNode = response.shipToNode,
            quantity = response.quantity,
            maxAllowedQuantity = response.maxAllowedQuantity,
            isRestrictedItem = response.isRestrictedItem,
            sku = SkuData(
                id = response.sku.id,
                color = response.sku.color,
                size = response.sku.size,
                isAvailable = response.sku.isAvailable,
                price = response.sku.price,
                discountedPrice = response.sku.discountedPrice
            ),
            totalPrice = response.totalPrice,
            totalDiscountedPrice = response.totalDiscountedPrice,
            adjustments = response.adjustments.map { adjustmentResponse ->
                Adjustment(
                    id = adjustmentResponse.id,
                    amount = adjustmentResponse.amount,
                    code = adjustmentResponse.code,
                    plcc = adjustmentResponse.plcc,
                    associate = adjustmentResponse.associate,
                    orderLevel = adjustmentResponse.orderLevel,
                    lineAndBrand = adjustmentResponse.lineAndBrand,
                    automatic = adjustmentResponse.automatic,
                    displayName = adjustmentResponse.displayName,
                    promotionDescription = adjustmentResponse.promotionDescription,
                    flags = adjustmentResponse.flags.map { flag ->
                        Flag(
                            type = flag.type,
                            name = flag.name,
                            code = flag.code,
                            message = flag.message
                        )
                    }
                )
            },
            thirdPartyInfo = response.thirdPartyDetails?.toThirdPartyDetails(),
            groupId = response.groupId,
            factoryWebViewUrl = response.factoryWebViewUrl,
            savings = response.savings?.toSavingsData()
        )

    /**
     * messages.map { it } builds a new list holding the same elements, so InfoMessageData does not
     * share the response's list instance.
     */
    private fun InfoMessageResponse.toInfoMessageData(): InfoMessageData =
        InfoMessageData(
            infoType = infoType,
            messages = messages.map { it }
        )

    /**
     * The four savings totals are copied unchanged, and each skuSavings entry becomes one
     * SkuSavingData, so an empty skuSavings gives an empty list.
     */
    private fun SavingsResponse.toSavingsData(): SavingsData =
        SavingsData(
            totalSavingsOfSku = totalSavingsOfSku,
            totalSavingsOfSingleSku = totalSavingsOfSingleSku,
            markdownSavings = markdownSavings,
            rewardSavings = rewardSavings,
            skuSavings = skuSavings.map { skuSaving ->
                SkuSavingData(
                    code = skuSaving.code,
                    amount = skuSaving.amount,
                    displayName = skuSaving.displayName,
                    promotionDescription = skuSaving.promotionDescription
                )
            }
        )

    /**
     * Copies all six vendor fields one to one; it is only reached when the response carries
     * thirdPartyDetails.
     */
    private fun ThirdPartyDetailsResponse.toThirdPartyDetails(): ThirdPartyDetails =
        ThirdPartyDetails(
            vendorId = vendorId,
            webVendorName = webVendorName,
            showSellerName = showSellerName,
            vendorStyleNumber = vendorStyleNumber,
            vendorUpcCode = vendorUpcCode,
            productTypeName = productTypeName
        )
}
