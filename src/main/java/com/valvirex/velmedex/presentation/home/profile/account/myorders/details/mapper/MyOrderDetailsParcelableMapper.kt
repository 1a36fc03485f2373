/*
 * Converts an order's details between the domain model and its Parcelable counterpart, in both
 * directions, one nested field at a time. toMyOrderDetailsParcelable and toMyOrderDetails are the
 * entry points, and each mirrors the other. Plain values are copied as they are. Nested objects go
 * through small private helpers. Item lists and grouped statuses are delegated to the injected
 * item mapper, and tracking entries to the injected tracking mapper. Because the two directions
 * are written separately, a field added to the models must be added to both methods and to the
 * matching helpers, or it will be lost when an order is converted one way and back.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper

import com.valvirex.velmedex.domain.home.profile.account.myorders.model.HomePickUpFee
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderAddress
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderAdjustment
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailGroup
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailItem
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsAppliedGiftCards
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsCredit
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsStoreAddress
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderPaymentMethod
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderPaymentObject
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderPaymentTransactions
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.OrderTrackingDetails
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.HomePickUpFeeParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAddressParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAdjustmentParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailGroupParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsCreditParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsStoreAddressParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderPaymentMethodParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderPaymentObjectParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderPaymentTransactionsParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.mapper.MyOrderTrackingParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.MyOrderDetailItemParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.MyOrderDetailsAppliedGiftCardsParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.OrderTrackingDetailsParcelable

/**
 * Keeps only the two injected mappers, which are read and never reassigned, so the class has no
 * state that changes between calls.
 */
