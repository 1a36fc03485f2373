/*
 * Moves a checkout snapshot through an Android Parcel by hand-written serialization rather than
 * generated code. writeToParcel emits the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must be changed
 * together. Nullable lists and objects get a 1/0 presence marker first, lists also get a size, and
 * each nested element writes and reads itself through its own writeToParcel and CREATOR.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.valvirex.velmedex.presentation.home.shared.model.AppliedGiftCardsParcelable

/**
 * Keeps the class and its members from being stripped or renamed by code shrinking, so the CREATOR
 * companion stays reachable after minification.
 */
@Keep
data class CheckoutParcelable(
    val adjustments: List<AdjustmentParcelable>,
    val containsMadeToOrder: Boolean,
    val appliedGiftCards: List<AppliedGiftCardsParcelable>?,
    val appliedVendorPayments: List<AppliedVendorPaymentsParcelable>?,
    val cartItems: List<CartItemParcelable>?,
    val customer: CustomerViewEntity?,
    val giftCardCoversOrderPayment: Boolean,
    val giftOptions: GiftOptionsParcelable?,
    val itemsCount: Int,
    val offerDetails: OfferDetailsParcelable?,
    val paymentMethods: List<PaymentMethodParcelable>?,
    val pickUp: PickUpParcelable?,
    val pickUpOrderType: String?,
    val shippingAddresses: List<CheckoutAddressParcelable>?,
    val shippingMethods: List<ShippingMethodParcelable>?,
    val points: PointsParcelable?,
    val checkoutGroups: List<CheckoutGroupParcelable>,
    val orderSummary: OrderSummaryParcelable,
    val itemTotalCount: Int = 0,
    val error: String? = null,
) : Parcelable {

    /**
     * Parcelable requires a static field named CREATOR, and a companion object with that name
     * supplies it. The framework finds it by name rather than through a direct reference, which is
     * why the unused warning is suppressed.
     */
    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<CheckoutParcelable> {
        /**
         * Each read must match the type and position of the corresponding write in writeToParcel.
         * One skipped or extra readInt would shift every later read onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): CheckoutParcelable =
            CheckoutParcelable(
                mutableListOf<AdjustmentParcelable>().apply {
                    // adjustments is non-null, so only a count precedes its elements. For example,
                    // a stream of 2 followed by two adjustment records yields two items, and 0
                    // yields an empty list.
                    repeat(times = parcel.readInt()) {
                        add(AdjustmentParcelable.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                when (parcel.readInt()) {
                    // The leading Int separates null from empty. A null list was written as just
                    // 0, while an empty list was written as 1 then 0, so both round-trip
                    // unchanged.
                    0 -> null
                    else -> mutableListOf<AppliedGiftCardsParcelable>().apply {
                        repeat(times = parcel.readInt()) {
                            add(AppliedGiftCardsParcelable.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> mutableListOf<AppliedVendorPaymentsParcelable>().apply {
                        repeat(times = parcel.readInt()) {
                            add(AppliedVendorPaymentsParcelable.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> mutableListOf<CartItemParcelable>().apply {
                        repeat(times = parcel.readInt()) {
                            add(CartItemParcelable.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                when (parcel.readInt()) {
                    // Single nullable objects use the same marker with no size. A nonzero marker
                    // hands the parcel to the nested CREATOR, which consumes exactly the fields
                    // that object wrote.
                    0 -> null
                    else -> CustomerViewEntity.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                when (parcel.readInt()) {
                    0 -> null
                    else -> GiftOptionsParcelable.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> OfferDetailsParcelable.CREATOR.createFromParcel(parcel)
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> mutableListOf<PaymentMethodParcelable>().apply {
                        repeat(times = parcel.readInt()) {
                            add(
                                PaymentMethodParcelable.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> PickUpParcelable.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> mutableListOf<CheckoutAddressParcelable>().apply {
                        repeat(times = parcel.readInt()) {
                            add(CheckoutAddressParcelable.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> mutableListOf<ShippingMethodParcelable>().apply {
                        repeat(times = parcel.readInt()) {
                            add(ShippingMethodParcelable.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> PointsParcelable.CREATOR.createFromParcel(parcel)
                },
                mutableListOf<CheckoutGroupParcelable>().apply {
                    // checkoutGroups is non-null and carries no presence marker, only its count.
                    repeat(times = parcel.readInt()) {
                        add(CheckoutGroupParcelable.CREATOR.createFromParcel(parcel))
                    }
                },
                OrderSummaryParcelable.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()
            )

        /**
         * The Creator contract needs this for unparcelling arrays; it returns null-filled slots
         * for the framework to fill in.
         */
        override fun newArray(size: Int): Array<CheckoutParcelable?> = arrayOfNulls(size = size)
    }

    /**
     * Zero declares that no special objects, such as file descriptors, are among the written
     * contents.
     */
    override fun describeContents(): Int = 0

    /**
     * The order of writes here defines the wire layout that createFromParcel depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(adjustments.size)
            adjustments.forEach { it.writeToParcel(parcel, flags) }
            // Booleans travel as Ints. The reader treats any nonzero value as true, so only 1 and
            // 0 are ever written.
            writeInt(if (containsMadeToOrder) 1 else 0)
            when (appliedGiftCards) {
                // For null, only the marker is written and no size or elements follow, which
                // matches the reader's 0 branch.
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // The size goes before the elements so the reader knows how many to read. For
                    // example, three cards produce 1, 3, and then three card records.
                    writeInt(appliedGiftCards.size)
                    appliedGiftCards.forEach { it.writeToParcel(parcel, flags) }
                }
            }
            when (appliedVendorPayments) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(appliedVendorPayments.size)
                    appliedVendorPayments.forEach { it.writeToParcel(parcel, flags) }
                }
            }
            when (cartItems) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(cartItems.size)
                    cartItems.forEach { it.writeToParcel(parcel, flags) }
                }
            }
            // customer is a val, so it smart-casts to non-null in the else branch without a !!
            // assertion.
            when (customer) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    customer.writeToParcel(parcel, flags)
                }
            }
            writeInt(if (giftCardCoversOrderPayment) 1 else 0)
            when (giftOptions) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    giftOptions.writeToParcel(parcel, flags)
                }
            }
            // itemsCount is a plain Int with no marker and is read back directly by readInt.
            writeInt(itemsCount)
            when (offerDetails) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    offerDetails.writeToParcel(parcel, flags)
                }
            }
            when (paymentMethods) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(paymentMethods.size)
                    paymentMethods.forEach { it.writeToParcel(parcel, flags) }
                }
            }
            when (pickUp) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    pickUp.writeToParcel(parcel, flags)
                }
            }
            // writeString encodes null by itself, so nullable strings take no separate marker. The
            // reader uses the matching readString.
            writeString(pickUpOrderType)
            when (shippingAddresses) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(shippingAddresses.size)
                    shippingAddresses.forEach { it.writeToParcel(parcel, flags) }
                }
            }
            when (shippingMethods) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(shippingMethods.size)
                    shippingMethods.forEach { it.writeToParcel(parcel, flags) }
                }
            }
            when (points) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    points.writeToParcel(parcel, flags)
                }
            }
            // Like adjustments, this list is non-null and is written with only a count.
            writeInt(checkoutGroups.size)
            checkoutGroups.forEach { it.writeToParcel(parcel, flags) }
            // orderSummary is non-null, so it is written with no marker, and the reader calls its
            // CREATOR unconditionally.
            orderSummary.writeToParcel(parcel, flags)
            // These two fields have constructor defaults but are always written and read, so the
            // defaults never apply when unparcelling.
            writeInt(itemTotalCount)
            writeString(error)
        }
    }
}
