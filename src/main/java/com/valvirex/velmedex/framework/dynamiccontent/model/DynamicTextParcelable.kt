/*
 * Carries a description and its hyperlinks through Android parcels. writeToParcel writes the
 * description, then the list size, then each hyperlink in list order. The private Parcel
 * constructor reads them back in that same order, so any change to one side must be made on the
 * other too.
 */
package com.valvirex.velmedex.framework.dynamiccontent.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicTextParcelable(
    val description: String,
    val hyperlinks: List<HyperlinkParcelable>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        kotlin.run {
            // The count written by writeToParcel sets how many hyperlinks are read: a count of 2
            // reads exactly two entries before construction finishes.
            val size = parcel.readInt()
            ArrayList<HyperlinkParcelable>(size).apply {
                for (i in 0 until size) {
                    add(HyperlinkParcelable.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(hyperlinks.size)
        for (hyperlinkParcelable in hyperlinks) {
            hyperlinkParcelable.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicTextParcelable> {
        override fun createFromParcel(parcel: Parcel): DynamicTextParcelable {
            return DynamicTextParcelable(parcel)
        }

        override fun newArray(size: Int): Array<DynamicTextParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
