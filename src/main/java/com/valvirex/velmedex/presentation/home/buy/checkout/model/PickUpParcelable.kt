/*
 * Wraps an optional pickup person for parceling, with a 0/1 presence marker first so the creator
 * knows whether a person's fields follow.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PickUpParcelable(
    val person: PersonParcelable?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For null only the 0 is written. Otherwise the 1 is followed by the person's three
        // strings, which createFromParcel passes to the person creator.
        if(person == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            person.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickUpParcelable> {
        override fun createFromParcel(parcel: Parcel): PickUpParcelable {
            return PickUpParcelable(if(parcel.readInt() == 0) null else PersonParcelable.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PickUpParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
