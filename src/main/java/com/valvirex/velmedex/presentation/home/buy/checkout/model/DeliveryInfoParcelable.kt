/*
 * Parcels a location type, a nested address and a shipping speed id as one flat sequence: the
 * first string, then the address's own fields inline, then the second string. createFromParcel
 * reads them back in that order.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Parcelable form of a checkout group's delivery info: location type, address and shipping speed.
 */
@Keep
data class DeliveryInfoParcelable(
    val deliveryLocationType: String,
    val deliveryAddressParcelable: DeliveryAddressParcelable,
    val shippingSpeedId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryLocationType)
        // Writing the address directly, rather than through writeParcelable, adds no class name,
        // so the reader must call DeliveryAddressParcelable.CREATOR itself at the matching
        // position.
        deliveryAddressParcelable.writeToParcel(parcel, flags)
        parcel.writeString(shippingSpeedId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfoParcelable> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfoParcelable {
            return DeliveryInfoParcelable(
                parcel.readString().orEmpty(),
                DeliveryAddressParcelable.CREATOR.createFromParcel(parcel),
                parcel.readString().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<DeliveryInfoParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
