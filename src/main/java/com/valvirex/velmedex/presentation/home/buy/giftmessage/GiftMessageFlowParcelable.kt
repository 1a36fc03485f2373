package com.valvirex.velmedex.presentation.home.buy.giftmessage

import android.os.Parcel
import android.os.Parcelable
import com.valvirex.velmedex.domain.home.buy.model.GiftMessageFlow

enum class GiftMessageFlowParcelable : Parcelable {
    BAG,
    CHECKOUT;

    fun toDomain(): GiftMessageFlow = when (this) {
        BAG -> GiftMessageFlow.BAG
        CHECKOUT -> GiftMessageFlow.CHECKOUT
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Because only the name is written, renaming a constant makes valueOf throw on any parcel
        // written under the old name.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GiftMessageFlowParcelable> {
        override fun createFromParcel(parcel: Parcel): GiftMessageFlowParcelable =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<GiftMessageFlowParcelable?> =
            arrayOfNulls(size)
    }
}
