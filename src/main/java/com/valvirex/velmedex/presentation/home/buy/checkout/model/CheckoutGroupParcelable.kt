/*
 * Writes a checkout group (type, id, title and optional shipping methods, pickup person, store
 * pickup and delivery info) to an Android Parcel by hand, and rebuilds it through the nested
 * Creator exposed as CREATOR. Parcel reads are positional, so writeToParcel and createFromParcel
 * must handle the fields in the same order. Each nullable child is preceded by an int flag, 0 for
 * absent and 1 for present, and the list also by its size. Nested objects go through their own
 * writeToParcel and CREATOR.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CheckoutGroupParcelable(
    val groupType: String,
    val groupId: String,
    val title: String?,
    val shippingMethods: List<ShippingMethodParcelable>?,
    val pickupPerson: PersonParcelable?,
    val storePickupInfo: StorePickupInfoParcelable?,
    val deliveryInfo: DeliveryInfoParcelable?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * This order is the wire format: groupType, groupId, title, shippingMethods, pickupPerson,
     * storePickupInfo, deliveryInfo; any reorder or new field needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupType)
        parcel.writeString(groupId)
        parcel.writeString(title)
        // Example: a null list writes 0; two methods write 1, 2, then each method's fields; an
        // empty list writes 1, 0 and reads back as an empty list, not null.
        if (shippingMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shippingMethods.size)
            shippingMethods.forEach { it.writeToParcel(parcel, flags) }
        }
        if (pickupPerson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pickupPerson.writeToParcel(parcel, flags)
        }
        if (storePickupInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            storePickupInfo.writeToParcel(parcel, flags)
        }
        if (deliveryInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryInfo.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<CheckoutGroupParcelable> {
        /**
         * groupType and groupId are read with !!, so a parcel holding null for either throws here.
         */
        override fun createFromParcel(parcel: Parcel): CheckoutGroupParcelable = CheckoutGroupParcelable(
            groupType = parcel.readString()!!,
            groupId = parcel.readString()!!,
            title = parcel.readString(),
            shippingMethods = if (parcel.readInt() != 0) {
                // The size is read only after a nonzero flag, matching the writer, which writes
                // the size only when the list is present.
                val size = parcel.readInt()
                List(size) { ShippingMethodParcelable.CREATOR.createFromParcel(parcel) }
            } else {
                null
            },
            pickupPerson = if (parcel.readInt() != 0) PersonParcelable.CREATOR.createFromParcel(parcel) else null,
            storePickupInfo = if (parcel.readInt() != 0) StorePickupInfoParcelable.CREATOR.createFromParcel(parcel) else null,
            deliveryInfo = if (parcel.readInt() != 0) DeliveryInfoParcelable.CREATOR.createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int): Array<CheckoutGroupParcelable?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutGroupParcelable> = Creator()
    }
}
