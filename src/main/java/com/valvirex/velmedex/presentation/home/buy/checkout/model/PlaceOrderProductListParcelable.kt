/*
 * Defines order line items that can travel through Android Parcels: a standard variant and a
 * backorder variant that adds a ship-by date. Each variant's writeToParcel and its
 * CREATOR.createFromParcel must visit fields in the same order: the two ids, the quantity, the
 * image map, the brand, the optional metadata, the reward flag and, for backorders, the date last.
 * Nested images, brand and metadata go through their own writeToParcel and CREATOR, so those
 * formats must stay symmetric too. The two variants duplicate their layout code, so a field change
 * must be made in both.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Common shape of a line item, letting callers read any variant without knowing which one it is.
 */
interface PlaceOrderProductListParcelable : Parcelable {
    val productStyleId: String
    val productSkuId: String
    val orderedQty: Int
    val brand: PlaceOrderBrandParcelable
    /**
     * LinkedHashMap keeps insertion order, and the write loop and read loop both follow it, so key
     * order survives a round trip.
     */
    val imageResources: LinkedHashMap<String, ArrayList<PlaceOrderImageParcelable>>
    val metadataParcelable: MetadataParcelable?
    val isRewardItem: Boolean

    data class StandardPlaceOrderProductListParcelable(
        override val productStyleId: String,
        override val productSkuId: String,
        override val orderedQty: Int,
        override val imageResources: LinkedHashMap<String, ArrayList<PlaceOrderImageParcelable>>,
        override val brand: PlaceOrderBrandParcelable,
        override val metadataParcelable: MetadataParcelable?,
        override val isRewardItem: Boolean
    ) : PlaceOrderProductListParcelable {

        /**
         * Returning 0 declares that no file descriptors or other special objects are written.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(productStyleId)
            dest.writeString(productSkuId)
            dest.writeInt(orderedQty)
            // The entry count goes first so the reader knows how many entries to consume; a map
            // with two keys, the first holding three images, writes 2, key, 3, three images, then
            // the second key, its count and its images.
            dest.writeInt(imageResources.size)
            for ((key, list) in imageResources) {
                dest.writeString(key)
                dest.writeInt(list.size)
                for (image in list) image.writeToParcel(dest, flags)
            }
            brand.writeToParcel(dest, flags)
            // A presence flag precedes the optional metadata
            if (metadataParcelable == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                metadataParcelable.writeToParcel(dest, flags)
            }
            // A boolean is written as 1 or 0; the reader treats any nonzero value as true.
            dest.writeInt(if (isRewardItem) 1 else 0)
        }

        /**
         * Named CREATOR so the platform finds it as the static creator field when rebuilding this
         * class from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<StandardPlaceOrderProductListParcelable> {
            override fun createFromParcel(parcel: Parcel): StandardPlaceOrderProductListParcelable {
                // The non-null assertion makes a missing id throw instead of yielding a null id.
                val productStyleId = parcel.readString()!!
                val productSkuId = parcel.readString()!!
                val orderedQty = parcel.readInt()
                val imageCount = parcel.readInt()
                // The map is pre-sized to the entry count that was read, avoiding rehashing while
                // it fills.
                val imageResources = LinkedHashMap<String, ArrayList<PlaceOrderImageParcelable>>(imageCount)
                // Keys are stored exactly as read, a null key included
                @Suppress("UNCHECKED_CAST")
                val keyedResources = imageResources as MutableMap<String?, ArrayList<PlaceOrderImageParcelable>>
                repeat(imageCount) {
                    val key = parcel.readString()
                    val listCount = parcel.readInt()
                    val list = ArrayList<PlaceOrderImageParcelable>(listCount)
                    // Images are decoded one after another in written order, so each list keeps
                    // its original order.
                    repeat(listCount) { list.add(PlaceOrderImageParcelable.CREATOR.createFromParcel(parcel)) }
                    keyedResources[key] = list
                }
                val brand = PlaceOrderBrandParcelable.CREATOR.createFromParcel(parcel)
                // Must be read before the metadata, because only this flag tells whether a
                // metadata record follows.
                val hasMetadata = parcel.readInt() != 0
                val metadata = if (hasMetadata) MetadataParcelable.CREATOR.createFromParcel(parcel) else null
                val isReward = parcel.readInt() != 0
                return StandardPlaceOrderProductListParcelable(productStyleId, productSkuId, orderedQty, imageResources, brand, metadata, isReward)
            }
            /**
             * Lets the platform allocate typed arrays when a whole array of these items is
             * unparcelled.
             */
            override fun newArray(size: Int): Array<StandardPlaceOrderProductListParcelable?> = arrayOfNulls(size)
        }
    }

    /**
     * Same layout as the standard variant, with the ship-by date added at the very end.
     */
    data class BackorderPlaceOrderProductListParcelable(
        override val productStyleId: String,
        override val productSkuId: String,
        override val orderedQty: Int,
        override val imageResources: LinkedHashMap<String, ArrayList<PlaceOrderImageParcelable>>,
        override val brand: PlaceOrderBrandParcelable,
        override val metadataParcelable: MetadataParcelable?,
        override val isRewardItem: Boolean,
        val shipByDate: String
    ) : PlaceOrderProductListParcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(productStyleId)
            dest.writeString(productSkuId)
            dest.writeInt(orderedQty)
            dest.writeInt(imageResources.size)
            for ((key, list) in imageResources) {
                dest.writeString(key)
                dest.writeInt(list.size)
                for (image in list) image.writeToParcel(dest, flags)
            }
            brand.writeToParcel(dest, flags)
            // A presence flag precedes the optional metadata
            if (metadataParcelable == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                metadataParcelable.writeToParcel(dest, flags)
            }
            dest.writeInt(if (isRewardItem) 1 else 0)
            // Written after the reward flag, so the first part of the stream has the same layout
            // as the standard variant's.
            dest.writeString(shipByDate)
        }

        companion object CREATOR : Parcelable.Creator<BackorderPlaceOrderProductListParcelable> {
            override fun createFromParcel(parcel: Parcel): BackorderPlaceOrderProductListParcelable {
                val productStyleId = parcel.readString()!!
                val productSkuId = parcel.readString()!!
                val orderedQty = parcel.readInt()
                val imageCount = parcel.readInt()
                // Pre-sized to the entry count that was read, as in the standard variant.
                val imageResources = LinkedHashMap<String, ArrayList<PlaceOrderImageParcelable>>(imageCount)
                // Keys are stored exactly as read, a null key included
                @Suppress("UNCHECKED_CAST")
                val keyedResources = imageResources as MutableMap<String?, ArrayList<PlaceOrderImageParcelable>>
                repeat(imageCount) {
                    val key = parcel.readString()
                    val listCount = parcel.readInt()
                    val list = ArrayList<PlaceOrderImageParcelable>(listCount)
                    repeat(listCount) { list.add(PlaceOrderImageParcelable.CREATOR.createFromParcel(parcel)) }
                    keyedResources[key] = list
                }
                val brand = PlaceOrderBrandParcelable.CREATOR.createFromParcel(parcel)
                val hasMetadata = parcel.readInt() != 0
                val metadata = if (hasMetadata) MetadataParcelable.CREATOR.createFromParcel(parcel) else null
                val isReward = parcel.readInt() != 0
                // Read last to mirror the write order; a null date makes the assertion throw.
                val shipByDate = parcel.readString()!!
                return BackorderPlaceOrderProductListParcelable(productStyleId, productSkuId, orderedQty, imageResources, brand, metadata, isReward, shipByDate)
            }
            /**
             * Lets the platform allocate typed arrays for unparcelling arrays of backorder items.
             */
            override fun newArray(size: Int): Array<BackorderPlaceOrderProductListParcelable?> = arrayOfNulls(size)
        }
    }
}
