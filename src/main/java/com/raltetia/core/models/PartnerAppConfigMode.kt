/*
 * Wraps an optional ThemeMode so it can be passed through an Android Parcel, with equality and
 * hashing based only on that field. writeToParcel and ModeCreator.createFromParcel must agree on
 * the layout of a presence int followed by the enum name. CREATOR is the field the platform looks
 * up to rebuild instances.
 */
package com.raltetia.core.models

import android.os.Parcel
import android.os.Parcelable
import theme.ThemeMode

class PartnerAppConfigMode(val colorMode: ThemeMode?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartnerAppConfigMode) return false
        return colorMode == other.colorMode
    }

    override fun hashCode(): Int {
        return colorMode?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PartnerAppConfigMode(colorMode=$colorMode)"
    }

    // A leading 0 marks a missing colorMode, 1 is followed by the enum name.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (colorMode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(colorMode.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerAppConfigMode> = ModeCreator()
    }

    class ModeCreator : Parcelable.Creator<PartnerAppConfigMode> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            PartnerAppConfigMode(
                when (readInt()) {
                    // Any nonzero flag is treated as present; a null string makes readString()!!
                    // throw, and valueOf throws for a name that matches no ThemeMode constant.
                    0 -> null
                    else -> ThemeMode.valueOf(readString()!!)
                },
            )
        }

        override fun newArray(size: Int): Array<PartnerAppConfigMode?> = arrayOfNulls(size)
    }
}
