/*
 * Flattens a placed checkout order into an Android Parcel and rebuilds it from one. writeToParcel
 * emits fields in a fixed order, with each nested model writing its own fields and each list led
 * by its size. The Parcel constructor then reads them back in that same order.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class CheckoutPlaceOrderParcelable(
    val id: String,
    val productsAnalytics: List<PlaceOrderProductsAnalyticsParcelable>,
    val orderDiscounts: PlaceOrderDiscountsParcelable,
    val orderFulfillmentDetails: List<PlaceOrderFulfillmentDetailsParcelable?>,
    val billingInfo: PlaceOrderBillingInfoParcelable,
    val orderSummary: PlaceOrderSummaryParcelable
) : Parcelable {
    /**
     * A Parcel carries no field names, so every read here must follow the write order in
     * writeToParcel; swapping two reads would misread the bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { PlaceOrderProductsAnalyticsParcelable.CREATOR.createFromParcel(parcel) },
        PlaceOrderDiscountsParcelable.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) {
            parcel.readParcelable<PlaceOrderFulfillmentDetailsParcelable>(
                CheckoutPlaceOrderParcelable::class.java.classLoader
            )
        },
        PlaceOrderBillingInfoParcelable.CREATOR.createFromParcel(parcel),
        PlaceOrderSummaryParcelable.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(productsAnalytics.size)
        for (item in productsAnalytics) {
            item.writeToParcel(parcel, flags)
        }
        orderDiscounts.writeToParcel(parcel, flags)
        // Fulfillment details are written with their class name so each subtype can be restored
        parcel.writeInt(orderFulfillmentDetails.size)
        for (item in orderFulfillmentDetails) {
            parcel.writeParcelable(item, flags)
        }
        billingInfo.writeToParcel(parcel, flags)
        orderSummary.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutPlaceOrderParcelable> {
        override fun createFromParcel(parcel: Parcel): CheckoutPlaceOrderParcelable {
            return CheckoutPlaceOrderParcelable(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutPlaceOrderParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
