/*
 * Converts a placed checkout order between the domain model CheckoutPlaceOrder and its
 * Parcelable-suffixed presentation counterpart, in both directions. Each public entry point builds
 * the top-level object and hands every nested part to a private helper, and those helpers call
 * smaller ones for addresses, products, images, brands and payments, so data flows strictly
 * top-down with no lookups or side effects. The class keeps no state, so its methods can be called
 * in any order, from any instance. The two regions mirror each other field for field, so a field
 * added to any model pair must be copied in both directions.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.mapper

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
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutPlaceOrderParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderAddressParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderBillingInfoParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderBrandParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderCreditCardParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderDigitalWalletParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderDiscountsParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderFulfillmentDetailsParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderGiftCardParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderImageParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderPaymentsParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderPickupInfoParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderProductListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderProductsAnalyticsParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderSavingsSummaryParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderStoreInfoParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PlaceOrderSummaryParcelable

/**
 * Has no constructor arguments and no fields; every method builds a new object from its argument
 * alone.
 */
class CheckoutPlaceOrderParcelableMapper {

    // region domain to presentation
    fun toCheckoutPlaceOrderParcelable(checkoutPlaceOrder: CheckoutPlaceOrder): CheckoutPlaceOrderParcelable {
        // Lists are converted with map, which keeps element order and gives an empty list for an
        // empty input. For example, two analytics lines and one shipping group produce two
        // analytics parcelables and one ShippingParcelable, in the same order. The id is copied
        // unchanged.
        return CheckoutPlaceOrderParcelable(
            id = checkoutPlaceOrder.id,
            productsAnalytics = checkoutPlaceOrder.productsAnalytics.map { toProductsAnalyticsParcelable(it) },
            orderDiscounts = toOrderDiscountsParcelable(checkoutPlaceOrder.orderDiscounts),
            orderFulfillmentDetails = checkoutPlaceOrder.orderFulfillmentDetails.map { toFulfillmentDetailsParcelable(it) },
            billingInfo = toBillingInfoParcelable(checkoutPlaceOrder.billingInfo),
            orderSummary = toOrderSummaryParcelable(checkoutPlaceOrder.orderSummary)
        )
    }

    /**
     * Copies every analytics field one to one, with no rounding, reformatting or defaulting; the
     * discount amounts and the dralatix flag arrive exactly as the domain object holds them.
     */
    private fun toProductsAnalyticsParcelable(productAnalytics: PlaceOrderProductsAnalytics): PlaceOrderProductsAnalyticsParcelable {
        return PlaceOrderProductsAnalyticsParcelable(
            quantity = productAnalytics.quantity,
            name = productAnalytics.name,
            category = productAnalytics.category,
            dralatix = productAnalytics.dralatix,
            productSize = productAnalytics.productSize,
            sku = productAnalytics.sku,
            price = productAnalytics.price,
            productId = productAnalytics.productId,
            productColor = productAnalytics.productColor,
            productFit = productAnalytics.productFit,
            productPageType = productAnalytics.productPageType,
            productOrderLevelDiscount = productAnalytics.productOrderLevelDiscount,
            productLineAndBrandDiscount = productAnalytics.productLineAndBrandDiscount,
            productPlccLevelDiscount = productAnalytics.productPlccLevelDiscount,
            pwpDiscountProductLevel = productAnalytics.pwpDiscountProductLevel,
            productMarkdownAmount = productAnalytics.productMarkdownAmount,
            multipleUnitPriceDiscount = productAnalytics.multipleUnitPriceDiscount,
            styleId = productAnalytics.styleId
        )
    }

    /**
     * Copies the six order-level discount values unchanged; no discount total is derived here, so
     * any sum is left to whoever reads the result.
     */
    private fun toOrderDiscountsParcelable(orderDiscounts: PlaceOrderDiscounts): PlaceOrderDiscountsParcelable {
        return PlaceOrderDiscountsParcelable(
            singleUnitPriceDiscount = orderDiscounts.singleUnitPriceDiscount,
            productLineAndBrandDiscount = orderDiscounts.productLineAndBrandDiscount,
            multipleUnitPriceDiscount = orderDiscounts.multipleUnitPriceDiscount,
            orderLevelDiscountProductLevel = orderDiscounts.orderLevelDiscountProductLevel,
            plccDiscountsProductLevel = orderDiscounts.plccDiscountsProductLevel,
            pwpDiscountProductLevel = orderDiscounts.pwpDiscountProductLevel
        )
    }

