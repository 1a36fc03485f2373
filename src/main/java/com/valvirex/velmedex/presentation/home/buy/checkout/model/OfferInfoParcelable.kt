/*
 * Carries a required offer description and URL through a Parcel as two strings in that order,
 * unlike OfferDetailsParcelable, whose fields may be null.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OfferInfoParcelable(
    val description: String,
    val url: String
): Parcelable {
    /**
     * Both reads use !!, so a parcel holding null at either position throws NullPointerException
     * instead of building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferInfoParcelable> {
        override fun createFromParcel(parcel: Parcel): OfferInfoParcelable {
            return OfferInfoParcelable(parcel)
        }

        override fun newArray(size: Int): Array<OfferInfoParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
