/*
 * Packs a checkout billing name and zip into a Parcel and rebuilds it through CREATOR, which reads
 * the three strings back in the order writeToParcel wrote them.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PlaceOrderBillingInfoParcelable(
    val firstName: String,
    val lastName: String,
    val zip: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(zip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceOrderBillingInfoParcelable> {
        override fun createFromParcel(parcel: Parcel): PlaceOrderBillingInfoParcelable {
            // Each read uses !!, so a Parcel holding null in any position throws
            // NullPointerException instead of building the object.
            return PlaceOrderBillingInfoParcelable(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderBillingInfoParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
