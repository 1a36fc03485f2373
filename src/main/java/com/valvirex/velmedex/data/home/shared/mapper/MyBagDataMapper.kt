/*
 * Converts a cart response from the network layer into the domain CartData used by the bag
 * screens. mapDTOToData is the only public entry point. It hands the line-item lists to the
 * injected CartItemDataMapper and builds every other nested part through the private helpers
 * below, each a plain field-by-field copy. The class keeps no state beyond that collaborator, so
 * one instance can map any number of responses in any order. Nullable sections such as
 * out-of-stock items, item messages and gift options stay null rather than being given defaults.
 */
package com.valvirex.velmedex.data.home.shared.mapper

import com.valvirex.velmedex.data.home.buy.mappers.CartItemDataMapper
import com.valvirex.velmedex.data.home.buy.model.AdjustmentResponse
import com.valvirex.velmedex.data.home.buy.model.CartMessageResponse
import com.valvirex.velmedex.data.home.buy.model.CartResponse
import com.valvirex.velmedex.data.home.buy.model.GiftOptionsResponse
import com.valvirex.velmedex.data.home.buy.model.MessagesResponse
import com.valvirex.velmedex.data.home.buy.model.OrderSummaryResponse
import com.valvirex.velmedex.data.home.buy.model.OutOfStockItemResponse
import com.valvirex.velmedex.data.home.buy.model.PointsResponse
import com.valvirex.velmedex.data.home.buy.model.ShippingOptionResponse
import com.valvirex.velmedex.domain.home.buy.cart.model.AdjustmentData
import com.valvirex.velmedex.domain.home.buy.cart.model.AdjustmentFlag
import com.valvirex.velmedex.domain.home.buy.cart.model.AfterpayData
import com.valvirex.velmedex.domain.home.buy.cart.model.AppliedPromoMessageData
import com.valvirex.velmedex.domain.home.buy.cart.model.BrandData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartMessageData
import com.valvirex.velmedex.domain.home.buy.cart.model.CommandMessageData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourcesData
import com.valvirex.velmedex.domain.home.buy.cart.model.ItemMessagesData
import com.valvirex.velmedex.domain.home.buy.cart.model.MessagesData
import com.valvirex.velmedex.domain.home.buy.cart.model.OrderSummaryData
import com.valvirex.velmedex.domain.home.buy.cart.model.OrderSummarySavings
import com.valvirex.velmedex.domain.home.buy.cart.model.OutOfStockItem
import com.valvirex.velmedex.domain.home.buy.cart.model.Points
import com.valvirex.velmedex.domain.home.buy.cart.model.Product
import com.valvirex.velmedex.domain.home.buy.cart.model.ShippingOptionData
import com.valvirex.velmedex.domain.home.buy.cart.model.SkuData
import com.valvirex.velmedex.domain.home.buy.checkout.GiftOptions

class MyBagDataMapper(private val cartItemDataMapper: CartItemDataMapper) {

    /**
     * CartData is built mostly by position, so the argument order here must match its constructor
     * exactly, and swapping two values of the same type, such as subTotal and total, would still
     * compile. The bag, saved-for-later and pay-with-points lists all go through
     * cartItemDataMapper.mapToCartItems, so a change there affects all three.
     */
    fun mapDTOToData(dto: CartResponse) =
            CartData(dto.itemCount, cartItemDataMapper.mapToCartItems(dto.cartItems),
                    cartItemDataMapper.mapToCartItems(dto.savedItems), dto.itemTotalCount,
                    mapToMessages(dto.messages),
                    mapToCartMessages(dto.cartMessages),
                    dto.subTotal, dto.totalAdjustment,
                    dto.total, mapToAdjustmentsData(dto.adjustments),
                    dto.costUntilFreeShipping, mapToShippingOptions(dto.shippingOptions),
                    dto.bagType, dto.outOfStockItems?.let { toOutOfStockItemList(it) },
                    dto.bagSellerType, mapToPoints(dto.points),
                    mapToOrderSummary(dto.orderSummary),
                    dto.freeShippingThreshold, dto.markdownSubTotal,
                    dto.merchandiseSubtotal, giftOptions = dto.giftOptions?.toGiftOptions(),
                    payWithPointsItems = cartItemDataMapper.mapToCartItems(dto.payWithPointsItems))

