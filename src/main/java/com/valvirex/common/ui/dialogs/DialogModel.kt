/*
 * Carries what a dialog shows and how it behaves (text as resource IDs or as literal strings, a
 * spannable message, a button font attribute, text colors and cancelability) and flattens it into
 * a Parcel and back. writeToParcel and DialogModelCreator.createFromParcel walk the fields in one
 * fixed order, so the two must change together or every later field is read from the wrong
 * position. Each nullable Int goes out as a presence flag, followed by the value only when it is
 * present. The nested text colors are written inline after their own flag.
 */
package com.valvirex.common.ui.dialogs

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import androidx.annotation.Keep

@Keep
data class DialogModel(
    val titleResource: Int? = null,
    val mainMessageResource: Int? = null,
    val positiveButtonTextResource: Int? = null,
    val negativeButtonTextResource: Int? = null,
    val isCancelable: Boolean = false,
    val titleString: String? = null,
    val mainMessageString: String? = null,
    val positiveButtonTextString: String? = null,
    val negativeButtonTextString: String? = null,
    val mainMessageSpannable: Spannable? = null,
    val buttonFontAttribute: Int? = null,
    val textColors: DialogModelTextColors? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag: null writes a single 0, while a value such as 42 writes 1 then 42, so
        // each nullable Int takes one or two ints in the parcel.
        if (titleResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleResource)
        }
        if (mainMessageResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mainMessageResource)
        }
        if (positiveButtonTextResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(positiveButtonTextResource)
        }
        if (negativeButtonTextResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(negativeButtonTextResource)
        }
        parcel.writeInt(if (isCancelable) 1 else 0)
        // writeString accepts null itself, so the strings need no separate flag.
        parcel.writeString(titleString)
        parcel.writeString(mainMessageString)
        parcel.writeString(positiveButtonTextString)
        parcel.writeString(negativeButtonTextString)
        // writeValue writes a type tag before the value; createFromParcel reads it back with
        // readValue and casts the result to Spannable.
        parcel.writeValue(mainMessageSpannable)
        if (buttonFontAttribute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttonFontAttribute)
        }
        // The nested colors share this parcel stream: they are written right after the flag and
        // read back by their own CREATOR.
        if (textColors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textColors.writeToParcel(parcel, flags)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    class DialogModelCreator : Parcelable.Creator<DialogModel> {
        override fun createFromParcel(parcel: Parcel): DialogModel {
            val titleResource: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val mainMessageResource: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val positiveButtonTextResource: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val negativeButtonTextResource: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // Any non-zero int reads as true, matching the 1 written for true.
            val isCancelable: Boolean = parcel.readInt() != 0
            val titleString = parcel.readString()
            val mainMessageString = parcel.readString()
            val positiveButtonTextString = parcel.readString()
            val negativeButtonTextString = parcel.readString()
            val mainMessageSpannable: Spannable? = parcel.readValue(DialogModel::class.java.classLoader) as Spannable?
            val buttonFontAttribute: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val textColors: DialogModelTextColors? = if (parcel.readInt() == 0) {
                null
            } else {
                DialogModelTextColors.CREATOR.createFromParcel(parcel)
            }
            // The arguments are positional and follow the constructor's declared order.
            return DialogModel(
                titleResource,
                mainMessageResource,
                positiveButtonTextResource,
                negativeButtonTextResource,
                isCancelable,
                titleString,
                mainMessageString,
                positiveButtonTextString,
                negativeButtonTextString,
                mainMessageSpannable,
                buttonFontAttribute,
                textColors,
            )
        }

        override fun newArray(size: Int): Array<DialogModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogModel> = DialogModelCreator()
    }
}