    /**
     * Chooses the parcelable subtype by the runtime subtype of the input. Because this when is
     * used as an expression and has no else branch, the compiler requires a branch for every
     * subtype, so a new fulfillment subtype in the domain model must be handled here and in
     * toFulfillmentDetails.
     */
    private fun toFulfillmentDetailsParcelable(fulfillmentDetails: PlaceOrderFulfillmentDetails): PlaceOrderFulfillmentDetailsParcelable {
        return when (fulfillmentDetails) {
            is PlaceOrderFulfillmentDetails.Dralatix -> {
                // Only the Dralatix branch carries pick-up and store details, and it has no shipping
                // address or delivery date; its products all go through the standard product
                // helper.
                PlaceOrderFulfillmentDetailsParcelable.DralatixParcelable(
                    fulfillmentType = fulfillmentDetails.fulfillmentType,
                    pickUpInfo = toPickUpInfoParcelable(fulfillmentDetails.pickUpInfo),
                    storeInfo = toStoreInfoParcelable(fulfillmentDetails.storeInfo),
                    totalItems = fulfillmentDetails.totalItems,
                    productList = fulfillmentDetails.productList.map { product ->
                        toStandardProductListParcelable(product)
                    }
                )
            }

            is PlaceOrderFulfillmentDetails.Shipping -> {
                // Shipping keeps a delivery date and an access point name alongside the shipping
                // address, and its products all use the standard product helper.
                PlaceOrderFulfillmentDetailsParcelable.ShippingParcelable(
                    fulfillmentType = fulfillmentDetails.fulfillmentType,
                    productList = fulfillmentDetails.productList.map { product ->
                        toStandardProductListParcelable(product)
                    },
                    deliveryDate = fulfillmentDetails.deliveryDate,
                    accessPointName = fulfillmentDetails.accessPointName,
                    shippingAddress = toAddressParcelable(fulfillmentDetails.shippingAddress),
                    totalItems = fulfillmentDetails.totalItems
                )
            }

            is PlaceOrderFulfillmentDetails.Backorder -> {
                // Backorder is the only branch whose products go through
                // toBackorderProductListParcelable, which keeps each product's shipByDate; it has
                // no group-level delivery date.
                PlaceOrderFulfillmentDetailsParcelable.BackorderParcelable(
                    fulfillmentType = fulfillmentDetails.fulfillmentType,
                    productList = fulfillmentDetails.productList.map { product ->
                        toBackorderProductListParcelable(product)
                    },
                    accessPointName = fulfillmentDetails.accessPointName,
                    shippingAddress = toAddressParcelable(fulfillmentDetails.shippingAddress),
                    totalItems = fulfillmentDetails.totalItems
                )
            }

            is PlaceOrderFulfillmentDetails.Dropship -> {
                // Dropship names a vendor instead of an access point; note that the domain subtype
                // is Dropship while the parcelable subtype is DropShipParcelable.
                PlaceOrderFulfillmentDetailsParcelable.DropShipParcelable(
                    fulfillmentType = fulfillmentDetails.fulfillmentType,
                    productList = fulfillmentDetails.productList.map { product ->
                        toStandardProductListParcelable(product)
                    },
                    deliveryDate = fulfillmentDetails.deliveryDate,
                    vendorName = fulfillmentDetails.vendorName,
                    shippingAddress = toAddressParcelable(fulfillmentDetails.shippingAddress),
                    totalItems = fulfillmentDetails.totalItems
                )
            }
        }
    }

    /**
     * Copies the pick-up person's first name, last name and phone as they are; nothing is trimmed
     * or validated.
     */
    private fun toPickUpInfoParcelable(pickUpInfo: PlaceOrderPickupInfo): PlaceOrderPickupInfoParcelable {
        return PlaceOrderPickupInfoParcelable(
            firstName = pickUpInfo.firstName,
            lastName = pickUpInfo.lastName,
            phone = pickUpInfo.phone
        )
    }

