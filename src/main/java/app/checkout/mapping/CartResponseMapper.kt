/*
 * Converts a cart response from the data layer into the domain CartData. toCartData is the only
 * public entry point: it copies plain fields straight across and passes each nested response to a
 * private helper. Both line items and saved items go through the single CartItemMapper2 held in a
 * field; apart from that field, nothing is stored between calls. Absent parts are handled
 * differently: missing shipping options become an empty list, while missing out-of-stock items and
 * item messages stay null.
 */
package app.checkout.mapping

import app.cart.mapping.CartItemMapper2
import com.valvirex.velmedex.data.home.buy.model.AdjustmentResponse
import com.valvirex.velmedex.data.home.buy.model.CartMessageResponse
import com.valvirex.velmedex.data.home.buy.model.CartResponse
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
import com.valvirex.velmedex.domain.home.buy.cart.model.ShippingOptionData
import com.valvirex.velmedex.domain.home.buy.cart.model.SkuData

class CartResponseMapper {

    /**
     * Produces one AdjustmentData per input, in the same order, and rebuilds each flags list with
     * the same four fields; an empty input gives an empty list.
     */
    private fun mapAdjustments(adjustments: List<AdjustmentResponse>) : List<AdjustmentData> {
        return adjustments.map {
            AdjustmentData(
                id = it.id,
                amount = it.amount,
                code = it.code,
                plcc = it.plcc,
                associate = it.associate,
                orderLevel = it.orderLevel,
                lineAndBrand = it.lineAndBrand,
                automatic = it.automatic,
                displayName = it.displayName,
                promotionDescription = it.promotionDescription,
                flags = it.flags.map {
                    AdjustmentFlag(
                        type = it.type,
                        name = it.name,
                        code = it.code,
                        message = it.message
                    )
                }
            )
        }
    }

    /**
     * Keeps order and count; only type and message are carried over.
     */
    private fun mapCartMessages(cartMessages: List<CartMessageResponse>) : List<CartMessageData> {
        return cartMessages.map {
            CartMessageData(
                type = it.type,
                message = it.message
            )
        }
    }

    /**
     * Promo messages are mapped one to one and the command message is copied into a new
     * CommandMessageData. Item messages are mapped only when present.
     */
    private fun mapMessages(messages: MessagesResponse) : MessagesData {
        return MessagesData(
            appliedPromoMessages = messages.appliedPromoMessages.map {
                AppliedPromoMessageData(
                    promoClickDetails = it.promoClickDetails,
                    promoId = it.promoId,
                    promoMsg = it.promoMsg
                )
            },
            commandMessage = CommandMessageData(
                commandStatus = messages.commandMessage.commandStatus,
                isSaveForLaterItem = messages.commandMessage.isSaveForLaterItem,
                lineItemIndex = messages.commandMessage.lineItemIndex
            ),
            itemMessages = messages.itemMessages?.map { itemMap ->
                itemMap.mapValues {
                    // itemMessages is a list of maps, and each map keeps its keys while only its
                    // values are converted; a null list stays null rather than becoming empty.
                    // Missing backorder and return messages become empty strings, so a value with
                    // a null returnMessage maps to returnMessage "".
                    ItemMessagesData(
                        skuId = it.value.skuId,
                        backOrderStatusMessage = it.value.backOrderStatusMessage ?: "",
                        returnMessage = it.value.returnMessage ?: ""
                    )
                }
            }
        )
    }

    /**
     * Copies the four totals and rebuilds the nested afterpay and savings-summary objects field
     * for field.
     */
    private fun mapOrderSummary(orderSummaryResponse: OrderSummaryResponse) : OrderSummaryData {
        return OrderSummaryData(
            subtotal = orderSummaryResponse.subtotal,
            estimatedSavings = orderSummaryResponse.estimatedSavings,
            estimatedShippingCost = orderSummaryResponse.estimatedShippingCost,
            estimatedTotal = orderSummaryResponse.estimatedTotal,
            afterpay = AfterpayData(
                installmentCount = orderSummaryResponse.afterpay.installmentCount,
                installmentAmount = orderSummaryResponse.afterpay.installmentAmount
            ),
            savingsSummary = OrderSummarySavings(
                markdownSavings = orderSummaryResponse.savingsSummary.markdownSavings,
                promoSavings = orderSummaryResponse.savingsSummary.promoSavings,
                promoCount = orderSummaryResponse.savingsSummary.promoCount,
                rewardSavings = orderSummaryResponse.savingsSummary.rewardSavings
            )
        )
    }

