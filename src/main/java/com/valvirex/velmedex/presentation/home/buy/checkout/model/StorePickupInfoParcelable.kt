/*
 * Carries store pickup details, all of them nullable, through a Parcel. writeToParcel writes six
 * strings and then a nested StoreAddressInfoParcelable. createFromParcel reads them back in that
 * same order, and the nested object defaults to null when it is not given.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class. That keeps the Parcelable and
 * its CREATOR available when a Parcel looks them up by reflection.
 */
@Keep
data class StorePickupInfoParcelable(
    val storeNumber: String?,
    val storeName: String?,
    val storeAddress: String?,
    val openHours: String?,
    val closeHours: String?,
    val phone: String?,
    val storeAddressInfo: StoreAddressInfoParcelable? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeNumber)
        parcel.writeString(storeName)
        parcel.writeString(storeAddress)
        parcel.writeString(openHours)
        parcel.writeString(closeHours)
        parcel.writeString(phone)
        // writeParcelable also accepts a null storeAddressInfo, and readParcelable later returns
        // it as null.
        parcel.writeParcelable(storeAddressInfo, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StorePickupInfoParcelable> {
        /**
         * The nested object is read with its own class's loader so the Parcel can find its
         * CREATOR. The six string reads before it must stay in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): StorePickupInfoParcelable =
            StorePickupInfoParcelable(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(StoreAddressInfoParcelable::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<StorePickupInfoParcelable?> = arrayOfNulls(size)
    }
}
