/*
 * Carries an info type string and a list of message strings through a Parcel, written and read in
 * the order type then list.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class InfoMessageParcelable(
    val infoType: String,
    val messages: List<String>
): Parcelable {
    /**
     * Both reads use !!, so a null string or a null list in the parcel throws
     * NullPointerException, while an empty list round-trips as empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(infoType)
        parcel.writeStringList(messages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoMessageParcelable> {
        override fun createFromParcel(parcel: Parcel): InfoMessageParcelable {
            return InfoMessageParcelable(parcel)
        }

        override fun newArray(size: Int): Array<InfoMessageParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
