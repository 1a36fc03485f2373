package com.valvirex.common.ui.dialogs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.dialog.InputType

/**
 * Describes the texts and input settings of an input dialog.
 */
@Keep
data class DialogInputModel(
        /**
         * Android resource that points to a String, this will be the Dialog title.
         */
        val titleResource: Int? = null,

        /**
         * Android resource that points to a String, this will be the Dialog message.
         */
        val mainMessageResource: Int? = null,

        /**
         * Android resource that points to a String, this will be the Dialog button text
         */
        val buttonTextResource: Int? = null,

        /**
         * Android resource that points to a String, this will be the EditText hint.
         */
        val inputHintResource: Int? = null,

        /**
         * Android resource that points to a String, this will be the EditText legend.
         */
        val inputHintLegendResource: Int? = null,

        /**
         * Raw String. This will be the Dialog title.
         */
        val titleString: String? = null,

        /**
         * Raw String. This will be the Dialog message.
         */
        val mainMessageString: String? = null,

        /**
         * Raw String. This will be the Dialog button text
         */
        val buttonTextString: String? = null,

        /**
         * Raw String. This will be the EditText hint.
         */
        val inputHintString: String? = null,

        /**
         * Raw String. This will be the EditText legend.
         */
        val inputHintLegendString: String? = null,

        /**
         * Type of input the dialog's EditText accepts.
         */
        val inputType: InputType = InputType.INPUT_TEXT,

        /**
         * Max input length for the EditText. If not known, set to -1.
         */
        val maxInputLength: Int = -1,

        /**
         * Set [maxInputLength] before using this feature!! If you need a specific input length for
         * your EditText, set this param to true and define [maxInputLength].
         */
        val inputMustMatchMaxInputLength: Boolean = false
) : Parcelable {
    /**
     * The class holds no file descriptors, so 0 is reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel stores no field names, so the write order here must match the read order in
     * createFromParcel exactly. Adding, removing or reordering a field on one side alone shifts
     * every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable resource is written as a presence flag: 0 means null, while 1 is followed
        // by the id. This keeps a null apart from any real id value.
        if (titleResource == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(titleResource)
        }
        if (mainMessageResource == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(mainMessageResource)
        }
        if (buttonTextResource == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(buttonTextResource)
        }
        if (inputHintResource == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(inputHintResource)
        }
        if (inputHintLegendResource == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(inputHintLegendResource)
        }
        parcel.writeString(titleString)
        parcel.writeString(mainMessageString)
        parcel.writeString(buttonTextString)
        parcel.writeString(inputHintString)
        parcel.writeString(inputHintLegendString)
        // The enum travels by name, so renaming a constant makes valueOf throw for parcels written
        // with the old name.
        parcel.writeString(inputType.name)
        parcel.writeInt(maxInputLength)
        // The flag is written as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (inputMustMatchMaxInputLength) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogInputModel> = object : Parcelable.Creator<DialogInputModel> {
            // The flag is read first, and the id is read only when the flag is nonzero, mirroring
            // writeToParcel.
            override fun createFromParcel(`in`: Parcel): DialogInputModel {
                return DialogInputModel(
                        titleResource = if (`in`.readInt() == 0) null else `in`.readInt(),
                        mainMessageResource = if (`in`.readInt() == 0) null else `in`.readInt(),
                        buttonTextResource = if (`in`.readInt() == 0) null else `in`.readInt(),
                        inputHintResource = if (`in`.readInt() == 0) null else `in`.readInt(),
                        inputHintLegendResource = if (`in`.readInt() == 0) null else `in`.readInt(),
                        titleString = `in`.readString(),
                        mainMessageString = `in`.readString(),
                        buttonTextString = `in`.readString(),
                        inputHintString = `in`.readString(),
                        inputHintLegendString = `in`.readString(),
                        inputType = InputType.valueOf(`in`.readString()!!),
                        maxInputLength = `in`.readInt(),
                        inputMustMatchMaxInputLength = `in`.readInt() != 0
                )
            }

            // The slots start out null and are filled by the caller.
            override fun newArray(size: Int): Array<DialogInputModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