    /**
     * The store address is converted through the same address helper used for shipping addresses,
     * so both address forms stay identical.
     */
    private fun toStoreInfoParcelable(storeInfo: PlaceOrderStoreInfo): PlaceOrderStoreInfoParcelable {
        return PlaceOrderStoreInfoParcelable(
            storeNumber = storeInfo.storeNumber,
            storeBrand = storeInfo.storeBrand,
            storeName = storeInfo.storeName,
            phone = storeInfo.phone,
            storeAddress = toAddressParcelable(storeInfo.storeAddress)
        )
    }

    /**
     * Shared by the store-info and all three shipping-address branches, so a change to address
     * fields here affects every fulfillment type at once.
     */
    private fun toAddressParcelable(address: PlaceOrderAddress): PlaceOrderAddressParcelable {
        return PlaceOrderAddressParcelable(
            address1 = address.address1,
            address2 = address.address2,
            city = address.city,
            state = address.state,
            country = address.country,
            zip = address.zip
        )
    }

    /**
     * Metadata is optional: a null metadata stays null through the safe call, and
     * toMetadataParcelable runs only when a value is present. Images and brand go through their
     * own helpers so standard and backorder products convert them the same way.
     */
    private fun toStandardProductListParcelable(product: PlaceOrderProductList.StandardPlaceOrderProductList): PlaceOrderProductListParcelable.StandardPlaceOrderProductListParcelable {
        return PlaceOrderProductListParcelable.StandardPlaceOrderProductListParcelable(
            productStyleId = product.productStyleId,
            productSkuId = product.productSkuId,
            orderedQty = product.orderedQty,
            imageResources = toImageResourcesParcelable(product.imageResources),
            brand = toBrandParcelable(product.brand),
            metadataParcelable = product.metadata?.toMetadataParcelable(),
            isRewardItem = product.isRewardItem
        )
    }

    /**
     * Differs from the standard product helper only by also copying shipByDate and returning the
     * backorder subtype.
     */
    private fun toBackorderProductListParcelable(product: PlaceOrderProductList.BackorderPlaceOrderProductList): PlaceOrderProductListParcelable.BackorderPlaceOrderProductListParcelable {
        return PlaceOrderProductListParcelable.BackorderPlaceOrderProductListParcelable(
            productStyleId = product.productStyleId,
            productSkuId = product.productSkuId,
            orderedQty = product.orderedQty,
            imageResources = toImageResourcesParcelable(product.imageResources),
            brand = toBrandParcelable(product.brand),
            shipByDate = product.shipByDate,
            metadataParcelable = product.metadata?.toMetadataParcelable(),
            isRewardItem = product.isRewardItem
        )
    }

    /**
     * mapValues returns a plain Map that keeps the source's key order, so toMap(LinkedHashMap())
     * copies it back into the LinkedHashMap the signature requires, and each converted image list
     * is wrapped in a new ArrayList because map returns a List. Keys are reused unchanged. For
     * example, a map with key "a" holding two images and key "b" holding one yields key "a" with
     * two image parcelables then key "b" with one; an empty map yields an empty LinkedHashMap.
     */
    private fun toImageResourcesParcelable(imageResources: LinkedHashMap<String, ArrayList<PlaceOrderImage>>): LinkedHashMap<String, ArrayList<PlaceOrderImageParcelable>> {
        return imageResources.mapValues { (_, images) ->
            ArrayList(
                images.map { placeOrderImage ->
                    PlaceOrderImageParcelable(
                        url = placeOrderImage.url,
                        usage = placeOrderImage.usage
                    )
                }
            )
        }.toMap(LinkedHashMap())
    }

    /**
     * Copies only the brand id and abbrName.
     */
    private fun toBrandParcelable(brand: PlaceOrderBrand): PlaceOrderBrandParcelable {
        return PlaceOrderBrandParcelable(
            id = brand.id,
            abbrName = brand.abbrName
        )
    }

    /**
     * Billing info carries only first name, last name and zip; no street address is copied here.
     */
    private fun toBillingInfoParcelable(billingInfo: PlaceOrderBillingInfo): PlaceOrderBillingInfoParcelable {
        return PlaceOrderBillingInfoParcelable(
            firstName = billingInfo.firstName,
            lastName = billingInfo.lastName,
            zip = billingInfo.zip
        )
    }

