/*
 * Parcels one applied gift card as two strings and a double, written and read in the same order:
 * id, lastFour, amount.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model

import android.os.Parcel
import android.os.Parcelable

data class MyOrderDetailsAppliedGiftCardsParcelable(
  val id: String,
  val lastFour: String,
  val amount: Double
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(lastFour)
    parcel.writeDouble(amount)
  }

  companion object CREATOR : Parcelable.Creator<MyOrderDetailsAppliedGiftCardsParcelable> {
    override fun createFromParcel(parcel: Parcel): MyOrderDetailsAppliedGiftCardsParcelable {
      // Kotlin evaluates the arguments left to right, so the three reads follow the write order.
      // The !! throws if a string slot holds null.
      return MyOrderDetailsAppliedGiftCardsParcelable(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble()
      )
    }

    override fun newArray(size: Int): Array<MyOrderDetailsAppliedGiftCardsParcelable?> {
      return arrayOfNulls(size)
    }
  }
}
