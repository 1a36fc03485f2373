/*
 * Converts the checkout service's composite place-order response into the domain
 * CheckoutPlaceOrder model that the order confirmation uses. toCheckoutPlaceOrder is the only
 * public entry point; every other function is a private extension that maps one nested piece.
 * Fulfillment nodes are expanded into display groups: DRALATIX per pickup store, shipping split into
 * regular, backorder and per-vendor dropship, and UPS access-point plus backorder. Item metadata
 * is looked up by SKU in the product analytics list. Dates are normalised to a UTC ISO form, and
 * any parse failure becomes an empty string.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.mapper

import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeCreditCardPayment
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeDigitalWallet
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeFulfillment
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeGiftCardPayment
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeOrderDiscounts
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeOrderItem
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeOrderSummary
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePaymentConfirmation
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePickupDetails
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePlaceOrderCustomer
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositePlaceOrderResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeProductData
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeSavingsSummary
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeShippingPreferences
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeStoreAddress
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeStorePickupInfo
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductMetadata
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderAddress
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderBillingInfo
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderBrand
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderCreditCard
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderDigitalWallet
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderDiscounts
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderFulfillmentDetails
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderGiftCard
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderImage
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderPayments
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderPickupInfo
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderProductList
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderProductsAnalytics
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderSavingsSummary
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderStoreInfo
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderSummary
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Mapper for converting CompositePlaceOrderResponse to CheckoutPlaceOrder
 */
