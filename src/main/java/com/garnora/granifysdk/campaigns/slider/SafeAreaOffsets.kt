/*
 * Holds slider margins together with orientation, page-type and device-type filters that decide
 * when those margins apply. The margins and filters travel through a Parcel. Constructor strings
 * are parsed into enums, and writeToParcel turns them back into strings in the order the parcel
 * constructor reads them.
 */
package com.garnora.granifysdk.campaigns.slider

import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import com.garnora.granifysdk.models.DeviceType
import com.garnora.granifysdk.models.PageType
import com.garnora.granifysdk.models.SliderMargins

internal class SafeAreaOffsets(
    val sliderMargins: SliderMargins?,
    orientationsAsStrings: ArrayList<String>?,
    pageTypesAsStrings: ArrayList<String>?,
    deviceTypesAsStrings: ArrayList<String>?
): Parcelable {
    enum class Orientation(val description: String) {
        LANDSCAPE("landscape"),
        PORTRAIT("portrait");

        companion object {
            /**
             * The match ignores case, so "Landscape" gives LANDSCAPE. Any unknown text gives null.
             */
            fun fromString(identifier: String) =
                entries.firstOrNull { it.description.equals(identifier, ignoreCase = true) }

            /**
             * Any other Configuration value, such as ORIENTATION_UNDEFINED, maps to null.
             */
            fun fromConfiguration(orientation: Int) = when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> LANDSCAPE
                Configuration.ORIENTATION_PORTRAIT -> PORTRAIT
                else -> null
            }
        }
    }

    /**
     * Unknown strings are dropped, so ["portrait", "diagonal"] becomes [PORTRAIT]. A list holding
     * only unknown strings becomes empty and so places no restriction, while a null list stays
     * null.
     */
    var orientations = orientationsAsStrings?.mapNotNull { Orientation.fromString(it) }?.toCollection(arrayListOf())
    var pageTypes = pageTypesAsStrings?.mapNotNull { PageType.fromString(it) }?.toCollection(arrayListOf())
    var deviceTypes = deviceTypesAsStrings?.mapNotNull { DeviceType.fromString(it) }?.toCollection(arrayListOf())

    constructor(parcel: Parcel) : this(
        parcel.readParcelable<SliderMargins>(SliderMargins::class.java.classLoader),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    // A missing or empty list places no restriction on the matching value.
    fun isValid(orientation: Int?, currentPageType: PageType?, currentDeviceType: DeviceType?): Boolean {
        val currentOrientation = orientation?.let { Orientation.fromConfiguration(it) }

        // When orientations is non-empty, a null or unrecognised orientation fails this check.
        val orientationsCheck = orientations.isNullOrEmpty() || (currentOrientation != null && orientations?.contains(currentOrientation) == true)
        // The lists hold no nulls, so a null current page or device type fails whenever its list
        // is non-empty.
        val pageTypesCheck = pageTypes.isNullOrEmpty() || pageTypes?.contains(currentPageType) == true
        val deviceTypesCheck = deviceTypes.isNullOrEmpty() || deviceTypes?.contains(currentDeviceType) == true

        return orientationsCheck && pageTypesCheck && deviceTypesCheck
    }

    override fun describeContents() = 0

    /**
     * Margins are written first, then orientations, page types and device types, matching the read
     * order of the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sliderMargins, flags)

        parcel.writeStringList(orientations?.map { it.description }?.toCollection(arrayListOf()))
        parcel.writeStringList(pageTypes?.map { it.description }?.toCollection(arrayListOf()))
        parcel.writeStringList(deviceTypes?.map { it.identifier }?.toCollection(arrayListOf()))
    }

    companion object CREATOR : Parcelable.Creator<SafeAreaOffsets> {
        override fun createFromParcel(parcel: Parcel) = SafeAreaOffsets(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SafeAreaOffsets?>(size)
    }
}
