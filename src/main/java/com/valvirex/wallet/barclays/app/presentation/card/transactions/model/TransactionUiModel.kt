/*
 * Holds what the transaction list shows: either a transaction row or the EmptyUiModel marker. Only
 * the row type is Parcelable, written field by field by hand, so a list of rows can travel in
 * fragment arguments and be read back with getParcelableArrayList.
 */
package com.valvirex.wallet.barclays.app.presentation.card.transactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
sealed class TransactionUiModel {

    @Keep
    data class TransactionItemUiModel(
        val concept: String,
        val location: String,
        val time: String,
        val price: String,
        @DrawableRes val colorBackground: Int,
        val transactionType: TransactionType
    ) : TransactionUiModel(), Parcelable {

        /**
         * Field order is a contract with createFromParcel: four strings, then the background int,
         * then the type. Changing one side without the other misreads every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(concept)
            parcel.writeString(location)
            parcel.writeString(time)
            parcel.writeString(price)
            parcel.writeInt(colorBackground)
            parcel.writeParcelable(transactionType, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TransactionItemUiModel> {
            override fun createFromParcel(parcel: Parcel): TransactionItemUiModel {
                // The !! reads hold because writeToParcel only writes the non-null String
                // properties; the class loader lets the TransactionType subclass be found when
                // unparcelling.
                return TransactionItemUiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readParcelable(TransactionItemUiModel::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<TransactionItemUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    object EmptyUiModel : TransactionUiModel()
}
