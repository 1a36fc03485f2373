/*
 * Models three display states for the installment copy: a minimum threshold the order falls short
 * of, a per-installment amount, or nothing shown. The sealed base class has no fields and no
 * CREATOR of its own. Each subclass writes its own payload and carries its own CREATOR, so a
 * reader needs the concrete subtype to pick the right one. The two data classes compare by value,
 * so a restored state equals the one that was written.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

sealed class MitaRoStateParcelable : Parcelable {

    /**
     * Case 1: Insufficient Threshold
     */
    data class MitaRoBelowThresholdParcelable(val minThreshold: Double) : MitaRoStateParcelable() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes only the threshold as a single double; the CREATOR below reads back exactly
            // one double.
            out.writeDouble(minThreshold)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MitaRoBelowThresholdParcelable> = object : Parcelable.Creator<MitaRoBelowThresholdParcelable> {
                override fun createFromParcel(parcel: Parcel): MitaRoBelowThresholdParcelable = MitaRoBelowThresholdParcelable(parcel.readDouble())
                override fun newArray(size: Int): Array<MitaRoBelowThresholdParcelable?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Case 2: Order is between thresholds
     */
    data class MitaRoBetweenThresholdParcelable(val installment: Double) : MitaRoStateParcelable() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeDouble(installment)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MitaRoBetweenThresholdParcelable> = object : Parcelable.Creator<MitaRoBetweenThresholdParcelable> {
                override fun createFromParcel(parcel: Parcel): MitaRoBetweenThresholdParcelable = MitaRoBetweenThresholdParcelable(parcel.readDouble())
                override fun newArray(size: Int): Array<MitaRoBetweenThresholdParcelable?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Do not show anything for Afterpay copy
     */
    object HideMitaRoParcelable : MitaRoStateParcelable() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a placeholder int so this singleton still leaves data in the parcel, even
            // though it has no fields.
            out.writeInt(1) // Marker for object
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HideMitaRoParcelable> = object : Parcelable.Creator<HideMitaRoParcelable> {
            override fun createFromParcel(parcel: Parcel): HideMitaRoParcelable {
                // Reads back the marker value and ignores it. This keeps the parcel position in
                // step with what writeToParcel wrote, so any data after it is read from the right
                // place.
                parcel.readInt()
                // Returns the existing singleton instead of building a new instance, so identity
                // checks and when-branches on this object still match after a round trip.
                return HideMitaRoParcelable
            }

            override fun newArray(size: Int): Array<HideMitaRoParcelable?> = arrayOfNulls(size)
        }
    }
}
