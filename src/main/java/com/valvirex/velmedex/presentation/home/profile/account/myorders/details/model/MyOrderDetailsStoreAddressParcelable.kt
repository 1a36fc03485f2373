/*
 * Carries a store's name and address as five strings. createFromParcel reads them back in the
 * order writeToParcel writes them. Each read uses !!, so a slot holding null throws
 * NullPointerException, and any change to the order on one side must be made on the other.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MyOrderDetailsStoreAddressParcelable(
    val name: String,
    val address1: String,
    val city: String,
    val state: String,
    val zip: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(address1)
        writeString(city)
        writeString(state)
        writeString(zip)
    }

    companion object CREATOR : Parcelable.Creator<MyOrderDetailsStoreAddressParcelable> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            MyOrderDetailsStoreAddressParcelable(
                readString()!!, readString()!!, readString()!!, readString()!!, readString()!!
            )
        }

        override fun newArray(size: Int): Array<MyOrderDetailsStoreAddressParcelable?> = arrayOfNulls(size)
    }
}