    /**
     * All amounts and counts are copied unchanged, not recomputed: total is not rebuilt from
     * subtotal, shipping and tax, so the result shows exactly the figures the domain summary held.
     * Payments and the savings summary are the only nested parts converted by helpers.
     */
    private fun toOrderSummaryParcelable(orderSummary: PlaceOrderSummary): PlaceOrderSummaryParcelable {
        return PlaceOrderSummaryParcelable(
            itemTotalCount = orderSummary.itemTotalCount,
            total = orderSummary.total,
            payments = toPaymentsParcelable(orderSummary.payments),
            itemsSubtotal = orderSummary.itemsSubtotal,
            totalSavings = orderSummary.totalSavings,
            savingsSummary = toSavingsSummaryParcelable(orderSummary.savingsSummary),
            shipping = orderSummary.shipping,
            estimatedTax = orderSummary.estimatedTax,
            lantaViaFee = orderSummary.lantaViaFee,
            subtotal = orderSummary.subtotal,
            subtotalBeforeGiftCards = orderSummary.subtotalBeforeGiftCards,
            giftCards = orderSummary.giftCards
        )
    }

    /**
     * The three payment lists are converted independently; a payment method that was not used is
     * an empty list and stays empty.
     */
    private fun toPaymentsParcelable(payments: PlaceOrderPayments): PlaceOrderPaymentsParcelable {
        return PlaceOrderPaymentsParcelable(
            creditCard = payments.creditCard.map { toCreditCardParcelable(it) },
            giftCard = payments.giftCard.map { toGiftCardParcelable(it) },
            digitalWallet = payments.digitalWallet.map { toDigitalWalletParcelable(it) }
        )
    }

    /**
     * Only the display code and card type are copied from each credit card.
     */
    private fun toCreditCardParcelable(creditCard: PlaceOrderCreditCard): PlaceOrderCreditCardParcelable {
        return PlaceOrderCreditCardParcelable(
            displayCode = creditCard.displayCode,
            creditCardType = creditCard.creditCardType
        )
    }

    /**
     * Each gift card keeps only its display code.
     */
    private fun toGiftCardParcelable(giftCard: PlaceOrderGiftCard): PlaceOrderGiftCardParcelable {
        return PlaceOrderGiftCardParcelable(
            displayCode = giftCard.displayCode
        )
    }

    /**
     * Each digital wallet keeps only its payment type.
     */
    private fun toDigitalWalletParcelable(digitalWallet: PlaceOrderDigitalWallet): PlaceOrderDigitalWalletParcelable {
        return PlaceOrderDigitalWalletParcelable(
            paymentType = digitalWallet.paymentType
        )
    }

    /**
     * Copies the savings breakdown unchanged, including promoCount; nothing checks that the parts
     * add up to totalSavings.
     */
    private fun toSavingsSummaryParcelable(savingsSummary: PlaceOrderSavingsSummary): PlaceOrderSavingsSummaryParcelable {
        return PlaceOrderSavingsSummaryParcelable(
            markdownsAndPromos = savingsSummary.markdownsAndPromos,
            rewards = savingsSummary.rewards,
            discountPricingSavings = savingsSummary.discountPricingSavings,
            promoSavings = savingsSummary.promoSavings,
            promoCount = savingsSummary.promoCount
        )
    }
    // endregion

    // region presentation to domain
    fun toCheckoutPlaceOrder(checkoutPlaceOrderParcelable: CheckoutPlaceOrderParcelable): CheckoutPlaceOrder {
        // Mirrors toCheckoutPlaceOrderParcelable step for step, rebuilding the domain order from
        // its presentation copy; list order is kept and empty lists stay empty.
        return CheckoutPlaceOrder(
            id = checkoutPlaceOrderParcelable.id,
            productsAnalytics = checkoutPlaceOrderParcelable.productsAnalytics.map { toProductsAnalytics(it) },
            orderDiscounts = toOrderDiscounts(checkoutPlaceOrderParcelable.orderDiscounts),
            orderFulfillmentDetails = checkoutPlaceOrderParcelable.orderFulfillmentDetails.filterNotNull().map { toFulfillmentDetails(it) },
            billingInfo = toBillingInfo(checkoutPlaceOrderParcelable.billingInfo),
            orderSummary = toOrderSummary(checkoutPlaceOrderParcelable.orderSummary)
        )
    }

