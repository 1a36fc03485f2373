/*
 * Holds spacing settings for a list decoration and passes them through a Parcel as three ints. The
 * settings are a vertical height, a horizontal width, and whether space is also added at the end;
 * by default the sizes are 0 and the end gets space.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class SpaceDecoratorParcelable(
    val verticalSpaceHeight: Int = 0,
    val horizontalSpaceWidth: Int = 0,
    val addSpaceAtEnd: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(verticalSpaceHeight)
        parcel.writeInt(horizontalSpaceWidth)
        // The boolean is written as 1 or 0, and on read any non-zero int becomes true.
        parcel.writeInt(if (addSpaceAtEnd) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SpaceDecoratorParcelable> {
        override fun createFromParcel(parcel: Parcel): SpaceDecoratorParcelable {
            // The constructor arguments are positional, so these reads must keep the write order.
            return SpaceDecoratorParcelable(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SpaceDecoratorParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
