/*
 * Carries checkout savings figures across Android components by writing them to a Parcel and
 * rebuilding them in the same field order. Each nullable total is written as a 0 or 1 presence
 * flag, followed by the double only when it is present. The per-SKU list is written as a count
 * followed by each element's own parcel form, so createFromParcel must read in exactly the order
 * writeToParcel writes.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class SavingsParcelable(
    val totalSavingsOfSku: Double?,
    val totalSavingsOfSingleSku: Double?,
    val markdownSavings: Double?,
    val rewardSavings: Double?,
    val skuSavings: List<SkuSavingParcelable>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null total writes only the flag 0. For example, markdownSavings = 2.5 writes 1 then
        // 2.5, and the reader sees the 1 and reads the double.
        totalSavingsOfSku?.let {
            parcel.writeInt(1)
            parcel.writeDouble(totalSavingsOfSku)
        } ?: parcel.writeInt(0)
        totalSavingsOfSingleSku?.let {
            parcel.writeInt(1)
            parcel.writeDouble(totalSavingsOfSingleSku)
        } ?: parcel.writeInt(0)
        markdownSavings?.let {
            parcel.writeInt(1)
            parcel.writeDouble(markdownSavings)
        } ?: parcel.writeInt(0)
        rewardSavings?.let {
            parcel.writeInt(1)
            parcel.writeDouble(rewardSavings)
        } ?: parcel.writeInt(0)
        // The count tells the reader how many element records follow; an empty list writes just 0.
        parcel.writeInt(skuSavings.size)
        skuSavings.forEach { it ->
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavingsParcelable> {
        override fun createFromParcel(parcel: Parcel): SavingsParcelable {
            val totalSavingsOfSku = if(parcel.readInt() == 0) null else parcel.readDouble()
            val totalSavingsOfSingleSku = if(parcel.readInt() == 0) null else parcel.readDouble()
            val markdownSavings = if(parcel.readInt() == 0) null else parcel.readDouble()
            val rewardSavings = if(parcel.readInt() == 0) null else parcel.readDouble()
            val skuSavingCount = parcel.readInt()
            val skuSavings = mutableListOf<SkuSavingParcelable>()
            // Each element is read from the current parcel position, so this loop depends on
            // SkuSavingParcelable reading exactly what its writeToParcel wrote.
            for(it in 0 until skuSavingCount) {
                skuSavings.add(SkuSavingParcelable.createFromParcel(parcel))
            }
            return SavingsParcelable(
                totalSavingsOfSku, totalSavingsOfSingleSku, markdownSavings, rewardSavings, skuSavings
            )
        }

        override fun newArray(size: Int): Array<SavingsParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