    /**
     * Field-for-field reverse of toProductsAnalyticsParcelable; any analytics field added to one
     * side must be added to both helpers.
     */
    private fun toProductsAnalytics(productAnalytics: PlaceOrderProductsAnalyticsParcelable): PlaceOrderProductsAnalytics {
        return PlaceOrderProductsAnalytics(
            quantity = productAnalytics.quantity,
            name = productAnalytics.name,
            category = productAnalytics.category,
            dralatix = productAnalytics.dralatix,
            productSize = productAnalytics.productSize,
            sku = productAnalytics.sku,
            price = productAnalytics.price,
            productId = productAnalytics.productId,
            productColor = productAnalytics.productColor,
            productFit = productAnalytics.productFit,
            productPageType = productAnalytics.productPageType,
            productOrderLevelDiscount = productAnalytics.productOrderLevelDiscount,
            productLineAndBrandDiscount = productAnalytics.productLineAndBrandDiscount,
            productPlccLevelDiscount = productAnalytics.productPlccLevelDiscount,
            pwpDiscountProductLevel = productAnalytics.pwpDiscountProductLevel,
            productMarkdownAmount = productAnalytics.productMarkdownAmount,
            multipleUnitPriceDiscount = productAnalytics.multipleUnitPriceDiscount,
            styleId = productAnalytics.styleId
        )
    }

    /**
     * Reverse of toOrderDiscountsParcelable, copying the same six discount values unchanged.
     */
    private fun toOrderDiscounts(orderDiscounts: PlaceOrderDiscountsParcelable): PlaceOrderDiscounts {
        return PlaceOrderDiscounts(
            singleUnitPriceDiscount = orderDiscounts.singleUnitPriceDiscount,
            productLineAndBrandDiscount = orderDiscounts.productLineAndBrandDiscount,
            multipleUnitPriceDiscount = orderDiscounts.multipleUnitPriceDiscount,
            orderLevelDiscountProductLevel = orderDiscounts.orderLevelDiscountProductLevel,
            plccDiscountsProductLevel = orderDiscounts.plccDiscountsProductLevel,
            pwpDiscountProductLevel = orderDiscounts.pwpDiscountProductLevel
        )
    }

    /**
     * Picks the domain subtype from the runtime parcelable subtype; as in the forward direction,
     * the when has no else branch, so every parcelable subtype needs a branch here.
     */
    private fun toFulfillmentDetails(fulfillmentDetails: PlaceOrderFulfillmentDetailsParcelable): PlaceOrderFulfillmentDetails {
        return when (fulfillmentDetails) {
            is PlaceOrderFulfillmentDetailsParcelable.DralatixParcelable -> {
                // Dralatix products are rebuilt through toStandardProductList, just as the forward
                // branch used the standard product helper.
                PlaceOrderFulfillmentDetails.Dralatix(
                    fulfillmentType = fulfillmentDetails.fulfillmentType,
                    pickUpInfo = toPickUpInfo(fulfillmentDetails.pickUpInfo),
                    storeInfo = toStoreInfo(fulfillmentDetails.storeInfo),
                    totalItems = fulfillmentDetails.totalItems,
                    productList = fulfillmentDetails.productList.map { product ->
                        toStandardProductList(product)
                    }
                )
            }

            is PlaceOrderFulfillmentDetailsParcelable.ShippingParcelable -> {
                // Shipping keeps delivery date, access point name and address, with all products
                // rebuilt as standard products.
                PlaceOrderFulfillmentDetails.Shipping(
                    fulfillmentType = fulfillmentDetails.fulfillmentType,
                    productList = fulfillmentDetails.productList.map { product ->
                        toStandardProductList(product)
                    },
                    deliveryDate = fulfillmentDetails.deliveryDate,
                    accessPointName = fulfillmentDetails.accessPointName,
                    shippingAddress = toAddress(fulfillmentDetails.shippingAddress),
                    totalItems = fulfillmentDetails.totalItems
                )
            }

            is PlaceOrderFulfillmentDetailsParcelable.BackorderParcelable -> {
                // Backorder is the only branch that uses toBackorderProductList, which brings back
                // each product's shipByDate.
                PlaceOrderFulfillmentDetails.Backorder(
                    fulfillmentType = fulfillmentDetails.fulfillmentType,
                    productList = fulfillmentDetails.productList.map { product ->
                        toBackorderProductList(product)
                    },
                    accessPointName = fulfillmentDetails.accessPointName,
                    shippingAddress = toAddress(fulfillmentDetails.shippingAddress),
                    totalItems = fulfillmentDetails.totalItems
                )
            }

            is PlaceOrderFulfillmentDetailsParcelable.DropShipParcelable -> {
                // DropShipParcelable maps back to the domain Dropship subtype, keeping vendorName
                // and delivery date.
                PlaceOrderFulfillmentDetails.Dropship(
                    fulfillmentType = fulfillmentDetails.fulfillmentType,
                    productList = fulfillmentDetails.productList.map { product ->
                        toStandardProductList(product)
                    },
                    deliveryDate = fulfillmentDetails.deliveryDate,
                    vendorName = fulfillmentDetails.vendorName,
                    shippingAddress = toAddress(fulfillmentDetails.shippingAddress),
                    totalItems = fulfillmentDetails.totalItems
                )
            }
        }
    }

