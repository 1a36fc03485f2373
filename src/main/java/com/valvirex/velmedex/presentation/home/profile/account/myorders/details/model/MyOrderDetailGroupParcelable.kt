/*
 * Carries one group of an order's products that share a status, a shipment method and tracking
 * details, so that the group can be passed between Android components as a Parcelable.
 * writeToParcel writes seven strings in a fixed order, then the product count, then each product.
 * CREATOR.createFromParcel reads them back in that same order, so any change to one side must be
 * made on the other.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.MyOrderDetailGroupedStatusProductParcelable

@Keep
data class MyOrderDetailGroupParcelable(
    val status: String,
    val statusDescription: String,
    val pickupStoreName: String?,
    val shipmentMethod: String,
    val trackingNumber: String?,
    val trackingUrl: String?,
    val carrier: String?,
    val products: List<MyOrderDetailGroupedStatusProductParcelable>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyOrderDetailGroupParcelable> {
            override fun createFromParcel(parcel: Parcel): MyOrderDetailGroupParcelable {
                // The non-null asserts on status, statusDescription and shipmentMethod throw if
                // the parcel holds null at those positions; the nullable fields are taken as read.
                return MyOrderDetailGroupParcelable(
                    status = parcel.readString()!!,
                    statusDescription = parcel.readString()!!,
                    pickupStoreName = parcel.readString(),
                    shipmentMethod = parcel.readString()!!,
                    trackingNumber = parcel.readString(),
                    trackingUrl = parcel.readString(),
                    carrier = parcel.readString(),
                    products = parcel.readInt().let { size ->
                        ArrayList<MyOrderDetailGroupedStatusProductParcelable>(size).apply {
                            // The count written first sets how many product records are read, so a
                            // group with 3 products reads 3 records and an empty list reads none.
                            repeat(size) {
                                // Each product is read from wherever the previous read stopped, so
                                // its CREATOR must consume exactly what its writeToParcel wrote.
                                add(MyOrderDetailGroupedStatusProductParcelable.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<MyOrderDetailGroupParcelable?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(statusDescription)
        dest.writeString(pickupStoreName)
        dest.writeString(shipmentMethod)
        dest.writeString(trackingNumber)
        dest.writeString(trackingUrl)
        dest.writeString(carrier)
        // The size goes before the items so the reader knows when to stop.
        dest.writeInt(products.size)
        products.forEach { product -> product.writeToParcel(dest, flags) }
    }
}
