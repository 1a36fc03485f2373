/*
 * Moves an order address through a Parcel by writing its fields in a fixed order. writeToParcel
 * writes ten strings in constructor order, followed by three nullable booleans. The CREATOR reads
 * the same sequence back by position to rebuild the object. Nothing in the parcel marks which
 * field is which, so any reordering or added field must be mirrored on both sides, or every later
 * value shifts.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MyOrderAddressParcelable(
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String?,
    val country: String,
    val zip: String,
    val phone: String?,
    val id: String?,
    val save: Boolean?,
    val isPrimary: Boolean?,
    val billingAddress: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(firstName)
        writeString(lastName)
        writeString(address1)
        writeString(address2)
        writeString(city)
        writeString(state)
        writeString(country)
        writeString(zip)
        writeString(phone)
        writeString(id)
        // Nullable booleans: a presence flag, then the value if present
        if(save == null) {
            // A null value writes only this single 0, so each boolean takes either one or two
            // ints; for example, save = false writes 1 and then 0.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if(save) 1 else 0)
        }
        if(isPrimary == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if(isPrimary) 1 else 0)
        }
        if(billingAddress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if(billingAddress) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MyOrderAddressParcelable> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The !! reads line up with the non-null constructor parameters, so a parcel holding
            // null in one of those positions throws. Each boolean argument reads its flag first,
            // and the second readInt runs only when that flag is nonzero. Kotlin evaluates
            // arguments left to right, which keeps each flag paired with its value.
            MyOrderAddressParcelable(
                readString()!!,
                readString()!!,
                readString()!!,
                readString(),
                readString()!!,
                readString(),
                readString()!!,
                readString()!!,
                readString(),
                readString(),
                if(readInt() == 0) null else readInt() != 0,
                if(readInt() == 0) null else readInt() != 0,
                if(readInt() == 0) null else readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MyOrderAddressParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