    /**
     * Reverse of toPickUpInfoParcelable: first name, last name and phone are copied unchanged.
     */
    private fun toPickUpInfo(pickUpInfo: PlaceOrderPickupInfoParcelable): PlaceOrderPickupInfo {
        return PlaceOrderPickupInfo(
            firstName = pickUpInfo.firstName,
            lastName = pickUpInfo.lastName,
            phone = pickUpInfo.phone
        )
    }

    /**
     * The store address goes through toAddress, the same helper used for every shipping address.
     */
    private fun toStoreInfo(storeInfo: PlaceOrderStoreInfoParcelable): PlaceOrderStoreInfo {
        return PlaceOrderStoreInfo(
            storeNumber = storeInfo.storeNumber,
            storeBrand = storeInfo.storeBrand,
            storeName = storeInfo.storeName,
            phone = storeInfo.phone,
            storeAddress = toAddress(storeInfo.storeAddress)
        )
    }

    /**
     * Shared by store info and the shipping, backorder and dropship branches.
     */
    private fun toAddress(address: PlaceOrderAddressParcelable): PlaceOrderAddress {
        return PlaceOrderAddress(
            address1 = address.address1,
            address2 = address.address2,
            city = address.city,
            state = address.state,
            country = address.country,
            zip = address.zip
        )
    }

    /**
     * The parameter is the base PlaceOrderProductListParcelable type, so only properties declared
     * on that base type are read and any subtype passed in comes back as a
     * StandardPlaceOrderProductList. A null metadataParcelable stays null; toMetadata is called
     * only when one is present.
     */
    private fun toStandardProductList(product: PlaceOrderProductListParcelable): PlaceOrderProductList.StandardPlaceOrderProductList {
        return PlaceOrderProductList.StandardPlaceOrderProductList(
            productStyleId = product.productStyleId,
            productSkuId = product.productSkuId,
            orderedQty = product.orderedQty,
            imageResources = toImageResources(product.imageResources),
            brand = toBrand(product.brand),
            metadata = product.metadataParcelable?.toMetadata(),
            isRewardItem = product.isRewardItem
        )
    }

    /**
     * Same as toStandardProductList but takes the backorder subtype so shipByDate can be read and
     * returned on the backorder domain product.
     */
    private fun toBackorderProductList(product: PlaceOrderProductListParcelable.BackorderPlaceOrderProductListParcelable): PlaceOrderProductList.BackorderPlaceOrderProductList {
        return PlaceOrderProductList.BackorderPlaceOrderProductList(
            productStyleId = product.productStyleId,
            productSkuId = product.productSkuId,
            orderedQty = product.orderedQty,
            imageResources = toImageResources(product.imageResources),
            brand = toBrand(product.brand),
            shipByDate = product.shipByDate,
            metadata = product.metadataParcelable?.toMetadata(),
            isRewardItem = product.isRewardItem
        )
    }

