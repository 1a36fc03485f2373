/*
 * Converts an order's details between the parcelable presentation model and the domain model, in
 * both directions, field by field. The two public entry points, toMyOrderDetails and
 * toMyOrderDetailsParcelable, copy plain fields as they are and pass each nested part to a private
 * extension that builds the matching type on the other side. Item lists and grouped statuses go
 * through the injected MyOrderMapper, and tracking entries go through OrderTrackingMapper. The
 * class keeps no state besides those two mappers, so its methods can be called in any order. The
 * two directions mirror each other, except that payment-transaction billing addresses can be
 * dropped on the way to the parcelable side.
 */
package app.myorders.mapper

import app.orders.mapper.OrderTrackingMapper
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
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.MyOrderDetailItemParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.MyOrderDetailsAppliedGiftCardsParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.OrderTrackingDetailsParcelable

/**
 * The two constructor mappers are shared by both directions: itemParcelableMapper handles all four
 * item lists and the grouped statuses, and trackingParcelableMapper handles the tracking entries.
 * Every other nested type is converted by this class's own private extensions.
 */
class MyOrderDetailsMapper(
    private val itemParcelableMapper: MyOrderMapper,
    private val trackingParcelableMapper: OrderTrackingMapper,
) {
    /**
     * Optional parts use safe calls, so a null list or sub-object stays null and an empty list
     * maps to an empty list. shippingAddress and paymentMethod are converted without a null check,
     * so the parcelable must always carry them. Because each list is built with map, element order
     * and count are kept exactly.
     */
    fun toMyOrderDetails(myOrderDetailsParcelable: MyOrderDetailsParcelable) = MyOrderDetails(
        id = myOrderDetailsParcelable.id,
        originalOrderId = myOrderDetailsParcelable.originalOrderId,
        orderDate = myOrderDetailsParcelable.orderDate,
        itemCount = myOrderDetailsParcelable.itemCount,
        itemTotalCount = myOrderDetailsParcelable.itemTotalCount,
        subTotal = myOrderDetailsParcelable.subTotal,
        tax = myOrderDetailsParcelable.tax,
        total = myOrderDetailsParcelable.total,
        totalAdjustment = myOrderDetailsParcelable.totalAdjustment,
        totalReturned = myOrderDetailsParcelable.totalReturned,
        totalCancelled = myOrderDetailsParcelable.totalCancelled,
        shippingAmount = myOrderDetailsParcelable.shippingAmount,
        status = myOrderDetailsParcelable.status,
        shippingAddress = toAddress(myOrderDetailsParcelable.shippingAddress),
        paymentMethod = myOrderDetailsParcelable.paymentMethod.toPaymentMethod(),
        orderItems = myOrderDetailsParcelable.orderItems?.map {
            // Order, returned, exchanged and cancelled items all use this same call, so a change
            // to item mapping in MyOrderMapper affects all four lists at once.
            itemParcelableMapper.toMyOrderDetailItem(
                it
            )
        },
        returnedItems = myOrderDetailsParcelable.returnedItems?.map {
            itemParcelableMapper.toMyOrderDetailItem(
                it
            )
        },
        exchangedItems = myOrderDetailsParcelable.exchangedItems?.map {
            itemParcelableMapper.toMyOrderDetailItem(
                it
            )
        },
        cancelledItems = myOrderDetailsParcelable.cancelledItems?.map {
            itemParcelableMapper.toMyOrderDetailItem(
                it
            )
        },
        adjustments = myOrderDetailsParcelable.adjustments?.map { it.toAdjustment() },
        appliedGiftCards = myOrderDetailsParcelable.appliedGiftCards?.map {
            // Only id, lastFour and amount exist on either gift-card type, so nothing else is
            // carried across.
            it.toAppliedGiftCard()
        },
        cancellationWindowLimit = myOrderDetailsParcelable.cancellationWindowLimit,
        changeShippingAddressWindowLimit = myOrderDetailsParcelable.changeShippingAddressWindowLimit,
        shippingAddressChanged = myOrderDetailsParcelable.shippingAddressChanged,
        homePickUpFee = myOrderDetailsParcelable.homePickUpFee?.toHomePickUpFee(),
        etag = myOrderDetailsParcelable.etag,
        retailDeliveryFee = myOrderDetailsParcelable.retailDeliveryFee,
        tracking = myOrderDetailsParcelable.tracking?.map { trackingParcelableMapper.toDomain(it) },
        lastUpdated = myOrderDetailsParcelable.lastUpdated,
        merchandiseCredit = myOrderDetailsParcelable.merchandiseCredit?.toCredit(),
        exchangeCredit = myOrderDetailsParcelable.exchangeCredit?.toCredit(),
        groupedStatuses = myOrderDetailsParcelable.groupedStatuses?.map {
            // Grouped statuses are delegated to the item mapper rather than converted here.
            itemParcelableMapper.toMyOrderDetailGroup(it)
        },
        checkoutProvider = myOrderDetailsParcelable.checkoutProvider,
        storeAddress = myOrderDetailsParcelable.storeAddress?.toStoreAddress(),
        paymentTransactions = myOrderDetailsParcelable.paymentTransactions?.map {
            // In this direction, a transaction's billing address is kept whenever it is non-null,
            // even if its first name is empty.
            it.toPaymentTransactions()
        },
        orderPurchaseType = myOrderDetailsParcelable.orderPurchaseType
    )

    /**
     * Inverse of toMyOrderDetails, with the same null handling and list ordering. Mapping an order
     * to the parcelable side and back returns equal field values, except for transaction billing
     * addresses whose first name is null or empty.
     */
    fun toMyOrderDetailsParcelable(myOrderDetails: MyOrderDetails) = MyOrderDetailsParcelable(
        id = myOrderDetails.id,
        originalOrderId = myOrderDetails.originalOrderId,
        orderDate = myOrderDetails.orderDate,
        itemCount = myOrderDetails.itemCount,
        itemTotalCount = myOrderDetails.itemTotalCount,
        subTotal = myOrderDetails.subTotal,
        tax = myOrderDetails.tax,
        total = myOrderDetails.total,
        totalAdjustment = myOrderDetails.totalAdjustment,
        totalReturned = myOrderDetails.totalReturned,
        totalCancelled = myOrderDetails.totalCancelled,
        shippingAmount = myOrderDetails.shippingAmount,
        status = myOrderDetails.status,
        shippingAddress = myOrderDetails.shippingAddress.toAddressParcelable(),
        paymentMethod = myOrderDetails.paymentMethod.toPaymentMethodParcelable(),
        orderItems = myOrderDetails.orderItems?.map {
            // Uses the item mapper's parcelable-side counterpart for each of the four item lists.
            itemParcelableMapper.toMyOrderDetailItemParcelable(
                it
            )
        },
        returnedItems = myOrderDetails.returnedItems?.map {
            itemParcelableMapper.toMyOrderDetailItemParcelable(
                it
            )
        },
        exchangedItems = myOrderDetails.exchangedItems?.map {
            itemParcelableMapper.toMyOrderDetailItemParcelable(
                it
            )
        },
        cancelledItems = myOrderDetails.cancelledItems?.map {
            itemParcelableMapper.toMyOrderDetailItemParcelable(
                it
            )
        },
        adjustments = myOrderDetails.adjustments?.map { it.toAdjustmentParcelable() },
        appliedGiftCards = myOrderDetails.appliedGiftCards?.map {
            it.toAppliedGiftCardParcelable()
        },
        cancellationWindowLimit = myOrderDetails.cancellationWindowLimit,
        changeShippingAddressWindowLimit = myOrderDetails.changeShippingAddressWindowLimit,
        shippingAddressChanged = myOrderDetails.shippingAddressChanged,
        homePickUpFee = myOrderDetails.homePickUpFee?.toHomePickUpFeeParcelable(),
        etag = myOrderDetails.etag,
        retailDeliveryFee = myOrderDetails.retailDeliveryFee,
        tracking = myOrderDetails.tracking?.map { trackingParcelableMapper.toParcelable(it) },
        lastUpdated = myOrderDetails.lastUpdated,
        merchandiseCredit = myOrderDetails.merchandiseCredit?.toCreditParcelable(),
        exchangeCredit = myOrderDetails.exchangeCredit?.toCreditParcelable(),
        groupedStatuses = myOrderDetails.groupedStatuses?.map {
            itemParcelableMapper.toMyOrderDetailGroupParcelable(it)
        },
        checkoutProvider = myOrderDetails.checkoutProvider,
        storeAddress = myOrderDetails.storeAddress?.toStoreAddressParcelable(),
        paymentTransactions = myOrderDetails.paymentTransactions?.map {
            // Unlike toMyOrderDetails, this path filters billing addresses. Example: a transaction
            // whose billing address has firstName "" ends up with billingAddress null, and mapping
            // it back yields null too.
            it.toPaymentTransactionsParcelable()
        },
        orderPurchaseType = myOrderDetails.orderPurchaseType
    )

    /**
     * Public, and reused for the shipping address and for the optional billing addresses of
     * payment objects and transactions. All thirteen fields are copied unchanged, including the
     * save, isPrimary and billingAddress values.
     */
    fun toAddress(address: MyOrderAddressParcelable) = MyOrderAddress(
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

    /**
     * paymentObject is converted unconditionally, so a payment method is expected to always have
     * one.
     */
    private fun MyOrderPaymentMethodParcelable.toPaymentMethod() = MyOrderPaymentMethod(
        id = this.id,
        type = this.type,
        paymentObject = this.paymentObject.toPaymentObject()
    )

    /**
     * The billing address is optional here. When present it goes through toAddress, so it gets the
     * same thirteen-field copy as the shipping address.
     */
    private fun MyOrderPaymentObjectParcelable.toPaymentObject() = MyOrderPaymentObject(
        cardType = this.cardType,
        lastFour = this.lastFour,
        billingAddress = this.billingAddress?.let { toAddress(it) },
        cardBrand = this.cardBrand,
        expiration = this.expiration,
        validatedCvv = this.validatedCvv
    )

    /**
     * Copies type, amount, code and description one to one; the mirror is toAdjustmentParcelable.
     */
    private fun MyOrderAdjustmentParcelable.toAdjustment() = MyOrderAdjustment(
        type = this.type,
        amount = this.amount,
        code = this.code,
        description = this.description
    )

    private fun MyOrderDetailsAppliedGiftCardsParcelable.toAppliedGiftCard() =
        MyOrderDetailsAppliedGiftCards(
            id = this.id,
            lastFour = this.lastFour,
            amount = this.amount
        )

    /**
     * Carries the fee amount together with the number of items it applies to.
     */
    private fun HomePickUpFeeParcelable.toHomePickUpFee() = HomePickUpFee(
        amount = this.amount,
        itemCount = this.itemCount,
    )

    /**
     * Used for both merchandiseCredit and exchangeCredit, which share one credit type on each
     * side.
     */
    private fun MyOrderDetailsCreditParcelable.toCredit() = MyOrderDetailsCredit(
        amount = this.amount,
        itemsCount = this.itemsCount
    )

    /**
     * The store address has only five fields, so it is a separate type from the full order address
     * and does not use toAddress.
     */
    private fun MyOrderDetailsStoreAddressParcelable.toStoreAddress() =
        MyOrderDetailsStoreAddress(
            name = this.name,
            address1 = this.address1,
            city = this.city,
            state = this.state,
            zip = this.zip
        )

    /**
     * Keeps any non-null billing address through toAddress. The reverse extension applies the
     * first-name check, so the two directions differ on this field.
     */
    private fun MyOrderPaymentTransactionsParcelable.toPaymentTransactions() =
        MyOrderPaymentTransactions(
            mode = this.mode,
            cardBrand = this.cardBrand,
            cardType = this.cardType,
            lastFour = this.lastFour,
            billingAddress = this.billingAddress?.let { toAddress(it) }
        )

    /**
     * Private counterpart of toAddress. It is used for the shipping address, payment-object
     * billing addresses and, through toAddressParcelableOrNull, transaction billing addresses.
     */
    private fun MyOrderAddress.toAddressParcelable() = MyOrderAddressParcelable(
        firstName = this.firstName,
        lastName = this.lastName,
        address1 = this.address1,
        address2 = this.address2,
        city = this.city,
        state = this.state,
        country = this.country,
        zip = this.zip,
        phone = this.phone,
        id = this.id,
        save = this.save,
        isPrimary = this.isPrimary,
        billingAddress = this.billingAddress
    )

    /**
     * Like toPaymentMethod, it assumes paymentObject is present and converts it without a null
     * check.
     */
    private fun MyOrderPaymentMethod.toPaymentMethodParcelable() = MyOrderPaymentMethodParcelable(
        id = this.id,
        type = this.type,
        paymentObject = this.paymentObject.toPaymentObjectParcelable()
    )

    /**
     * The billing address is kept whenever it is non-null, with no first-name check, so
     * payment-object addresses always survive a round trip.
     */
    private fun MyOrderPaymentObject.toPaymentObjectParcelable() = MyOrderPaymentObjectParcelable(
        cardType = this.cardType,
        lastFour = this.lastFour,
        billingAddress = this.billingAddress?.toAddressParcelable(),
        cardBrand = this.cardBrand,
        expiration = this.expiration,
        validatedCvv = this.validatedCvv
    )

    private fun MyOrderAdjustment.toAdjustmentParcelable() = MyOrderAdjustmentParcelable(
        type = this.type,
        amount = this.amount,
        code = this.code,
        description = this.description
    )

    private fun MyOrderDetailsAppliedGiftCards.toAppliedGiftCardParcelable() =
        MyOrderDetailsAppliedGiftCardsParcelable(
            id = this.id,
            lastFour = this.lastFour,
            amount = this.amount
        )

    /**
     * Field-for-field mirror of toHomePickUpFee.
     */
    private fun HomePickUpFee.toHomePickUpFeeParcelable() = HomePickUpFeeParcelable(
        amount = this.amount,
        itemCount = this.itemCount,
    )

    /**
     * Mirror of toCredit, applied to both merchandise and exchange credit.
     */
    private fun MyOrderDetailsCredit.toCreditParcelable() = MyOrderDetailsCreditParcelable(
        amount = this.amount,
        itemsCount = this.itemsCount
    )

    /**
     * Mirror of toStoreAddress, copying the same five fields.
     */
    private fun MyOrderDetailsStoreAddress.toStoreAddressParcelable() =
        MyOrderDetailsStoreAddressParcelable(
            name = this.name,
            address1 = this.address1,
            city = this.city,
            state = this.state,
            zip = this.zip
        )

    /**
     * Only this extension passes the billing address through toAddressParcelableOrNull. A null
     * address and an address with a null or empty first name both give null. Example: firstName
     * "Ann" is copied in full, while firstName "" becomes null.
     */
    private fun MyOrderPaymentTransactions.toPaymentTransactionsParcelable() =
        MyOrderPaymentTransactionsParcelable(
            mode = this.mode,
            cardBrand = this.cardBrand,
            cardType = this.cardType,
            lastFour = this.lastFour,
            billingAddress = this.billingAddress.toAddressParcelableOrNull()
        )

    // An address without a first name is treated as absent
    private fun MyOrderAddress?.toAddressParcelableOrNull() =
        if (this?.firstName.isNullOrEmpty()) null else this?.toAddressParcelable()
}
