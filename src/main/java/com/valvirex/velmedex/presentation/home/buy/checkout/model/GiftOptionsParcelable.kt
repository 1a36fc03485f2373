/*
 * Carries gift-wrap and message options for checkout across an Android Parcel. The secondary
 * constructor reads five values in the exact order that writeToParcel writes them, so any change
 * to the field order in one must be made in the other as well.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class GiftOptionsParcelable(
    val closingText: String? = null,
    val giftWraps: List<String>? = null,
    val greetingText: String? = null,
    val messageText: String?,
    val selectedGiftWrap: String? = null
): Parcelable {
    /**
     * Every value may come back null, since readString and createStringArrayList return null when
     * null was written; messageText has no default but is still nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(closingText)
        parcel.writeStringList(giftWraps)
        parcel.writeString(greetingText)
        parcel.writeString(messageText)
        parcel.writeString(selectedGiftWrap)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftOptionsParcelable> {
        override fun createFromParcel(parcel: Parcel): GiftOptionsParcelable {
            return GiftOptionsParcelable(parcel)
        }

        override fun newArray(size: Int): Array<GiftOptionsParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
