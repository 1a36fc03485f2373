/*
 * Parcels a product flag made of a type string, two string lists and an optional nested info
 * message. A 1 or 0 presence marker is written before the nested message, so the creator knows
 * whether to call InfoMessageParcelable's creator or to use null. The write order and the read
 * order must stay identical.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFlagParcelable(
    val flagType: String,
    val messages: List<String>? = null,
    val displayMessages: List<String>,
    val infoMessage: InfoMessageParcelable?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(flagType)
        // writeStringList handles a null list, and createStringArrayList gives null back, so
        // messages may still be null after the round trip.
        dest.writeStringList(messages)
        dest.writeStringList(displayMessages)
        // The marker is 1 when infoMessage exists and 0 otherwise. It comes before the nested
        // fields so the reader can branch before it consumes them.
        dest.writeInt(infoMessage?.let { 1 } ?: 0)
        infoMessage?.let {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFlagParcelable> =
            object : Parcelable.Creator<ProductFlagParcelable> {
                override fun createFromParcel(parcel: Parcel): ProductFlagParcelable {
                    return ProductFlagParcelable(
                        flagType = parcel.readString()!!,
                        messages = parcel.createStringArrayList(),
                        displayMessages = parcel.createStringArrayList()!!,
                        infoMessage = if (parcel.readInt() == 0) {
                            null
                        } else {
                            InfoMessageParcelable.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<ProductFlagParcelable?> {
                    return arrayOfNulls(size = size)
                }
            }
    }
}