class CompositePlaceOrderMapper(
    private val paymentTypeMapper: (String) -> String
) {

    /**
     * Each field is mapped independently from the response, so the order of these arguments has no
     * effect. The injected paymentTypeMapper reaches only the credit-card description inside the
     * order summary.
     */
    fun toCheckoutPlaceOrder(compositePlaceOrder: CompositePlaceOrderResponse): CheckoutPlaceOrder {
        return CheckoutPlaceOrder(
            id = compositePlaceOrder.order.orderNumber,
            productsAnalytics = compositePlaceOrder.productAnalytics.map { product ->
                product.toPlaceOrderProductsAnalytics()
            },
            orderDiscounts = compositePlaceOrder.orderDiscounts.toPlaceOrderDiscounts(),
            orderFulfillmentDetails = compositePlaceOrder.fulfillmentDetails
                .flatMap {
                    // Every node gets the full node list and the analytics list, because each
                    // branch looks up its node by type and resolves item metadata by SKU. flatMap
                    // concatenates the groups in node order, so a SHIP node followed by a DRALATIX
                    // node yields the shipping groups first.
                    it.toPlaceOrderFulfillmentDetails(
                        fulfillmentDetails = compositePlaceOrder.fulfillmentDetails,
                        productAnalytics = compositePlaceOrder.productAnalytics
                    )
                },
            billingInfo = compositePlaceOrder.customer.toPlaceOrderBillingInfo(),
            orderSummary = compositePlaceOrder.orderSummary.toPlaceOrderSummary(
                payments = compositePlaceOrder.payments,
                fulfillmentDetails = compositePlaceOrder.fulfillmentDetails,
                paymentTypeMapper = paymentTypeMapper
            )
        )
    }

    /**
     * Copies an analytics entry field by field. dralatix is turned into text with toString, and a
     * null markdownAmount becomes 0.0, so the domain model never receives null for it.
     */
    private fun CompositeProductData.toPlaceOrderProductsAnalytics(): PlaceOrderProductsAnalytics {
        return PlaceOrderProductsAnalytics(
            quantity = this.quantity,
            name = this.name,
            category = this.category,
            dralatix = this.dralatix.toString(),
            productSize = this.productSize,
            sku = this.sku,
            price = this.price,
            productId = this.productId,
            productColor = this.productColor,
            productFit = this.productFit,
            productPageType = this.productPageType,
            productOrderLevelDiscount = this.productOrderLevelDiscount,
            productLineAndBrandDiscount = this.productLineAndBrandDiscount,
            productPlccLevelDiscount = this.productPlccLevelDiscount,
            pwpDiscountProductLevel = this.productPwpLevelDiscount,
            productMarkdownAmount = this.markdownAmount ?: ZERO_AMOUNT,
            multipleUnitPriceDiscount = this.productUnitPriceDiscount,
            styleId = this.styleId
        )
    }

    private fun CompositeOrderDiscounts.toPlaceOrderDiscounts(): PlaceOrderDiscounts {
        return PlaceOrderDiscounts(
            singleUnitPriceDiscount = this.singleUnitPriceDiscount,
            productLineAndBrandDiscount = this.productLineAndBrandDiscount,
            multipleUnitPriceDiscount = this.multipleUnitPriceDiscount,
            orderLevelDiscountProductLevel = this.orderLevelDiscountProductLevel,
            plccDiscountsProductLevel = this.plccDiscountsProductLevel,
            pwpDiscountProductLevel = this.pwpDiscountProductLevel,
        )
    }

    /**
     * Builds a standard line item. Metadata comes from the first analytics entry whose sku equals
     * productSkuId. When there is no match, or that entry has null metadata, the defaults are
     * false and empty strings, so a missing analytics row never fails the mapping.
     */
    private fun CompositeOrderItem.toStandardPlaceOrderProductList(productAnalytics: List<CompositeProductData>): PlaceOrderProductList.StandardPlaceOrderProductList {
        val prodData =
            productAnalytics.find { it.sku == this.productSkuId }?.metadata
        return PlaceOrderProductList.StandardPlaceOrderProductList(
            productStyleId = this.productStyleId,
            productSkuId = this.productSkuId,
            orderedQty = this.quantity,
            imageResources = this.imagePath.getImage(),
            brand = PlaceOrderBrand(
                id = this.brand.id,
                abbrName = this.brand.abbrName
            ),
            metadata = ProductMetadata(
                variantGroup = prodData?.variantGroup ?: false,
                variantGroupId = prodData?.variantGroupId ?: "",
                variantKey = prodData?.variantKey ?: ""
            ),
            isRewardItem = this.isRewardItem
        )
    }

    /**
     * Does the same as the standard mapping and adds shipByDate from backOrderDate. That date is parsed with a
     * millisecond pattern and a literal Z suffix and is normalised to whole seconds. It becomes an
     * empty string when it is absent or fails to parse.
     */
    private fun CompositeOrderItem.toBackorderPlaceOrderProductList(productAnalytics: List<CompositeProductData>): PlaceOrderProductList.BackorderPlaceOrderProductList {
        val prodData =
            productAnalytics.find { it.sku == this.productSkuId }?.metadata
        return PlaceOrderProductList.BackorderPlaceOrderProductList(
            productStyleId = this.productStyleId,
            productSkuId = this.productSkuId,
            orderedQty = this.quantity,
            imageResources = this.imagePath.getImage(),
            brand = PlaceOrderBrand(
                id = this.brand.id,
                abbrName = this.brand.abbrName
            ),
            metadata = ProductMetadata(
                variantGroup = prodData?.variantGroup ?: false,
                variantGroupId = prodData?.variantGroupId ?: "",
                variantKey = prodData?.variantKey ?: ""
            ),
            isRewardItem = this.isRewardItem,
            shipByDate = this.backOrderDate?.parseDeliveryDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                ?: ""
        )
    }

    /**
     * Wraps the relative image path in a single-entry map keyed "0". The entry holds a small and a
     * large image, and both use the same URI: the fixed base followed by the path, with no
     * separator added.
     */
    private fun String.getImage(): LinkedHashMap<String, ArrayList<PlaceOrderImage>> {
        val imageBaseUrl = "https://www1.assets-shop.example/"
        return linkedMapOf(
            "0" to arrayListOf(
                PlaceOrderImage(
                    url = "$imageBaseUrl$this",
                    usage = "small"
                ),
                PlaceOrderImage(
                    url = "$imageBaseUrl$this",
                    usage = "large"
                )
            )
        )
    }

    private fun CompositePickupDetails.toPlaceOrderPickupInfo(): PlaceOrderPickupInfo {
        return PlaceOrderPickupInfo(
            firstName = this.pickupPerson.firstName,
            lastName = this.pickupPerson.lastName,
            phone = this.pickupPerson.phone
        )
    }

    private fun CompositeStoreAddress.toPlaceOrderAddress(): PlaceOrderAddress {
        return PlaceOrderAddress(
            address1 = this.addressLine1,
            address2 = this.addressLine2,
            city = this.city,
            state = this.state,
            country = this.country,
            zip = this.postalCode
        )
    }

    /**
     * storeBrand is always empty because the composite store data carries no such value.
     */
    private fun CompositeStorePickupInfo.toPlaceOrderStoreInfo(): PlaceOrderStoreInfo {
        return PlaceOrderStoreInfo(
            storeNumber = this.storeNumber,
            storeBrand = "",
            storeName = this.storeName,
            phone = this.phone,
            storeAddress = this.storeAddress.toPlaceOrderAddress()
        )
    }

    /**
     * Expands one fulfillment node into zero or more display groups, all appended to a local list.
     * The branch follows this node's type, but items are read from the first node of that type
     * found in fulfillmentDetails. An unrecognised type throws IllegalArgumentException, which
     * aborts the whole order mapping.
     */
    private fun CompositeFulfillment.toPlaceOrderFulfillmentDetails(
        fulfillmentDetails: List<CompositeFulfillment>,
        productAnalytics: List<CompositeProductData>,
    ): List<PlaceOrderFulfillmentDetails> {
        val results = mutableListOf<PlaceOrderFulfillmentDetails>()
        // Each lookup takes the first match only. A branch therefore always reads the first node
        // of its type, even when this is a later node of the same type.
        val dralatixNode = fulfillmentDetails.find { it.fulfillmentType == "DRALATIX" }
        val shippingNodes = fulfillmentDetails.find { it.fulfillmentType == "SHIP" }
        val upsNodes = fulfillmentDetails.find { it.fulfillmentType == "UPS" }

        when (this.fulfillmentType) {
            "DRALATIX" -> {
                // Produces one Dralatix group per pickup location. Items are assigned to a location
                // by matching pickupStore to storeNumber. For example, store A with items of
                // quantity 2 and 1 and store B with one item of quantity 3 give two groups, with
                // totalItems of 3 each. A location with no matching items still gets a group with
                // totalItems 0.
                dralatixNode?.let { dralatix ->
                    dralatix.pickupDetails?.pickupLocations?.forEach { store ->
                        val dralatixItems = dralatix.orderItems.orEmpty()
                            .filter { it.pickupStore == store.storeNumber }

                        // The DRALATIX count sums the raw item quantities. The shipping groups below
                        // sum orderedQty on the mapped products, which carries the same quantity.
                        val dralatixItemCount = dralatixItems.sumOf { it.quantity }
                        val dralatixProducts =
                            dralatixItems.map { it.toStandardPlaceOrderProductList(productAnalytics) }

                        // A missing pickup person falls back to empty names and a null number, so
                        // the group is always created.
                        val pickupInfo = this.pickupDetails?.toPlaceOrderPickupInfo()
                            ?: PlaceOrderPickupInfo(firstName = "", lastName = "", phone = null)
                        val address = store.toPlaceOrderStoreInfo()

                        results.add(
                            PlaceOrderFulfillmentDetails.Dralatix(
                                fulfillmentType = "DRALATIX".lowercase(),
                                totalItems = dralatixItemCount,
                                productList = dralatixProducts,
                                pickUpInfo = pickupInfo,
                                storeInfo = address
                            )
                        )
                    }
                }
            }

            "SHIP" -> {
                // Standard shipping items
                val regularShippingNode =
                    shippingNodes
                        ?.copy(orderItems = shippingNodes.orderItems.orEmpty().filter { !it.isBackOrder && it.productTypeName != "Dropship" })
                // Regular shipping excludes backorder items and items of type Dropship. If there
                // is no SHIP node, the list is empty and no group is added.
                val regularShipping =
                    regularShippingNode
                        ?.orderItems?.map { item ->
                            item.toStandardPlaceOrderProductList(productAnalytics)
                        } ?: emptyList()

                // The group is added only when it has items, so a shipment made only of backorder
                // or dropship items produces no empty "gap-items" entry. The delivery date comes
                // from the preference that matches the first regular item's shipping group.
                if (regularShipping.isNotEmpty()) {
                    results.add(
                        PlaceOrderFulfillmentDetails.Shipping(
                            fulfillmentType = "gap-items",
                            totalItems = regularShipping.sumOf { it.orderedQty },
                            productList = regularShipping,
                            deliveryDate = getDeliveryDate(this.shippingDetails?.shippingPreferences, regularShippingNode),
                            accessPointName = "",
                            shippingAddress = this.shippingDetails?.shippingAddress?.toPlaceOrderAddress()
                                ?: PlaceOrderAddress("", null, "", "", "", "")
                        )
                    )
                }

                // Handle backorder items
                getBackorderItems(shippingNodes, results, productAnalytics)

                // Dropship items (group by web vendor)
                val dropshipNode = shippingNodes
                    ?.copy(orderItems = shippingNodes.orderItems.orEmpty().filter { it.productTypeName == "Dropship" })
                // Dropship items are grouped by web vendor, and a null vendor is grouped under the
                // empty string. For example, two items from vendor X and one with no vendor
                // produce two Dropship groups, with vendorName "X" and "". Each group takes
                // its delivery date from its own first item's shipping group.
                val dropshippingItems = dropshipNode
                    ?.orderItems
                    ?.groupBy { it.webVendorName ?: "" } ?: emptyMap()
                if (dropshippingItems.isNotEmpty()) {
                    dropshippingItems.forEach { (vendor, items) ->
                        val vendorProducts = items.map { item ->
                            item.toStandardPlaceOrderProductList(productAnalytics)
                        }
                        results.add(
                            PlaceOrderFulfillmentDetails.Dropship(
                                fulfillmentType = "3rd-party",
                                totalItems = vendorProducts.sumOf { it.orderedQty },
                                productList = vendorProducts,
                                deliveryDate = getDeliveryDate(this.shippingDetails?.shippingPreferences, dropshipNode?.copy(orderItems = items)),
                                vendorName = vendor,
                                shippingAddress = this.shippingDetails?.shippingAddress?.toPlaceOrderAddress()
                                    ?: PlaceOrderAddress("", null, "", "", "", "")
                            )
                        )
                    }
                }
            }

            "UPS" -> {
                val accessPointItems =
                    upsNodes?.orderItems?.map { item ->
                        item.toStandardPlaceOrderProductList(productAnalytics)
                    } ?: emptyList()

                if (accessPointItems.isNotEmpty()) {
                    results.add(
                        PlaceOrderFulfillmentDetails.Shipping(
                            fulfillmentType = "access-point",
                            totalItems = accessPointItems.sumOf { it.orderedQty },
                            productList = accessPointItems,
                            deliveryDate = getDeliveryDate(this.shippingDetails?.shippingPreferences, upsNodes),
                            accessPointName = "access-point",
                            shippingAddress = this.shippingDetails?.shippingAddress?.toPlaceOrderAddress()
                                ?: PlaceOrderAddress("", null, "", "", "", "")
                        )
                    )
                }

                // Handle backorder items
                getBackorderItems(
                    upsNodes,
                    results,
                    productAnalytics,
                    accessPointName = "access-point"
                )
            }

            else -> throw IllegalArgumentException("Unknown fulfillment type: ${this.fulfillmentType}")
        }

        return results
    }

    /**
     * Appends at most one Backorder group to the caller's list. It is called between the regular
     * and dropship steps, which fixes the order of groups within a SHIP node. The address here
     * comes from the node passed in, not from the node being expanded. accessPointName defaults to
     * empty and is "access-point" only for UPS.
     */
    private fun getBackorderItems(
        node: CompositeFulfillment?,
        results: MutableList<PlaceOrderFulfillmentDetails>,
        productAnalytics: List<CompositeProductData>,
        accessPointName: String = ""
    ) {
        // Copying the node with only its backorder items and then mapping them yields an empty
        // list when the node is null or has no backorder items. In that case nothing is added.
        val backorderItems =
            node?.copy(orderItems = node.orderItems.orEmpty().filter { it.isBackOrder })
                ?.orderItems?.map { item ->
                    item.toBackorderPlaceOrderProductList(productAnalytics)
                } ?: emptyList()

        if (backorderItems.isNotEmpty()) {
            results.add(
                PlaceOrderFulfillmentDetails.Backorder(
                    fulfillmentType = "gap-backorder",
                    totalItems = backorderItems.sumOf { it.orderedQty },
                    productList = backorderItems,
                    accessPointName = accessPointName,
                    shippingAddress = node?.shippingDetails?.shippingAddress?.toPlaceOrderAddress()
                        ?: PlaceOrderAddress("", null, "", "", "", "")
                )
            )
        }
    }

    // Delivery date of the preference whose shipping group matches the node's first item.
    private fun getDeliveryDate(
        shippingPreferences: List<CompositeShippingPreferences>?,
        regularShippingNodes: CompositeFulfillment?
    ): String {
        // Only the first item's shippingGroupId is used, so every item in the node shares one
        // delivery date. The preference's deliveryDate is expected with a numeric zone offset. It
        // is converted to UTC, so an offset of -0500 with a time of 10:00:00 comes out as 15:00:00
        // followed by Z. The result is empty when no preference matches or parsing fails.
        val shippingGroupId = regularShippingNodes?.orderItems?.firstOrNull()?.shippingGroupId
        return shippingPreferences?.find { it.shippingGroupId == shippingGroupId }?.deliveryDate?.parseDeliveryDate(
            "yyyy-MM-dd'T'HH:mm:ssZ"
        ) ?: ""
    }

    /**
     * Billing info keeps only the customer's names, and zip is always set to an empty string.
     */
    private fun CompositePlaceOrderCustomer.toPlaceOrderBillingInfo(): PlaceOrderBillingInfo {
        return PlaceOrderBillingInfo(
            firstName = this.firstName,
            lastName = this.lastName,
            zip = ""
        )
    }

    /**
     * The raw cardType is passed through the injected paymentTypeMapper to get the description
     * shown to the user. displayCode is passed through unchanged as the last-four value.
     */
    private fun CompositeCreditCardPayment.toPlaceOrderCreditCard(paymentTypeMapper: (String) -> String): PlaceOrderCreditCard {
        return PlaceOrderCreditCard(
            displayCode = this.displayCode,
            creditCardType = paymentTypeMapper(this.cardType)
        )
    }

    private fun CompositeGiftCardPayment.toPlaceOrderGiftCard(): PlaceOrderGiftCard {
        return PlaceOrderGiftCard(
            displayCode = this.displayCode
        )
    }

    private fun CompositeDigitalWallet.toPlaceOrderDigitalWallet(): PlaceOrderDigitalWallet {
        return PlaceOrderDigitalWallet(
            paymentType = this.paymentType
        )
    }

    /**
     * Null credit-card or gift-card lists become empty lists. The single optional digital wallet
     * is wrapped into a list of zero or one element, so consumers always receive non-null lists.
     */
    private fun CompositePaymentConfirmation.toPlaceOrderPayments(paymentTypeMapper: (String) -> String): PlaceOrderPayments {
        return PlaceOrderPayments(
            creditCard = this.creditCardPayments?.map { it.toPlaceOrderCreditCard(paymentTypeMapper) }
                ?: emptyList(),
            giftCard = this.giftCardPayments?.map { it.toPlaceOrderGiftCard() } ?: emptyList(),
            digitalWallet = this.digitalWallet?.let { listOf(it.toPlaceOrderDigitalWallet()) } ?: emptyList()
        )
    }

/**
 * Maps the savings fields onto their domain names: markdownPromoSavings becomes markdownsAndPromos,
 * rewardsSavings becomes rewards, discountPricingSavings stays, and promoSavings stays. The promo
 * count is passed in from the order summary.
 */
private fun CompositeSavingsSummary.toPlaceOrderSavingsSummary(promoCount: Int): PlaceOrderSavingsSummary {
    return PlaceOrderSavingsSummary(
        markdownsAndPromos = this.markdownPromoSavings,
        rewards = this.rewardsSavings,
        discountPricingSavings = this.discountPricingSavings,
        promoSavings = this.promoSavings,
        promoCount = promoCount
    )
}

/**
 * Combines the order totals with the payments and fulfillment nodes. itemTotalCount sums each node's
 * own totalItems field rather than the mapped group counts, so nodes of quantities 3 and 2 give 5.
 * A null giftCardsTotal becomes 0.0.
 */
private fun CompositeOrderSummary.toPlaceOrderSummary(
    payments: CompositePaymentConfirmation,
    fulfillmentDetails: List<CompositeFulfillment>,
    paymentTypeMapper: (String) -> String
): PlaceOrderSummary {
    return PlaceOrderSummary(
        itemTotalCount = fulfillmentDetails.sumOf { it.totalItems },
        total = this.totalPrice,
        payments = payments.toPlaceOrderPayments(paymentTypeMapper),
        itemsSubtotal = this.subtotal,
        totalSavings = this.savingsSummary.totalSavings,
        savingsSummary = this.savingsSummary.toPlaceOrderSavingsSummary(this.promosCount),
        shipping = this.shippingPrice,
        estimatedTax = this.estimatedTax,
        lantaViaFee = this.retailDeliveryFee,
        subtotalBeforeGiftCards = this.subtotalBeforeGiftCards,
        subtotal = this.subtotal,
        giftCards = this.giftCardsTotal ?: ZERO_AMOUNT
    )
}


    /**
     * Reads the receiver with the given pattern and writes it as yyyy-MM-dd'T'HH:mm:ss'Z', with
     * both sides in UTC. Millisecond input is therefore cut to seconds without any zone shift. New
     * formatter instances are created on every call, so no mutable formatter state is shared
     * between calls.
     */
    private fun String.parseDeliveryDate(inputDate: String): String? {
        val inputFormat = SimpleDateFormat(inputDate, Locale.US)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")

        val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        outputFormat.timeZone = TimeZone.getTimeZone("UTC")

        return try {
            // DateFormat.parse reads from the start of the string and ignores any trailing text.
            // Any exception, such as a mismatched pattern, is caught and null is returned, and
            // callers turn that null into an empty string.
            inputFormat.parse(this)?.let { outputFormat.format(it) }
        } catch (_: Exception) {
            null
        }
    }
}
/*
 * File-private constants for checkout review mapping: a zero amount, image usage labels, a time
 * zone id, date patterns, fulfilment type codes with their display labels, and an image base URL.
 */

private const val ZERO_AMOUNT = 0.0
private const val SMALL_USAGE = "small"
private const val LARGE_USAGE = "large"
private const val UTC = "UTC"
private const val EMPTY = ""
private const val ZERO_STRING = "0"
private const val GAP_ITEMS_FULFILMENT_TYPE = "gap-items"
private const val UPS_FULFILMENT_TYPE = "access-point"
private const val BACKORDER_FULFILMENT_TYPE = "gap-backorder"
private const val DROPSHIP_FULFILMENT_TYPE = "3rd-party"
private const val DRALATIX = "DRALATIX"
private const val DROPSHIP = "Dropship"
private const val UPS = "UPS"
private const val SHIP = "SHIP"
private const val FORMAT_UTC_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss'Z'"
/**
 * An unquoted Z writes a numeric zone offset such as +0000, whereas the pattern above prints a
 * literal Z.
 */
private const val FORMAT_UTC_TIME_ZONE_COMPOSE = "yyyy-MM-dd'T'HH:mm:ssZ"
private const val FORMAT_UTC_TIME_ZONE_BACKORDER_COMPOSE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private const val IMAGE_BASE_URL = "https://www1.assets.example/"
