/*
 * Carries one order's full details between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel writes every property in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must change together:
 * adding, removing or reordering a field on one side only shifts every later read. Nullable
 * primitives, nested objects and lists are preceded by an int flag, 0 for null and 1 for present.
 * Lists also carry their size, followed by each element's own parcel layout. Nested types read and
 * write themselves through their own CREATOR and writeToParcel, so their layouts form part of this
 * one.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.MyOrderDetailItemParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.MyOrderDetailsAppliedGiftCardsParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.OrderTrackingDetailsParcelable

/**
 * Keep stops code shrinkers from removing or renaming the class, which the parcel machinery
 * reaches by reflection through CREATOR. Constructor order matches parcel order, and
 * createFromParcel passes its values positionally in that order.
 */
@Keep
data class MyOrderDetailsParcelable(
    val id: String,
    val originalOrderId: String?,
    val orderDate: String,
    val itemCount: Int,
    val itemTotalCount: Int,
    val subTotal: Double,
    val tax: Double,
    val total: Double,
    val totalAdjustment: Double,
    val totalReturned: Double,
    val totalCancelled: Double?,
    val shippingAmount: Double,
    val status: String,
    val shippingAddress: MyOrderAddressParcelable,
    val paymentMethod: MyOrderPaymentMethodParcelable,
    val orderItems: List<MyOrderDetailItemParcelable>?,
    val returnedItems: List<MyOrderDetailItemParcelable>?,
    val exchangedItems: List<MyOrderDetailItemParcelable>?,
    val cancelledItems: List<MyOrderDetailItemParcelable>?,
    val adjustments: List<MyOrderAdjustmentParcelable>?,
    val appliedGiftCards: List<MyOrderDetailsAppliedGiftCardsParcelable>?,
    val cancellationWindowLimit: String?,
    val changeShippingAddressWindowLimit: String?,
    val shippingAddressChanged: Boolean?,
    val homePickUpFee: HomePickUpFeeParcelable?,
    val etag: String?,
    val retailDeliveryFee: Double?,
    val tracking: List<OrderTrackingDetailsParcelable>?,
    val lastUpdated: String?,
    val merchandiseCredit: MyOrderDetailsCreditParcelable?,
    val exchangeCredit: MyOrderDetailsCreditParcelable?,
    val groupedStatuses: List<MyOrderDetailGroupParcelable>?,
    val checkoutProvider: String?,
    val storeAddress: MyOrderDetailsStoreAddressParcelable?,
    val paymentTransactions: List<MyOrderPaymentTransactionsParcelable>?,
    val orderPurchaseType: String?
): Parcelable {
    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // contract requires.
    companion object CREATOR : Parcelable.Creator<MyOrderDetailsParcelable> {
        /**
         * Reads each value into a local in writeToParcel's order, then builds the instance at the
         * end; any mismatch in order or count corrupts every field after it.
         */
        override fun createFromParcel(parcel: Parcel): MyOrderDetailsParcelable {

            // Locals are declared first and assigned later; each flagged nullable scalar or object
            // starts as a var set to null, so it stays null when its flag reads 0.
            val id: String
            val originalOrderId: String?
            val orderDate: String
            val itemCount: Int
            val itemTotalCount: Int
            val subTotal: Double
            val tax: Double
            val total: Double
            val totalAdjustment: Double
            val totalReturned: Double
            var totalCancelled: Double? = null
            val shippingAmount: Double
            val status: String
            val shippingAddress: MyOrderAddressParcelable
            val paymentMethod: MyOrderPaymentMethodParcelable
            val orderItems: MutableList<MyOrderDetailItemParcelable>?
            val returnedItems: MutableList<MyOrderDetailItemParcelable>?
            val exchangedItems: MutableList<MyOrderDetailItemParcelable>?
            val cancelledItems: MutableList<MyOrderDetailItemParcelable>?
            val adjustments: MutableList<MyOrderAdjustmentParcelable>?
            val appliedGiftCards: MutableList<MyOrderDetailsAppliedGiftCardsParcelable>?
            val cancellationWindowLimit: String?
            val changeShippingAddressWindowLimit: String?
            var shippingAddressChanged: Boolean? = null
            var homePickUpFee: HomePickUpFeeParcelable? = null
            val etag: String?
            var retailDeliveryFee: Double? = null
            val tracking: MutableList<OrderTrackingDetailsParcelable>?
            val lastUpdated: String?
            var merchandiseCredit: MyOrderDetailsCreditParcelable? = null
            var exchangeCredit: MyOrderDetailsCreditParcelable? = null
            val groupedStatuses: MutableList<MyOrderDetailGroupParcelable>?
            val checkoutProvider: String?
            var storeAddress: MyOrderDetailsStoreAddressParcelable? = null
            val paymentTransactions: MutableList<MyOrderPaymentTransactionsParcelable>?
            val orderPurchaseType: String?

            id = parcel.readString()!!
            // writeString(null) reads back as null, so the nullable strings need no separate flag.
            originalOrderId = parcel.readString()
            // Like id, orderDate and status are forced with !!, which throws NullPointerException
            // if the parcel holds null in that slot.
            orderDate = parcel.readString()!!
            itemCount = parcel.readInt()
            itemTotalCount = parcel.readInt()
            subTotal = parcel.readDouble()
            tax = parcel.readDouble()
            total = parcel.readDouble()
            totalAdjustment = parcel.readDouble()
            totalReturned = parcel.readDouble()
            // A non-zero flag means a double follows. For example, a writer that stored 1 then
            // 12.5 yields totalCancelled 12.5. A 0 means no double was written, and reading one
            // anyway would consume shippingAmount's bytes.
            if (parcel.readInt() != 0) { // check against null
                totalCancelled = parcel.readDouble()
            }
            shippingAmount = parcel.readDouble()
            status = parcel.readString()!!
            // The address and payment method are non-null, so they carry no flag and their fields
            // sit inline; each CREATOR must consume exactly what its writeToParcel produced.
            shippingAddress = MyOrderAddressParcelable.CREATOR.createFromParcel(parcel)
            paymentMethod = MyOrderPaymentMethodParcelable.CREATOR.createFromParcel(parcel)
            // List layout is flag, size, then elements. Two items are written as 1, 2, item one,
            // item two. An empty list is written as 1, 0 and comes back as an empty list, which
            // stays distinct from null (written as a lone 0).
            orderItems = if (parcel.readInt() == 0) {
                null
            } else {
                // Size bounds the loop; a size of 0 gives an empty list without reading further.
                val size = parcel.readInt()
                mutableListOf<MyOrderDetailItemParcelable>().apply {
                    (0 until size).forEach {
                        this.add(MyOrderDetailItemParcelable.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Same flag, size and elements layout as orderItems; the returned, exchanged and
            // cancelled lists share the element type and must stay in this relative order.
            returnedItems = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<MyOrderDetailItemParcelable>().apply {
                    (0 until size).forEach {
                        this.add(MyOrderDetailItemParcelable.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            exchangedItems = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<MyOrderDetailItemParcelable>().apply {
                    (0 until size).forEach {
                        this.add(MyOrderDetailItemParcelable.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            cancelledItems = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<MyOrderDetailItemParcelable>().apply {
                    (0 until size).forEach {
                        this.add(MyOrderDetailItemParcelable.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Adjustments use the same list layout but parse each element with the adjustment
            // type's CREATOR.
            adjustments = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<MyOrderAdjustmentParcelable>().apply {
                    (0 until size).forEach {
                        this.add(MyOrderAdjustmentParcelable.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Gift cards follow the same list layout with their own element CREATOR.
            appliedGiftCards = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<MyOrderDetailsAppliedGiftCardsParcelable>().apply {
                    (0 until size).forEach {
                        this.add(MyOrderDetailsAppliedGiftCardsParcelable.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            cancellationWindowLimit = parcel.readString()
            changeShippingAddressWindowLimit = parcel.readString()
            // The nullable Boolean takes two ints: a presence flag, then 1 for true or 0 for
            // false.
            if (parcel.readInt() != 0) { // check against null
                shippingAddressChanged = parcel.readInt() != 0
            }
            // Nullable nested objects use a flag and then, only when the flag is 1, the object's
            // inline fields.
            if (parcel.readInt() != 0) { // check against null
                homePickUpFee = HomePickUpFeeParcelable.CREATOR.createFromParcel(parcel)
            }
            etag = parcel.readString()
            // Same flagged-double scheme as totalCancelled.
            if (parcel.readInt() != 0) { // check against null
                retailDeliveryFee = parcel.readDouble()
            }
            // Tracking entries use the same list layout as orderItems.
            tracking = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<OrderTrackingDetailsParcelable>().apply {
                    (0 until size).forEach {
                        this.add(OrderTrackingDetailsParcelable.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            lastUpdated = parcel.readString()
            // The two credits share a type but are separate slots: merchandise first, then
            // exchange.
            if (parcel.readInt() != 0) { // check against null
                merchandiseCredit = MyOrderDetailsCreditParcelable.CREATOR.createFromParcel(parcel)
            }
            if (parcel.readInt() != 0) { // check against null
                exchangeCredit = MyOrderDetailsCreditParcelable.CREATOR.createFromParcel(parcel)
            }
            // Grouped statuses use the same list layout.
            groupedStatuses = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<MyOrderDetailGroupParcelable>().apply {
                    (0 until size).forEach {
                        this.add(MyOrderDetailGroupParcelable.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            checkoutProvider = parcel.readString()
            // The store address is flagged like homePickUpFee.
            if (parcel.readInt() != 0) { // check against null
                storeAddress = MyOrderDetailsStoreAddressParcelable.CREATOR.createFromParcel(parcel)
            }
            // Payment transactions use the same list layout.
            paymentTransactions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<MyOrderPaymentTransactionsParcelable>().apply {
                    (0 until size).forEach {
                        this.add(MyOrderPaymentTransactionsParcelable.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Last value read; the parcel position then sits just past this object for any caller
            // reading further.
            orderPurchaseType = parcel.readString()

            // Arguments are positional, so their order must match the constructor; the mutable
            // lists are passed where read-only List is declared.
            return MyOrderDetailsParcelable(
                id,
                originalOrderId,
                orderDate,
                itemCount,
                itemTotalCount,
                subTotal,
                tax,
                total,
                totalAdjustment,
                totalReturned,
                totalCancelled,
                shippingAmount,
                status,
                shippingAddress,
                paymentMethod,
                orderItems,
                returnedItems,
                exchangedItems,
                cancelledItems,
                adjustments,
                appliedGiftCards,
                cancellationWindowLimit,
                changeShippingAddressWindowLimit,
                shippingAddressChanged,
                homePickUpFee,
                etag,
                retailDeliveryFee,
                tracking,
                lastUpdated,
                merchandiseCredit,
                exchangeCredit,
                groupedStatuses,
                checkoutProvider,
                storeAddress,
                paymentTransactions,
                orderPurchaseType
            )
        }

        /**
         * Lets Parcel allocate typed arrays for this class; slots start null until filled.
         */
        override fun newArray(size: Int): Array<MyOrderDetailsParcelable?> {
            return arrayOfNulls(size)
        }
    }

    // Always reports 0, whatever the nested objects hold.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every property in declaration order, matching createFromParcel read for read; flags
    // are passed unchanged to every nested writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(originalOrderId)
        parcel.writeString(orderDate)
        parcel.writeInt(itemCount)
        parcel.writeInt(itemTotalCount)
        parcel.writeDouble(subTotal)
        parcel.writeDouble(tax)
        parcel.writeDouble(total)
        parcel.writeDouble(totalAdjustment)
        parcel.writeDouble(totalReturned)
        // The null check smart-casts the val, so writeDouble receives a non-null Double after the
        // 1 flag.
        if(totalCancelled == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(totalCancelled)
        }
        parcel.writeDouble(shippingAmount)
        parcel.writeString(status)
        // Non-null nested objects are written inline with no flag, matching the unflagged reads in
        // createFromParcel.
        shippingAddress.writeToParcel(parcel, flags)
        paymentMethod.writeToParcel(parcel, flags)
        // Writes 0 for null; otherwise 1, the size, then each element in list order, which is the
        // order they are read back.
        if(orderItems == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(orderItems.size)
            orderItems.forEach { it.writeToParcel(parcel, flags) }
        }
        if(returnedItems == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(returnedItems.size)
            returnedItems.forEach { it.writeToParcel(parcel, flags) }
        }
        if(exchangedItems == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(exchangedItems.size)
            exchangedItems.forEach { it.writeToParcel(parcel, flags) }
        }
        if(cancelledItems == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(cancelledItems.size)
            cancelledItems.forEach { it.writeToParcel(parcel, flags) }
        }
        if(adjustments == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(adjustments.size)
            adjustments.forEach { it.writeToParcel(parcel, flags) }
        }
        if(appliedGiftCards == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(appliedGiftCards.size)
            appliedGiftCards.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(cancellationWindowLimit)
        parcel.writeString(changeShippingAddressWindowLimit)
        // true is written as 1 and false as 0, after the presence flag.
        if(shippingAddressChanged == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (shippingAddressChanged) 1 else 0)
        }
        // Flag 1 precedes the nested fields only when the object exists.
        if(homePickUpFee == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            homePickUpFee.writeToParcel(parcel, flags)
        }
        parcel.writeString(etag)
        if(retailDeliveryFee == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(retailDeliveryFee)
        }
        if(tracking == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tracking.size)
            tracking.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(lastUpdated)
        if(merchandiseCredit == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            merchandiseCredit.writeToParcel(parcel, flags)
        }
        if(exchangeCredit == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            exchangeCredit.writeToParcel(parcel, flags)
        }
        if(groupedStatuses == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(groupedStatuses.size)
            groupedStatuses.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(checkoutProvider)
        if(storeAddress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            storeAddress.writeToParcel(parcel, flags)
        }
        if(paymentTransactions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(paymentTransactions.size)
            paymentTransactions.forEach { it.writeToParcel(parcel, flags) }
        }
        // Final write; keep it as the last read in createFromParcel when fields are added.
        parcel.writeString(orderPurchaseType)
    }

}
