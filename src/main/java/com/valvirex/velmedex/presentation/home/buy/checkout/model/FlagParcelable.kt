/*
 * Writes type, name, code and message as four strings and reads them back in that order; a null
 * read becomes an empty string, so each field stays non-null.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Parcelable form of an adjustment or cart flag (type, name, code and message).
 */
@Keep
data class FlagParcelable(
    val type: String,
    val name: String,
    val code: String,
    val message: String
) : Parcelable {

    /**
     * Write and read order must match one for one; swapping two writes would silently swap those
     * fields on the receiving side rather than fail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlagParcelable> {
        override fun createFromParcel(parcel: Parcel): FlagParcelable {
            return FlagParcelable(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<FlagParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
