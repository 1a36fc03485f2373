/*
 * Carries the tag, label and URL of one hyperlink through Android parcels. The three strings are
 * written and read back in the same fixed order.
 */
package com.valvirex.velmedex.framework.dynamiccontent.model

import android.os.Parcel
import android.os.Parcelable

data class HyperlinkParcelable(
    val tag: String,
    val label: String,
    val url: String
) : Parcelable {
    /**
     * Each !! throws NullPointerException if the parcel yields a null string, so every field must
     * have been written as a non-null value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(label)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HyperlinkParcelable> {
        override fun createFromParcel(parcel: Parcel): HyperlinkParcelable {
            return HyperlinkParcelable(parcel)
        }

        override fun newArray(size: Int): Array<HyperlinkParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
