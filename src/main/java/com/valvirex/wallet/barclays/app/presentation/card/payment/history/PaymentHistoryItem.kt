/*
 * Holds one payment history row, made of four text fields and a color int, and implements
 * Parcelable by hand. writeToParcel writes the four strings and then the color, and
 * createFromParcel reads them back in that same order, so the two must change together. A null
 * string read back fails the non-null assertion. The color defaults to 0.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.history

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaymentHistoryItem(
    val concept: String,
    val location: String,
    val time: String,
    val price: String,
    val color: Int = 0,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PaymentHistoryItem> {
        override fun createFromParcel(parcel: Parcel): PaymentHistoryItem {
            return PaymentHistoryItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<PaymentHistoryItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(concept)
        parcel.writeString(location)
        parcel.writeString(time)
        parcel.writeString(price)
        parcel.writeInt(this.color)
    }
}
