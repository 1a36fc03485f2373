/*
 * Parcels an amount with its point figures, and allows the balance to be absent. Writing and
 * reading follow the same field order, and the balance uses a typed value so that null can be told
 * apart from zero.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PointsParcelable(
    val amount: Double,
    val points: Int,
    val potential: Int = 0,
    val balance: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeInt(points)
        // The default of 0 only applies in the constructor; whatever value is held is always
        // written, and always read back.
        dest.writeInt(potential)
        // writeValue records a type tag with the value, which lets a null balance be written;
        // writeInt could not carry null.
        dest.writeValue(balance)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointsParcelable> = object :
            Parcelable.Creator<PointsParcelable> {
            override fun createFromParcel(parcel: Parcel): PointsParcelable {
                return PointsParcelable(
                    amount = parcel.readDouble(),
                    points = parcel.readInt(),
                    potential = parcel.readInt(),
                    balance = parcel.readValue(Int::class.java.classLoader) as? Int
                )
            }

            override fun newArray(size: Int): Array<PointsParcelable?> {
                return arrayOfNulls(size = size)
            }
        }
    }
}