    private fun mapPoints(pointsResponse: PointsResponse) : Points {
        return Points(
            potential = pointsResponse.potential,
            amount = pointsResponse.amount,
            points = pointsResponse.points
        )
    }

    // Any failure while mapping (including a missing list) yields no shipping options.
    private fun mapShippingOptions(shippingOptions: List<ShippingOptionResponse>?): List<ShippingOptionData> {
        // The not-null assertion below turns a null list into a NullPointerException, which the
        // catch then turns into an empty list. An exception while building any single option also
        // discards the options already mapped.
        return try {
            shippingOptions!!.map {
                ShippingOptionData(
                    id = it.id,
                    name = it.name,
                    price = it.price,
                    selected = it.selected
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Unlike shipping options, a null input stays null here instead of becoming an empty list.
     */
    private fun mapOutOfStockItems(outOfStockItems: List<OutOfStockItemResponse>?): List<OutOfStockItem>? {
        val result: List<OutOfStockItem>? =
            outOfStockItems?.map {
                // Each present item is rebuilt with its product, brand, images and sku. The images
                // are taken from the product's `0` list, each keeping url and usage.
                // isInventoryRecentType is always false, whatever the response holds.
                OutOfStockItem(
                    id = it.id,
                    skuId = it.skuId,
                    name = it.name,
                    product = com.valvirex.velmedex.domain.home.buy.cart.model.Product(
                        name = it.product.name,
                        imageResources = ImageResourcesData(
                            imageResources = it.product.imageResources.`0`.map { imageResource ->
                                ImageResourceData(
                                    url = imageResource.url,
                                    usage = imageResource.usage
                                )
                            }
                        ),
                        brand = BrandData(
                            id = it.product.brand.id,
                            abbrName = it.product.brand.abbrName
                        ),
                        categoryId = it.product.categoryId
                    ),
                    sku = SkuData(
                        id = it.sku.id,
                        color = it.sku.color,
                        size = it.sku.size,
                        isInventoryRecentType = false,
                        price = it.sku.price,
                        discountedPrice = it.sku.discountedPrice
                    ),
                    isRestrictedItem = it.isRestrictedItem
                )
            }

        return result
    }

    /**
     * Each CartData field comes from the same-named dto field, except nested parts, which go
     * through the helpers above; cart items and saved items share cartItemMapper. An exception
     * from any helper other than mapShippingOptions stops the whole conversion.
     */
    fun toCartData(dto: CartResponse) : CartData {
        return CartData(
            itemCount = dto.itemCount,
            cartItems = cartItemMapper.mapCartItems(dto.cartItems),
            savedItems = cartItemMapper.mapCartItems(dto.savedItems),
            itemTotalCount = dto.itemTotalCount,
            messages = mapMessages(dto.messages),
            cartMessages = mapCartMessages(dto.cartMessages),
            subTotal = dto.subTotal,
            totalAdjustment = dto.totalAdjustment,
            total = dto.total,
            adjustments = mapAdjustments(dto.adjustments),
            costUntilFreeShipping = dto.costUntilFreeShipping,
            shippingOptions = mapShippingOptions(dto.shippingOptions),
            bagType = dto.bagType,
            outOfStockItems = mapOutOfStockItems(dto.outOfStockItems),
            bagSellerType = dto.bagSellerType,
            points = mapPoints(dto.points),
            orderSummary = mapOrderSummary(dto.orderSummary),
            freeShippingThreshold = dto.freeShippingThreshold,
            markdownSubTotal = dto.markdownSubTotal,
            merchandiseSubtotal = dto.merchandiseSubtotal
        )
    }

    /**
     * Created once with the mapper and reused for both item lists on every toCartData call. It is
     * initialized during construction, so it is set before toCartData can run.
     */
    private val cartItemMapper = CartItemMapper2()
}
