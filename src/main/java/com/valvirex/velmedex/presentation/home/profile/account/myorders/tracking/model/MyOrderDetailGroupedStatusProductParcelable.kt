/*
 * Carries one product of a grouped order status: ids and names, a quantity, a nested SKU, an
 * optional factory link, an optional list of adjustments and a dropship flag. writeToParcel and
 * createFromParcel walk the same field order. The SKU and each adjustment are written inline
 * through their own writeToParcel and read back through their CREATOR.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model

import android.os.Parcel
import android.os.Parcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAdjustmentParcelable

data class MyOrderDetailGroupedStatusProductParcelable(
  val id: String,
  val name: String,
  val brand: String,
  val imageUrl: String,
  val quantity: Int,
  val sku: MyOrderDetailsSkuDataParcelable,
  val factoryWebViewUrl: String?,
  val adjustments: List<MyOrderAdjustmentParcelable>?,
  val isDropship: Boolean
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeString(brand)
    parcel.writeString(imageUrl)
    parcel.writeInt(quantity)
    sku.writeToParcel(parcel, flags)
    parcel.writeString(factoryWebViewUrl)
    // The list is written as a presence int, then a count, then each item. For example, null gives
    // [0], an empty list gives [1, 0] and two items give [1, 2, item, item], so null and empty
    // read back as different values.
    if (adjustments == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(adjustments.size)
      adjustments.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
    // Stored as 1 or 0; reading treats any nonzero int as true.
    parcel.writeInt(if (isDropship) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<MyOrderDetailGroupedStatusProductParcelable> {
    override fun createFromParcel(parcel: Parcel): MyOrderDetailGroupedStatusProductParcelable {
      val id = parcel.readString()!!
      val name = parcel.readString()!!
      val brand = parcel.readString()!!
      val imageUrl = parcel.readString()!!
      val quantity = parcel.readInt()
      val sku = MyOrderDetailsSkuDataParcelable.CREATOR.createFromParcel(parcel)
      val factoryWebViewUrl = parcel.readString()
      val adjustments = when (parcel.readInt()) {
        0 -> null
        else -> {
          val adjustmentsCount = parcel.readInt()
          List(adjustmentsCount) {
            MyOrderAdjustmentParcelable.CREATOR.createFromParcel(parcel)
          }
        }
      }
      val isDropship = parcel.readInt() != 0
      return MyOrderDetailGroupedStatusProductParcelable(
        id = id,
        name = name,
        brand = brand,
        imageUrl = imageUrl,
        quantity = quantity,
        sku = sku,
        factoryWebViewUrl = factoryWebViewUrl,
        adjustments = adjustments,
        isDropship = isDropship
      )
    }

    override fun newArray(size: Int): Array<MyOrderDetailGroupedStatusProductParcelable?> {
      return arrayOfNulls(size)
    }
  }
}
