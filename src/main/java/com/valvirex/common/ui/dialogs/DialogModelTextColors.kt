/*
 * Holds optional title and body text colors and parcels them with a presence flag before each
 * value. DialogModel uses the same scheme and embeds this object inline in its own parcel.
 */
package com.valvirex.common.ui.dialogs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DialogModelTextColors(
    val titleTextColor: Int? = null,
    val bodyTextColor: Int? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (titleTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleTextColor)
        }
        if (bodyTextColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bodyTextColor)
        }
    }

    class DialogModelTextColorsCreator : Parcelable.Creator<DialogModelTextColors> {
        override fun createFromParcel(parcel: Parcel): DialogModelTextColors {
            val titleTextColor: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // The test is written the other way round from the one above, but the meaning is the
            // same: a non-zero flag means a value follows.
            val bodyTextColor: Int? = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            return DialogModelTextColors(titleTextColor, bodyTextColor)
        }

        /**
         * Creator contract: returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<DialogModelTextColors?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogModelTextColors> = DialogModelTextColorsCreator()
    }
}
