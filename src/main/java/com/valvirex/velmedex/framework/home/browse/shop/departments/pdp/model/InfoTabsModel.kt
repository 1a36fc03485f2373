/*
 * Holds a titled tab with an optional list of sections and writes it to an Android Parcel by hand.
 * writeToParcel writes the title, a presence flag, then the count and each section. CREATOR reads
 * these fields back in the same order and hands each section to SectionsModel's own creator. The
 * writer and reader must therefore change together.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class InfoTabsModel(
    val title: String,
    val sections: List<SectionsModel>?
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A leading 0/1 flag marks whether the sections list is null
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader uses this count to know how many sections follow. An empty list writes
            // flag 1 and then size 0.
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoTabsModel> {
        override fun createFromParcel(parcel: Parcel): InfoTabsModel {
            val title = parcel.readString()
            val sections: ArrayList<SectionsModel>?
            if (parcel.readInt() == 0) {
                sections = null
            } else {
                val size = parcel.readInt()
                sections = ArrayList(size)
                for (i in 0 until size) {
                    sections.add(SectionsModel.CREATOR.createFromParcel(parcel))
                }
            }
            // readString may return null, and the assertion then throws instead of building a tab
            // without a title.
            return InfoTabsModel(title!!, sections)
        }

        override fun newArray(size: Int): Array<InfoTabsModel?> {
            return arrayOfNulls(size)
        }
    }
}
