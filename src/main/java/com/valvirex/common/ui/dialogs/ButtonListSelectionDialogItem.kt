/*
 * Packs a button's label and click action into a Parcel: writeToParcel writes the text, then the
 * action as a Serializable, and CREATOR reads both back.
 */
package com.valvirex.common.ui.dialogs

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A Parcelable button for displaying in the ButtonListSelectionDialog
 */
data class ButtonListSelectionDialogItem(
    val text: String,
    var action: () -> Unit
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text)
            writeSerializable(action as Serializable)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ButtonListSelectionDialogItem> {
        /**
         * Reads mirror the write order, text before action; a null text throws at the non-null
         * assertion.
         */
        override fun createFromParcel(source: Parcel) = ButtonListSelectionDialogItem(
            source.readString()!!,
            source.readSerializable() as (() -> Unit)
        )

        override fun newArray(size: Int) = arrayOfNulls<ButtonListSelectionDialogItem>(size)
    }
}
