/*
 * Parcels a map from String keys to PickupType.SimpleStoreInfo values as an entry count followed
 * by key and serialized value pairs, rebuilding a mutable map on read.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType

@Keep
data class SimpleStoreInfoParcelable(
    val storesInfo: Map<String, PickupType.SimpleStoreInfo>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(storesInfo.size)
        storesInfo.forEach { it ->
            parcel.writeString(it.key)
            // Values go through Java serialization, so SimpleStoreInfo has to be Serializable for
            // writeSerializable to accept it.
            parcel.writeSerializable(it.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleStoreInfoParcelable> {
        override fun createFromParcel(parcel: Parcel): SimpleStoreInfoParcelable {
            val count = parcel.readInt()
            val map = mutableMapOf<String, PickupType.SimpleStoreInfo>()
            (0 until count).forEach { _ ->
                map[parcel.readString().orEmpty()] = parcel.readSerializable() as PickupType.SimpleStoreInfo
            }
            return SimpleStoreInfoParcelable(map)
        }

        override fun newArray(size: Int): Array<SimpleStoreInfoParcelable?> {
            return arrayOfNulls(size)
        }
    }

}