class MyOrderDetailsParcelableMapper(
    private val myOrderDetailsItemParcelableMapper: MyOrderDetailsItemParcelableMapper,
    private val myOrderTrackingParcelableMapper: MyOrderTrackingParcelableMapper
) {
    /**
     * Builds the parcelable by copying scalar fields unchanged and converting each nested part.
     * Optional objects and lists use safe calls, so a null stays null and an empty list becomes an
     * empty list. shippingAddress and paymentMethod are passed straight to non-null helpers, so
     * they are always converted and never skipped.
     */
    fun toMyOrderDetailsParcelable(myOrderDetails: MyOrderDetails): MyOrderDetailsParcelable =
        myOrderDetails.run {
            // Inside run, each bare name on the right, such as id or tax, reads the matching
            // property of myOrderDetails.
            MyOrderDetailsParcelable(
                id = id,
                originalOrderId = originalOrderId,
                orderDate = orderDate,
                itemCount = itemCount,
                itemTotalCount = itemTotalCount,
                subTotal = subTotal,
                tax = tax,
                total = total,
                totalAdjustment = totalAdjustment,
                totalReturned = totalReturned,
                totalCancelled = totalCancelled,
                shippingAmount = shippingAmount,
                status = status,
                shippingAddress = toMyOrderAddressParcelable(shippingAddress),
                paymentMethod = toMyOrderPaymentObjectParcelable(paymentMethod),
                orderItems = orderItems?.map {
                    // The same item converter serves all four item lists. map keeps order and
                    // size, so three ordered items give three parcelables in the same order.
                    myOrderDetailsItemParcelableMapper.toOrderDetailsParcelable(
                        it
                    )
                },
                returnedItems = returnedItems?.map {
                    myOrderDetailsItemParcelableMapper.toOrderDetailsParcelable(
                        it
                    )
                },
                exchangedItems = exchangedItems?.map {
                    myOrderDetailsItemParcelableMapper.toOrderDetailsParcelable(
                        it
                    )
                },
                cancelledItems = cancelledItems?.map {
                    myOrderDetailsItemParcelableMapper.toOrderDetailsParcelable(
                        it
                    )
                },
                adjustments = adjustments?.map { toMyOrderAdjustmentParcelable(it) },
                appliedGiftCards = appliedGiftCards?.map { toAppliedGiftCardsParcelable(it) },
                cancellationWindowLimit = cancellationWindowLimit,
                changeShippingAddressWindowLimit = changeShippingAddressWindowLimit,
                shippingAddressChanged = shippingAddressChanged,
                homePickUpFee = homePickUpFee?.let { toHomePickupFeeParcelable(it) },
                etag = etag,
                retailDeliveryFee = retailDeliveryFee,
                tracking = tracking?.map {
                    // Tracking entries are converted by the tracking mapper, not by a helper in
                    // this class.
                    myOrderTrackingParcelableMapper.toOrderTrackingDetailsParcelable(
                        it
                    )
                },
                lastUpdated = lastUpdated,
                merchandiseCredit = merchandiseCredit?.let { toOrderDetailsCreditParcelable(it) },
                exchangeCredit = exchangeCredit?.let { toOrderDetailsCreditParcelable(it) },
                groupedStatuses = groupedStatuses?.map { myOrderDetailsItemParcelableMapper.toMyOrderDetailGroupParcelable(it) },
                checkoutProvider = checkoutProvider,
                storeAddress = storeAddress?.let { toOrderDetailsStoreAddressParcelable(it) },
                paymentTransactions = paymentTransactions?.map {
                    // Each payment transaction goes through the helper that can drop its billing
                    // address, so transactions follow a different address rule from paymentMethod.
                    toPaymentTransactionParcelable(
                        it
                    )
                },
                orderPurchaseType = orderPurchaseType,
            )
        }

    /**
     * Copies mode, modeType, card brand, card type and last four digits directly. The billing
     * address goes through getAddressParcelable, so a transaction whose address has a null or
     * empty first name ends up with a null billing address.
     */
    private fun toPaymentTransactionParcelable(paymentTransactionsObject: MyOrderPaymentTransactions):
        MyOrderPaymentTransactionsParcelable {
        return MyOrderPaymentTransactionsParcelable(
            mode = paymentTransactionsObject.mode,
            modeType = paymentTransactionsObject.modeType,
            cardBrand = paymentTransactionsObject.cardBrand,
            cardType = paymentTransactionsObject.cardType,
            lastFour = paymentTransactionsObject.lastFour,
            billingAddress = getAddressParcelable(paymentTransactionsObject.billingAddress)
        )
    }

    // An address without a first name is treated as absent.
    private fun getAddressParcelable(address: MyOrderAddress?): MyOrderAddressParcelable? {
        // Trace: a null address gives a null address?.firstName, isNullOrEmpty is true, and the
        // result is null. A first name of "" also gives null. Only a non-empty first name reaches
        // the else branch, where address is already non-null.
        return if (address?.firstName.isNullOrEmpty()) null else address?.let {
            toMyOrderAddressParcelable(
                it
            )
        }
    }

    /**
     * Copies all thirteen address fields one to one, with no checks. It is used for the shipping
     * address, for the payment object's billing address, and through getAddressParcelable.
     * toMyOrderAddress is its inverse, and both must list the same fields.
     */
    private fun toMyOrderAddressParcelable(address: MyOrderAddress): MyOrderAddressParcelable {
        return MyOrderAddressParcelable(
            firstName = address.firstName,
            lastName = address.lastName,
            address1 = address.address1,
            address2 = address.address2,
            city = address.city,
            state = address.state,
            country = address.country,
            zip = address.zip,
            phone = address.phone,
            id = address.id,
            save = address.save,
            isPrimary = address.isPrimary,
            billingAddress = address.billingAddress
        )
    }

    /**
     * There are two overloads with this name. The call on paymentObject resolves by argument type
     * to the MyOrderPaymentObject overload below, so it is not recursion.
     */
    private fun toMyOrderPaymentObjectParcelable(paymentMethod: MyOrderPaymentMethod): MyOrderPaymentMethodParcelable =
        paymentMethod.run {
            MyOrderPaymentMethodParcelable(
                id = id,
                type = type,
                paymentObject = toMyOrderPaymentObjectParcelable(paymentObject)
            )
        }

    /**
     * The billing address here is converted whenever it is non-null, whatever its first name. This
     * differs from payment transactions, which drop an address that has no first name.
     */
    private fun toMyOrderPaymentObjectParcelable(paymentObject: MyOrderPaymentObject): MyOrderPaymentObjectParcelable =
        paymentObject.run {
            MyOrderPaymentObjectParcelable(
                cardType = cardType,
                lastFour = lastFour,
                billingAddress = billingAddress?.let { toMyOrderAddressParcelable(it) },
                cardBrand = cardBrand,
                expiration = expiration,
                validatedCvv = validatedCvv
            )
        }

    /**
     * Called once per applied gift card, in list order. It copies the id, the last four digits and
     * the amount.
     */
    private fun toAppliedGiftCardsParcelable(appliedGiftCard: MyOrderDetailsAppliedGiftCards): MyOrderDetailsAppliedGiftCardsParcelable {
        return MyOrderDetailsAppliedGiftCardsParcelable(
            id = appliedGiftCard.id,
            lastFour = appliedGiftCard.lastFour,
            amount = appliedGiftCard.amount
        )
    }

    /**
     * Copies type, amount, code and description. The adjustments list keeps its order and length.
     */
    private fun toMyOrderAdjustmentParcelable(adjustment: MyOrderAdjustment): MyOrderAdjustmentParcelable {
        return MyOrderAdjustmentParcelable(
            type = adjustment.type,
            amount = adjustment.amount,
            code = adjustment.code,
            description = adjustment.description
        )
    }

    /**
     * Reached only when the order has a home pickup fee, because the caller uses ?.let. It copies
     * the amount and the item count.
     */
    private fun toHomePickupFeeParcelable(homePickUpFee: HomePickUpFee) =
        HomePickUpFeeParcelable(amount = homePickUpFee.amount, itemCount = homePickUpFee.itemCount)

    /**
     * Shared by merchandiseCredit and exchangeCredit. Each is converted on its own, and only when
     * it is non-null.
     */
    private fun toOrderDetailsCreditParcelable(credit: MyOrderDetailsCredit) =
        MyOrderDetailsCreditParcelable(amount = credit.amount, itemsCount = credit.itemsCount)

    /**
     * Carries only name, address1, city, state and zip, which are all the fields the store address
     * models hold here.
     */
    private fun toOrderDetailsStoreAddressParcelable(storeAddress: MyOrderDetailsStoreAddress) =
        MyOrderDetailsStoreAddressParcelable(
            name = storeAddress.name,
            address1 = storeAddress.address1,
            city = storeAddress.city,
            state = storeAddress.state,
            zip = storeAddress.zip

        )

    /**
     * Mirrors toMyOrderDetailsParcelable field for field, with the same null rules: a null list or
     * optional object stays null. A round trip is not always identical. A transaction billing
     * address dropped on the way out for an empty first name stays null when converted back.
     */
    fun toMyOrderDetails(myOrderDetailsParcelable: MyOrderDetailsParcelable): MyOrderDetails =
        myOrderDetailsParcelable.run {
            MyOrderDetails(
                id = id,
                originalOrderId = originalOrderId,
                orderDate = orderDate,
                itemCount = itemCount,
                itemTotalCount = itemTotalCount,
                subTotal = subTotal,
                tax = tax,
                total = total,
                totalAdjustment = totalAdjustment,
                totalReturned = totalReturned,
                totalCancelled = totalCancelled,
                shippingAmount = shippingAmount,
                status = status,
                shippingAddress = toMyOrderAddress(shippingAddress),
                paymentMethod = toMyPaymentMethod(paymentMethod),
                orderItems = orderItems?.map {
                    // Each item list is converted back element by element through the item
                    // mapper's inverse method, keeping its order.
                    myOrderDetailsItemParcelableMapper.toMyOrderDetailItem(
                        it
                    )
                },
                returnedItems = returnedItems?.map {
                    myOrderDetailsItemParcelableMapper.toMyOrderDetailItem(
                        it
                    )
                },
                exchangedItems = exchangedItems?.map {
                    myOrderDetailsItemParcelableMapper.toMyOrderDetailItem(
                        it
                    )
                },
                cancelledItems = cancelledItems?.map {
                    myOrderDetailsItemParcelableMapper.toMyOrderDetailItem(
                        it
                    )
                },
                adjustments = adjustments?.map { toMyOrderAdjustment(it) },
                appliedGiftCards = appliedGiftCards?.map { toAppliedGiftCards(it) },
                cancellationWindowLimit = cancellationWindowLimit,
                changeShippingAddressWindowLimit = changeShippingAddressWindowLimit,
                shippingAddressChanged = shippingAddressChanged,
                homePickUpFee = homePickUpFee?.let { toHomePickupFee(it) },
                etag = etag,
                retailDeliveryFee = retailDeliveryFee,
                tracking = tracking?.map {
                    // Tracking entries go back through the tracking mapper's inverse method.
                    myOrderTrackingParcelableMapper.toOrderTrackingDetails(
                        it
                    )
                },
                lastUpdated = lastUpdated,
                merchandiseCredit = merchandiseCredit?.let { toOrderDetailsCredit(it) },
                exchangeCredit = exchangeCredit?.let { toOrderDetailsCredit(it) },
                groupedStatuses = groupedStatuses?.map {
                    // Grouped statuses use the item mapper here as well, matching the outbound
                    // direction.
                    myOrderDetailsItemParcelableMapper.toMyOrderDetailGroup(
                        it
                    )
                },
                checkoutProvider = checkoutProvider,
                storeAddress = storeAddress?.let { toOrderDetailsStoreAddress(it) },
                paymentTransactions = paymentTransactions?.map { toPaymentTransaction(it) },
                orderPurchaseType = orderPurchaseType,
            )

        }

    /**
     * Unlike the outbound helper, this keeps any non-null billing address and applies no
     * first-name check.
     */
    private fun toPaymentTransaction(paymentTransactionsParcelable: MyOrderPaymentTransactionsParcelable): MyOrderPaymentTransactions {
        return MyOrderPaymentTransactions(
            mode = paymentTransactionsParcelable.mode,
            modeType = paymentTransactionsParcelable.modeType,
            cardBrand = paymentTransactionsParcelable.cardBrand,
            cardType = paymentTransactionsParcelable.cardType,
            lastFour = paymentTransactionsParcelable.lastFour,
            billingAddress = paymentTransactionsParcelable.billingAddress?.let { toMyOrderAddress(it) }
        )
    }

    /**
     * This is the only public single-part converter. It copies the same thirteen fields as
     * toMyOrderAddressParcelable, and the shipping address, the payment object's billing address
     * and the transaction billing addresses all pass through it.
     */
    fun toMyOrderAddress(address: MyOrderAddressParcelable): MyOrderAddress {
        return MyOrderAddress(
            firstName = address.firstName,
            lastName = address.lastName,
            address1 = address.address1,
            address2 = address.address2,
            city = address.city,
            state = address.state,
            country = address.country,
            zip = address.zip,
            phone = address.phone,
            id = address.id,
            save = address.save,
            isPrimary = address.isPrimary,
            billingAddress = address.billingAddress
        )
    }

    /**
     * paymentMethod is non-null, so this always builds a MyOrderPaymentMethod. Its paymentObject
     * is converted by toMyOrderPaymentObject.
     */
    private fun toMyPaymentMethod(paymentMethod: MyOrderPaymentMethodParcelable): MyOrderPaymentMethod =
        paymentMethod.run {
            MyOrderPaymentMethod(
                id = id,
                type = type,
                paymentObject = toMyOrderPaymentObject(paymentObject)
            )
        }


    /**
     * A null billing address stays null. Any other address is converted through toMyOrderAddress.
     * The card fields, expiration and validatedCvv are copied as they are.
     */
    private fun toMyOrderPaymentObject(paymentObject: MyOrderPaymentObjectParcelable): MyOrderPaymentObject =
        paymentObject.run {
            MyOrderPaymentObject(
                cardType = cardType,
                lastFour = lastFour,
                billingAddress = billingAddress?.let { toMyOrderAddress(it) },
                cardBrand = cardBrand,
                expiration = expiration,
                validatedCvv = validatedCvv
            )
        }

    /**
     * Inverse of toAppliedGiftCardsParcelable. It copies the id, the last four digits and the
     * amount for each card.
     */
    private fun toAppliedGiftCards(appliedGiftCards: MyOrderDetailsAppliedGiftCardsParcelable): MyOrderDetailsAppliedGiftCards {
        return MyOrderDetailsAppliedGiftCards(
            id = appliedGiftCards.id,
            lastFour = appliedGiftCards.lastFour,
            amount = appliedGiftCards.amount
        )
    }

    /**
     * Inverse of toMyOrderAdjustmentParcelable. All four fields are copied unchanged.
     */
    private fun toMyOrderAdjustment(adjustment: MyOrderAdjustmentParcelable): MyOrderAdjustment {
        return MyOrderAdjustment(
            type = adjustment.type,
            amount = adjustment.amount,
            code = adjustment.code,
            description = adjustment.description
        )
    }

    /**
     * Called only for a non-null fee. The amount and item count pass through unchanged.
     */
    private fun toHomePickupFee(homePickUpFeeParcelable: HomePickUpFeeParcelable) =
        HomePickUpFee(
            amount = homePickUpFeeParcelable.amount,
            itemCount = homePickUpFeeParcelable.itemCount
        )

    /**
     * Serves both merchandiseCredit and exchangeCredit. It copies the amount and itemsCount.
     */
    private fun toOrderDetailsCredit(creditParcelable: MyOrderDetailsCreditParcelable) =
        MyOrderDetailsCredit(amount = creditParcelable.amount, itemsCount = creditParcelable.itemsCount)

    /**
     * Restores the same five store address fields that the outbound helper wrote.
     */
    private fun toOrderDetailsStoreAddress(storeAddressParcelable: MyOrderDetailsStoreAddressParcelable) =
        MyOrderDetailsStoreAddress(
            name = storeAddressParcelable.name,
            address1 = storeAddressParcelable.address1,
            city = storeAddressParcelable.city,
            state = storeAddressParcelable.state,
            zip = storeAddressParcelable.zip
        )

}
