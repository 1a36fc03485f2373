/*
 * Carries one price adjustment, with its promotion details and a list of flags, across an Android
 * Parcel. writeToParcel lays out the scalar fields, then a flag count, then each flag's own
 * fields; the Creator reads that same layout back in order, handing each flag to
 * FlagParcelable.CREATOR. Both sides must keep the exact field order, or every later read lands on
 * the wrong value.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class AdjustmentParcelable(
    val id: String,
    val amount: Double,
    val code: String?,
    val plcc: Boolean,
    val associate: Boolean,
    val orderLevel: Boolean,
    val lineAndBrand: Boolean,
    val automatic: Boolean,
    val displayName: String?,
    val promotionDescription: String?,
    val flags: List<FlagParcelable>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(amount)
        parcel.writeString(code)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (plcc) 1 else 0)
        parcel.writeInt(if (associate) 1 else 0)
        parcel.writeInt(if (orderLevel) 1 else 0)
        parcel.writeInt(if (lineAndBrand) 1 else 0)
        parcel.writeInt(if (automatic) 1 else 0)
        parcel.writeString(displayName)
        parcel.writeString(promotionDescription)
        // The flags parameter is the write-flags int and shadows the list property, so the list is
        // reached through this.flags while the int is passed on to each flag.
        parcel.writeInt(this.flags.size)
        for (flag in this.flags) {
            flag.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdjustmentParcelable> {
        override fun createFromParcel(parcel: Parcel): AdjustmentParcelable {
            // id is asserted non-null, so a parcel with null in that slot throws.
            val id = parcel.readString()!!
            val amount = parcel.readDouble()
            val code = parcel.readString()
            val plcc = parcel.readInt() != 0
            val associate = parcel.readInt() != 0
            val orderLevel = parcel.readInt() != 0
            val lineAndBrand = parcel.readInt() != 0
            val automatic = parcel.readInt() != 0
            val displayName = parcel.readString()
            val promotionDescription = parcel.readString()
            // Flags are written as a count followed by each flag's own fields
            val count = parcel.readInt()
            // A count of 0 skips the loop and yields an empty list; a count of 2 reads two flags
            // in sequence straight after the count.
            val flags = ArrayList<FlagParcelable>(count)
            var i = 0
            while (i != count) {
                flags.add(FlagParcelable.CREATOR.createFromParcel(parcel))
                i++
            }
            return AdjustmentParcelable(
                id,
                amount,
                code,
                plcc,
                associate,
                orderLevel,
                lineAndBrand,
                automatic,
                displayName,
                promotionDescription,
                flags
            )
        }

        override fun newArray(size: Int): Array<AdjustmentParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdjustmentParcelable> = Creator()
    }
}
