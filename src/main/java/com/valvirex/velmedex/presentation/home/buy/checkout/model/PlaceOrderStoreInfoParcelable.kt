/*
 * Carries a store's number, brand, name, phone and address through an Android Parcel. It writes
 * the four strings and then the nested address inline, and CREATOR rebuilds the object by reading
 * them back in that same order.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the data that is storeInfo for a order.
 */
data class PlaceOrderStoreInfoParcelable(
    val storeNumber: String,
    val storeBrand: String,
    val storeName: String,
    val phone: String,
    val storeAddress: PlaceOrderAddressParcelable
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeNumber)
        parcel.writeString(storeBrand)
        parcel.writeString(storeName)
        parcel.writeString(phone)
        // The address is flattened into this same parcel rather than written as its own
        // parcelable, so reading must call the address CREATOR directly at this position.
        storeAddress.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PlaceOrderStoreInfoParcelable> {
        /**
         * Each string is read back with a non-null assertion, so a null in any of these slots
         * throws instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): PlaceOrderStoreInfoParcelable {
            return PlaceOrderStoreInfoParcelable(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PlaceOrderAddressParcelable.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderStoreInfoParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceOrderStoreInfoParcelable> = Creator()
    }

}