    private fun toOutOfStockItemList(outOfStockItems: List<OutOfStockItemResponse>): List<OutOfStockItem> {
        return outOfStockItems.map {
            // Only the image set under the `0` key is copied, and the fourth SkuData argument is
            // always false for out-of-stock entries.
            OutOfStockItem(it.id, it.skuId, it.name, Product(it.product.name,
                    ImageResourcesData(it.product.imageResources.`0`.map { imData ->
                        ImageResourceData(imData.url, imData.usage)
                    }), BrandData(it.product.brand.id, it.product.brand.abbrName),
                    it.product.categoryId),
                    SkuData(it.sku.id, it.sku.color,
                            it.sku.size, false, it.sku.price,
                            it.sku.discountedPrice), it.isRestrictedItem)
        }
    }

    private fun mapToAdjustmentsData(adjustments: List<AdjustmentResponse>): List<AdjustmentData> {
        return adjustments.map {
            // Each adjustment keeps its flags in response order, one AdjustmentFlag per response
            // flag, and an empty flag list gives an empty list.
            AdjustmentData(it.id, it.amount, it.code, it.plcc, it.associate, it.orderLevel,
                    it.lineAndBrand, it.automatic, it.displayName, it.promotionDescription,
                    it.flags.map { adjustmentFlag ->
                        AdjustmentFlag(adjustmentFlag.type, adjustmentFlag.name, adjustmentFlag.code, adjustmentFlag.message)
                    })
        }
    }

    private fun mapToMessages(messages: MessagesResponse): MessagesData {
        // Item messages keep the keys from the response. A missing back-order or return message
        // becomes an empty string, while a null itemMessages map stays null.
        return MessagesData(messages.appliedPromoMessages.map {
            AppliedPromoMessageData(it.promoClickDetails, it.promoId, it.promoMsg)
        }, CommandMessageData(messages.commandMessage.commandStatus,
                messages.commandMessage.isSaveForLaterItem,
                messages.commandMessage.lineItemIndex), messages.itemMessages?.map { it.mapValues { (_, value) ->
            ItemMessagesData(value.skuId, value.backOrderStatusMessage ?: "", value.returnMessage ?: "")
        } })
    }

    private fun mapToCartMessages(cartMessages: List<CartMessageResponse>): List<CartMessageData> {
        // Keeps the type and message of each cart message, in response order.
        return cartMessages.map {
            CartMessageData(it.type, it.message)
        }
    }

    private fun mapToShippingOptions(shippingOptions: List<ShippingOptionResponse>): List<ShippingOptionData> {
        // An exception raised while mapping any single option discards the whole list, so the
        // result holds no shipping options rather than a partial set.
        return try {
            shippingOptions.map {
                ShippingOptionData(it.id, it.name, it.price, it.selected, it.getItByDateTime)
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun mapToPoints(pointsResponse: PointsResponse): Points {
        // Copies potential, amount, points and balance in that order, since the Points constructor
        // takes them by position.
        return Points(pointsResponse.potential, pointsResponse.amount, pointsResponse.points,
                pointsResponse.balance)
    }

    private fun mapToOrderSummary(orderSummaryResponse: OrderSummaryResponse): OrderSummaryData {
        // The afterpay and savingsSummary objects are read directly, so the response must carry
        // both nested objects.
        return OrderSummaryData(orderSummaryResponse.subtotal, orderSummaryResponse.estimatedSavings,
                orderSummaryResponse.estimatedShippingCost, orderSummaryResponse.estimatedTotal,
                AfterpayData(orderSummaryResponse.afterpay.installmentCount, orderSummaryResponse.afterpay.installmentAmount),
                OrderSummarySavings(orderSummaryResponse.savingsSummary.markdownSavings,
                        orderSummaryResponse.savingsSummary.promoSavings,
                        orderSummaryResponse.savingsSummary.promoCount,
                        orderSummaryResponse.savingsSummary.rewardSavings,
                        orderSummaryResponse.savingsSummary.discountPricingSavings,
                        orderSummaryResponse.savingsSummary.promotionSavings,
                        orderSummaryResponse.savingsSummary.markdownAndPromoSavings)
        )
    }

    /**
     * Only the message text is carried into GiftOptions.
     */
    private fun GiftOptionsResponse.toGiftOptions(): GiftOptions = GiftOptions(this.messageText)

}