    /**
     * Same shape as toImageResourcesParcelable in reverse: key order is kept, each image list
     * becomes a new ArrayList, and the result is copied into a new LinkedHashMap to match the
     * declared return type.
     */
    private fun toImageResources(imageResourcesParcelable: LinkedHashMap<String, ArrayList<PlaceOrderImageParcelable>>): LinkedHashMap<String, ArrayList<PlaceOrderImage>> {
        return imageResourcesParcelable.mapValues { (_, images) ->
            ArrayList(
                images.map { placeOrderImageParcelable ->
                    PlaceOrderImage(
                        url = placeOrderImageParcelable.url,
                        usage = placeOrderImageParcelable.usage
                    )
                }
            )
        }.toMap(LinkedHashMap())
    }

    /**
     * Reverse of toBrandParcelable, copying id and abbrName.
     */
    private fun toBrand(brand: PlaceOrderBrandParcelable): PlaceOrderBrand {
        return PlaceOrderBrand(
            id = brand.id,
            abbrName = brand.abbrName
        )
    }

    /**
     * Reverse of toBillingInfoParcelable; only names and zip come back.
     */
    private fun toBillingInfo(billingInfo: PlaceOrderBillingInfoParcelable): PlaceOrderBillingInfo {
        return PlaceOrderBillingInfo(
            firstName = billingInfo.firstName,
            lastName = billingInfo.lastName,
            zip = billingInfo.zip
        )
    }

    /**
     * Restores the summary figures exactly as the parcelable held them, converting only payments
     * and the savings summary through helpers.
     */
    private fun toOrderSummary(orderSummary: PlaceOrderSummaryParcelable): PlaceOrderSummary {
        return PlaceOrderSummary(
            itemTotalCount = orderSummary.itemTotalCount,
            total = orderSummary.total,
            payments = toPayments(orderSummary.payments),
            itemsSubtotal = orderSummary.itemsSubtotal,
            totalSavings = orderSummary.totalSavings,
            savingsSummary = toSavingsSummary(orderSummary.savingsSummary),
            shipping = orderSummary.shipping,
            estimatedTax = orderSummary.estimatedTax,
            lantaViaFee = orderSummary.lantaViaFee,
            subtotal = orderSummary.subtotal,
            subtotalBeforeGiftCards = orderSummary.subtotalBeforeGiftCards,
            giftCards = orderSummary.giftCards
        )
    }

    /**
     * Each payment list is rebuilt on its own, keeping its order; an empty list stays empty.
     */
    private fun toPayments(payments: PlaceOrderPaymentsParcelable): PlaceOrderPayments {
        return PlaceOrderPayments(
            creditCard = payments.creditCard.map { creditCardParcelable ->
                toCreditCard(creditCardParcelable)
            },
            giftCard = payments.giftCard.map { giftCardParcelable ->
                toGiftCard(giftCardParcelable)
            },
            digitalWallet = payments.digitalWallet.map { digitalWalletParcelable ->
                toDigitalWallet(digitalWalletParcelable)
            }
        )
    }

    /**
     * Only display code and card type exist on the card model on either side.
     */
    private fun toCreditCard(creditCard: PlaceOrderCreditCardParcelable): PlaceOrderCreditCard {
        return PlaceOrderCreditCard(
            displayCode = creditCard.displayCode,
            creditCardType = creditCard.creditCardType
        )
    }

    /**
     * Rebuilds a domain gift card from its display code alone.
     */
    private fun toGiftCard(giftCard: PlaceOrderGiftCardParcelable): PlaceOrderGiftCard {
        return PlaceOrderGiftCard(
            displayCode = giftCard.displayCode
        )
    }

    /**
     * Rebuilds a domain digital wallet from its payment type alone.
     */
    private fun toDigitalWallet(digitalWallet: PlaceOrderDigitalWalletParcelable): PlaceOrderDigitalWallet {
        return PlaceOrderDigitalWallet(
            paymentType = digitalWallet.paymentType
        )
    }

    /**
     * Reverse of toSavingsSummaryParcelable; the five savings values, including promoCount, are
     * copied unchanged.
     */
    private fun toSavingsSummary(savingsSummary: PlaceOrderSavingsSummaryParcelable): PlaceOrderSavingsSummary {
        return PlaceOrderSavingsSummary(
            markdownsAndPromos = savingsSummary.markdownsAndPromos,
            rewards = savingsSummary.rewards,
            discountPricingSavings = savingsSummary.discountPricingSavings,
            promoSavings = savingsSummary.promoSavings,
            promoCount = savingsSummary.promoCount
        )
    }
    // endregion
}
