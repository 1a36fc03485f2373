/*
 * Models the checkout bag type as a sealed set of Parcelable variants, each carrying an amount
 * string and, for the store and shipping variants, an optional address. Each variant writes its
 * own fields and has its own CREATOR that reads them back in the same order, so a variant's
 * writeToParcel and createFromParcel must change together. writeToParcel writes no marker for
 * which variant it is, so reading needs the matching variant's CREATOR. Variants that carry an
 * address nest AddressParcelable's own layout behind a presence flag.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Amount reported by UndefinedParcelable, which stands for a bag with no real total.
 */
private const val NO_AMOUNT = "0"

/**
 * amount and address are open so the data-class variants can override them with their own
 * constructor properties; each variant passes the same values up to this constructor.
 */
sealed class BagTypeParcelable(
    open val amount: String,
    open val address: AddressParcelable?
) : Parcelable {
    object UndefinedParcelable : BagTypeParcelable(NO_AMOUNT, null) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The singleton carries no data; only a marker value is written
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<UndefinedParcelable> {
            override fun createFromParcel(parcel: Parcel): UndefinedParcelable {
                // Consumes the marker int so the parcel position matches what writeToParcel
                // produced; the value is ignored and the one shared instance is returned.
                parcel.readInt()
                return UndefinedParcelable
            }

            override fun newArray(size: Int): Array<UndefinedParcelable?> = arrayOfNulls(size)
        }
    }

    /**
     * This variant always passes a null address to the parent, so its parcel holds only the amount
     * string.
     */
    data class MixedParcelable(override val amount: String) : BagTypeParcelable(amount, null) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(amount)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MixedParcelable> {
                // The !! only succeeds because writeToParcel always writes the non-null amount
                // into this slot.
                override fun createFromParcel(parcel: Parcel) = MixedParcelable(parcel.readString()!!)
                override fun newArray(size: Int): Array<MixedParcelable?> = arrayOfNulls(size)
            }
        }
    }

    data class DralatixSingleStoreParcelable(
        override val amount: String,
        override val address: AddressParcelable?
    ) : BagTypeParcelable(amount, address) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(amount)
            // Flag 0 means no address follows, and flag 1 means AddressParcelable's fields follow
            // at once; reading must use this same order.
            if (address == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                address.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DralatixSingleStoreParcelable> {
                // Reads the amount, then the flag, then the nested address only when the flag is
                // non-zero. For example, amount "12.50" with no address is written as the string
                // then 0, and reads back with a null address.
                override fun createFromParcel(parcel: Parcel) = DralatixSingleStoreParcelable(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else AddressParcelable.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<DralatixSingleStoreParcelable?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same parcel layout as DralatixSingleStoreParcelable.
     */
    data class DralatixMultipleStoreParcelable(
        override val amount: String,
        override val address: AddressParcelable?
    ) : BagTypeParcelable(amount, address) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(amount)
            if (address == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                address.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DralatixMultipleStoreParcelable> {
                // Reads the amount, the presence flag and, when the flag is non-zero, the nested
                // address.
                override fun createFromParcel(parcel: Parcel) = DralatixMultipleStoreParcelable(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else AddressParcelable.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<DralatixMultipleStoreParcelable?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same parcel layout as DralatixSingleStoreParcelable.
     */
    data class ShipToAddressParcelable(
        override val amount: String,
        override val address: AddressParcelable?
    ) : BagTypeParcelable(amount, address) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(amount)
            if (address == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                address.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShipToAddressParcelable> {
                // Reads the amount, the presence flag and, when the flag is non-zero, the nested
                // address.
                override fun createFromParcel(parcel: Parcel) = ShipToAddressParcelable(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else AddressParcelable.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<ShipToAddressParcelable?> = arrayOfNulls(size)
            }
        }
    }
}
