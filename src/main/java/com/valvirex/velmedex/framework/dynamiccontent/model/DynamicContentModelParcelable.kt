package com.valvirex.velmedex.framework.dynamiccontent.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This class represents a parcelable model for dynamic content.
 *
 * [enabled] is a boolean flag indicating whether the dynamic content is enabled or not.
 * [dynamic_text] is a [DynamicTextParcelable] object representing the dynamic text.
 */
data class DynamicContentModelParcelable(
    val enabled: Boolean,
    val dynamic_text: DynamicTextParcelable
) : Parcelable {

    /**
     * This function is a constructor for creating an instance of [DynamicContentModelParcelable] from a [Parcel].
     *
     * [parcel] is the Parcel from which the object should be constructed.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        DynamicTextParcelable.CREATOR.createFromParcel(parcel)
    )

    /**
     * This function writes the [DynamicContentModelParcelable] object to a [Parcel].
     *
     * [parcel] is the Parcel to write to.
     * [flags] are the flags describing the writing mode.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag goes into the parcel as an int, 1 or 0. The reader treats any nonzero value as
        // true.
        parcel.writeInt(if (enabled) 1 else 0)
        // The text is written inline right after the flag, with no null marker. The private
        // constructor must read it second, through DynamicTextParcelable.CREATOR.
        dynamic_text.writeToParcel(parcel, flags)
    }

    /**
     * This function returns a description of the contents of the object.
     */
    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * This companion object is used to create instances of [DynamicContentModelParcelable] from a [Parcel].
     */
    companion object CREATOR : Parcelable.Creator<DynamicContentModelParcelable> {
        /**
         * This function creates an instance of [DynamicContentModelParcelable] from a [Parcel].
         *
         * [parcel] is the Parcel from which the object should be created.
         */
        override fun createFromParcel(parcel: Parcel): DynamicContentModelParcelable {
            return DynamicContentModelParcelable(parcel)
        }

        /**
         * This function creates an array of [DynamicContentModelParcelable] instances of a specified size.
         *
         * [size] is the size of the array to create.
         */
        override fun newArray(size: Int): Array<DynamicContentModelParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
