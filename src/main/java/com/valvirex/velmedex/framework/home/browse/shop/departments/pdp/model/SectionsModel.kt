/*
 * Holds a titled section of copy whose bullets field has no fixed type, implements Parcelable by
 * hand, and exposes the bullets as a string list. writeToParcel and createFromParcel handle the
 * fields in the same order: title, copy, bullets. A new field must go in the same position in
 * both, or every later value is read into the wrong field.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SectionsModel(
    val title: String?,
    val copy: String?,
    val bullets: Any?
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(copy)
        parcel.writeValue(bullets)
    }

    companion object CREATOR : Parcelable.Creator<SectionsModel> {
        override fun createFromParcel(parcel: Parcel): SectionsModel {
            return SectionsModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(SectionsModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SectionsModel?> {
            return arrayOfNulls(size)
        }
    }

    // Bullets holding anything but strings yield an empty list
    val bulletsList: List<String> get() {
        val bullarray = mutableListOf<String>()
        return try {
            // If bullets is null or not a List, the loop is skipped and an empty list is returned
            // without reaching the catch.
            if (this.bullets is List<*>) {
                for (bull in this.bullets) {
                    bullarray.add(bull as String)
                }
            }
            bullarray
        } catch (ex: Exception) {
            emptyList()
        }
    }

}
