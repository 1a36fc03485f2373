/*
 * Holds the rows of a promo and rewards list as one closed set of Parcelable types: a header, a
 * promo item, a bonus cash item and a separator object. Each type writes itself to a Parcel by
 * hand, and its CREATOR must read the same fields back in the same order and with the same types,
 * or every later field shifts. Nullable enum and Int fields are written as a 0/1 flag followed by
 * the value only when the flag is 1. Because the class is sealed, a when over the rows must cover
 * all four cases.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.mobile.bananarepublic.R

sealed class PromoRewardsModel : Parcelable {

    data class PromoRewardsHeader(
        val title: String,
        val appliedPromosAmount: String? = null
    ) : PromoRewardsModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            // writeString accepts null, and the reader does not cast this field, so a null
            // appliedPromosAmount comes back as null. Title is cast with as String, so the cast
            // fails if null was written.
            dest.writeString(appliedPromosAmount)
        }

        companion object CREATOR : Parcelable.Creator<PromoRewardsHeader> {
            override fun createFromParcel(parcel: Parcel) = PromoRewardsHeader(
                parcel.readString() as String,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<PromoRewardsHeader?> = arrayOfNulls(size)
        }
    }

    data class PromoRewardsItem(
        val id: String,
        val code: String,
        val displayName: CharSequence,
        val promotionDescription: CharSequence,
        val amountText: String,
        val sideButton: PromoRewardsSideButton,
        val associate: Boolean,
        val type: RewardType? = null,
        val errorMessage: CharSequence? = null,
        val zeroDiscountColor: Int = R.color.gp_neutral
    ) : PromoRewardsModel() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(code)
            // TextUtils.writeToParcel keeps any spans on the CharSequence, and
            // CHAR_SEQUENCE_CREATOR rebuilds them on read.
            TextUtils.writeToParcel(displayName, dest, flags)
            TextUtils.writeToParcel(promotionDescription, dest, flags)
            dest.writeString(amountText)
            // The enum is stored by its name. On read, valueOf throws IllegalArgumentException if
            // no constant matches that name.
            dest.writeString(sideButton.name)
            dest.writeInt(if (associate) 1 else 0)
            // The flag tells the reader whether a name follows. A null type writes only 0, so the
            // reader takes null and reads no string. A set type writes 1 and then its name.
            if (type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(type.name)
            }
            // A null errorMessage is read back as null by CHAR_SEQUENCE_CREATOR.
            TextUtils.writeToParcel(errorMessage, dest, flags)
            dest.writeInt(zeroDiscountColor)
        }

        companion object CREATOR : Parcelable.Creator<PromoRewardsItem> {
            /**
             * Arguments are read in exactly the order writeToParcel wrote them. Kotlin evaluates
             * arguments left to right, which keeps each read on its field.
             */
            override fun createFromParcel(parcel: Parcel) = PromoRewardsItem(
                parcel.readString() as String,
                parcel.readString() as String,
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readString() as String,
                PromoRewardsSideButton.valueOf(parcel.readString() as String),
                (parcel.readInt() != 0),
                if (parcel.readInt() == 0) {
                null
            } else {
                RewardType.valueOf(parcel.readString() as String)
            }, TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<PromoRewardsItem?> = arrayOfNulls(size)
        }
    }

    data class PromoBonusCashItem(
        val id: String,
        val code: String,
        val name: String,
        val expiration: String,
        val buttonContentDes: String,
        val type: RewardType? = null,
        val brandImage: Int?,
        val legalTerms: String? = null,
        val barCode: String? = null
    ) :
        PromoRewardsModel() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(code)
            dest.writeString(name)
            dest.writeString(expiration)
            dest.writeString(buttonContentDes)
            if (type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(type.name)
            }
            // brandImage uses the same flag scheme as type. For example, 42 is written as 1 and
            // then 42, while null is written as 0 alone.
            if (brandImage == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(brandImage)
            }
            dest.writeString(legalTerms)
            dest.writeString(barCode)
        }

        companion object CREATOR : Parcelable.Creator<PromoBonusCashItem> {
            override fun createFromParcel(parcel: Parcel): PromoBonusCashItem {
                return PromoBonusCashItem(
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        RewardType.valueOf(parcel.readString() as String)
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<PromoBonusCashItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Separator is a single object with no data. It writes one int, which createFromParcel reads
     * and discards so both sides stay in step. Every unparcel returns the same shared instance.
     */
    data object Separator : PromoRewardsModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Separator> {
            override fun createFromParcel(parcel: Parcel): Separator {
                parcel.readInt()
                return Separator
            }

            override fun newArray(size: Int): Array<Separator?> = arrayOfNulls(size)
        }
    }
}
