/*
 * Carries an offer's description, link label and URL through a Parcel as three nullable strings,
 * written and read in that order.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OfferDetailsParcelable(
    val description: String?,
    val linkLabel: String?,
    val url: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(linkLabel)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferDetailsParcelable> {
        override fun createFromParcel(parcel: Parcel): OfferDetailsParcelable {
            return OfferDetailsParcelable(parcel)
        }

        override fun newArray(size: Int): Array<OfferDetailsParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
