/*
 * Carries the tracking details of one shipment between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must walk the same field order: a presence flag for
 * the item list, then its size and each item, then the four strings. A field added or moved on one
 * side has to be matched on the other, or every later read is shifted.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class OrderTrackingDetailsParcelable(
    val shippedItems: List<MyOrderDetailItemParcelable>?, val shippedDate: String, val trackingNumber: String,
    val trackingUrl: String?, val service: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means no list, so null and an empty list stay distinct: an empty list writes 1
        // and then a size of 0.
        if (shippedItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shippedItems.size)
            for (item in shippedItems) {
                // Items are written inline, not as nested parcelables, so reading depends on
                // MyOrderDetailItemParcelable.CREATOR consuming exactly what each item wrote.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(shippedDate)
        parcel.writeString(trackingNumber)
        parcel.writeString(trackingUrl)
        parcel.writeString(service)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTrackingDetailsParcelable> = object :
            Parcelable.Creator<OrderTrackingDetailsParcelable> {
            override fun createFromParcel(parcel: Parcel): OrderTrackingDetailsParcelable {
                val myOrdersItems = if (parcel.readInt() != 0) {
                    // if it's true, create a list and fill it.
                    val myOrdersItems: ArrayList<MyOrderDetailItemParcelable> = ArrayList()
                    repeat(parcel.readInt()) {
                        val myOrdersItem =
                            MyOrderDetailItemParcelable.CREATOR.createFromParcel(parcel)
                        myOrdersItems.add(myOrdersItem)
                    }
                    myOrdersItems
                } else {
                    // if it's false, no list: just return null.
                    null
                }
                // The non-null asserts throw if shippedDate, trackingNumber or service are read
                // back as null; only trackingUrl may be null.
                return OrderTrackingDetailsParcelable(
                    myOrdersItems, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString(), parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OrderTrackingDetailsParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
