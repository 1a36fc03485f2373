/*
 * Moves one order line item across a Parcel by hand. writeToParcel writes the fields in a fixed
 * sequence, and CREATOR.createFromParcel reads them back in exactly that sequence. Product, sku
 * and each adjustment are written and read by their own classes' parcel code. Each nullable list
 * or Boolean is preceded by an int presence marker. Any change to one side must be matched on the
 * other, or every later value is read from the wrong slot.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model

import android.os.Parcel
import android.os.Parcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAdjustmentParcelable

data class MyOrderDetailItemParcelable(
  val id: String,
  val product: MyOrderDetailsProductParcelable,
  val quantity: Int,
  val sku: MyOrderDetailsSkuDataParcelable,
  val adjustments: List<MyOrderAdjustmentParcelable>?,
  val totalPrice: Double,
  val totalDiscountedPrice: Double,
  val autoAdded: Boolean?,
  val returnByMail: Boolean,
  val factoryWebViewUrl: String?
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    product.writeToParcel(parcel, flags)
    parcel.writeInt(quantity)
    sku.writeToParcel(parcel, flags)
    // A null list writes a single 0. A present list writes 1, then its size, then each element, so
    // an empty list is written as 1, 0 and stays distinct from null.
    if (adjustments == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(adjustments.size)
      adjustments.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
    parcel.writeDouble(totalPrice)
    parcel.writeDouble(totalDiscountedPrice)
    // A nullable Boolean takes two ints, a marker and then the value: false is written as 1, 0,
    // and null as just 0.
    if (autoAdded == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (autoAdded) 1 else 0)
    }
    parcel.writeInt(if (returnByMail) 1 else 0)
    parcel.writeString(factoryWebViewUrl)
  }

  companion object CREATOR : Parcelable.Creator<MyOrderDetailItemParcelable> {
    override fun createFromParcel(parcel: Parcel): MyOrderDetailItemParcelable {
      // The reads below must match writeToParcel field for field, including the marker ints.
      val id = parcel.readString()!!
      val product = MyOrderDetailsProductParcelable.CREATOR.createFromParcel(parcel)
      val quantity = parcel.readInt()
      val sku = MyOrderDetailsSkuDataParcelable.CREATOR.createFromParcel(parcel)
      // Any nonzero marker means a list follows. The size read next tells how many adjustments are
      // read in order.
      val adjustments = when (parcel.readInt()) {
        0 -> null
        else -> {
          val adjustmentsCount = parcel.readInt()
          List(adjustmentsCount) {
            MyOrderAdjustmentParcelable.CREATOR.createFromParcel(parcel)
          }
        }
      }
      val totalPrice = parcel.readDouble()
      val totalDiscountedPrice = parcel.readDouble()
      val autoAdded = when (parcel.readInt()) {
        0 -> null
        else -> parcel.readInt() != 0
      }
      // Any nonzero int is read as true.
      val returnByMail = parcel.readInt() != 0
      val factoryUrl = parcel.readString()
      return MyOrderDetailItemParcelable(
        id = id,
        product = product,
        quantity = quantity,
        sku = sku,
        adjustments = adjustments,
        totalPrice = totalPrice,
        totalDiscountedPrice = totalDiscountedPrice,
        autoAdded = autoAdded,
        returnByMail = returnByMail,
        factoryWebViewUrl = factoryUrl
      )
    }

    override fun newArray(size: Int): Array<MyOrderDetailItemParcelable?> {
      return arrayOfNulls(size)
    }
  }
}
