/*
 * Holds one notification row for the product card and implements Parcelable by hand. writeToParcel
 * and the Parcel constructor must handle the same eleven fields in the same order and with
 * matching read and write calls, so adding or reordering a field means changing both. The defaults
 * give zero backgrounds, no icon and black message text.
 */
package com.valvirex.velmedex.presentation.home.shared.dropship.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import androidx.annotation.Keep

@Keep
data class ProductNotificationItem(
    val localId: Int,
    val generalBackground: Int = 0,
    val leftBackgroundColor: Int = 0,
    val imageIcon: Int? = null,
    val firstLine: Spanned,
    val secondLine: CharSequence?,
    val isLowStock: Boolean = false,
    val infoMessage: String? = null,
    val isOutOfStock: Boolean = false,
    val isCardmemberExclusiveItem: Boolean = false,
    val messageColor: Int = Color.BLACK
) : Parcelable {

    /**
     * Booleans that were written with writeValue are read back through a == true check, so a null
     * or non-Boolean value becomes false. firstLine is forced non-null with !!, so this throws if
     * the value read back is not a Spanned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        (parcel.readValue(Spanned::class.java.classLoader) as? Spanned)!!,
        parcel.readValue(CharSequence::class.java.classLoader) as? CharSequence,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean == true,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean == true,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean == true,
        messageColor = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(localId)
        parcel.writeInt(generalBackground)
        parcel.writeInt(leftBackgroundColor)
        parcel.writeValue(imageIcon)
        parcel.writeValue(firstLine)
        parcel.writeValue(secondLine)
        parcel.writeValue(isLowStock)
        parcel.writeString(infoMessage)
        parcel.writeValue(isOutOfStock)
        parcel.writeValue(isCardmemberExclusiveItem)
        parcel.writeInt(messageColor)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductNotificationItem> {
        override fun createFromParcel(parcel: Parcel): ProductNotificationItem = ProductNotificationItem(parcel)

        override fun newArray(size: Int): Array<ProductNotificationItem?> = arrayOfNulls(size)
    }
}
