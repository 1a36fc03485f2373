/*
 * Holds the tier name, tier color resources, progress values, and spend and points goals for the
 * confirmation screen, with a default for each. It writes these values to a Parcel and reads them
 * back by hand.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.confirmation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.valvirex.wallet.barclays.R

@Keep
data class ConfirmationItem(
    val nextTier: String = "ICON",
    val colorCore: Int = R.color.tier_core,
    val colorEnthusiast: Int = R.color.tier_enthusiast,
    val colorIcon: Int = R.color.tier_icon,
    val progressEnthusiast: Int = 100,
    val progressIcon: Int = 50,
    val goalSpendToHigherTier: Int = 1000,
    val goalPointsToHigherTier: Int = 5000,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel exactly: the string comes
     * first, then the seven ints in declaration order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nextTier)
        dest.writeInt(colorCore)
        dest.writeInt(colorEnthusiast)
        dest.writeInt(colorIcon)
        dest.writeInt(progressEnthusiast)
        dest.writeInt(progressIcon)
        dest.writeInt(goalSpendToHigherTier)
        dest.writeInt(goalPointsToHigherTier)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationItem> = object : Parcelable.Creator<ConfirmationItem> {
            // readString() may return null, and the !! turns that into an exception. The non-null
            // nextTier written above keeps this read safe for parcels made by writeToParcel.
            override fun createFromParcel(source: Parcel): ConfirmationItem = ConfirmationItem(
                nextTier = source.readString()!!,
                colorCore = source.readInt(),
                colorEnthusiast = source.readInt(),
                colorIcon = source.readInt(),
                progressEnthusiast = source.readInt(),
                progressIcon = source.readInt(),
                goalSpendToHigherTier = source.readInt(),
                goalPointsToHigherTier = source.readInt()
            )

            override fun newArray(size: Int): Array<ConfirmationItem?> = arrayOfNulls(size)
        }
    }
}
