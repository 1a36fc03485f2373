/*
 * Defines four fulfillment-detail variants under one sealed interface, each serialized by hand
 * through an Android Parcel. Every variant writes the same header first: the fulfillment type
 * string, the totalItems int, the product count, and then each product. Its own fields follow
 * after that header. Each variant's Creator reads the values back in exactly that order. Nested
 * parcelables (products, pickup info, store info, address) write into and read from the same
 * parcel inline, so their own write and read order must also match for every later value to line
 * up.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Shared read-only view so callers can get the type, item count and products without knowing which
 * variant they hold; the sealed modifier makes a `when` over the four variants exhaustive.
 */
sealed interface PlaceOrderFulfillmentDetailsParcelable : Parcelable {
    val fulfillmentType: String
    val totalItems: Int
    val productList: List<PlaceOrderProductListParcelable>

    /**
     * Variant whose tail, after the shared header, is the pickup info followed by the store info.
     */
    data class DralatixParcelable(
        override val fulfillmentType: String,
        override val totalItems: Int,
        override val productList: List<PlaceOrderProductListParcelable.StandardPlaceOrderProductListParcelable>,
        val pickUpInfo: PlaceOrderPickupInfoParcelable,
        val storeInfo: PlaceOrderStoreInfoParcelable,
    ) : PlaceOrderFulfillmentDetailsParcelable {

        // A Parcel carries no field names, so this write order must mirror createFromParcel
        // exactly; swapping any two steps on one side makes every following read pick up the wrong
        // bytes.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fulfillmentType)
            parcel.writeInt(totalItems)
            // The size prefix tells the Creator how many product records follow; for example, two
            // products write 2 and then two records, and an empty list writes 0 and reads back as
            // an empty list. totalItems is stored separately and is never compared with this size.
            parcel.writeInt(productList.size)
            productList.forEach { it.writeToParcel(parcel, flags) }
            pickUpInfo.writeToParcel(parcel, flags)
            storeInfo.writeToParcel(parcel, flags)
        }

        // Zero reports that no special contents such as file descriptors are written.
        override fun describeContents(): Int {
            return 0
        }

        // Rebuilds the object by reading the values in the same sequence writeToParcel produced
        // them.
        class Creator : Parcelable.Creator<DralatixParcelable> {
            override fun createFromParcel(parcel: Parcel): DralatixParcelable {
                // Kotlin evaluates constructor arguments left to right, which is what makes these
                // reads follow the written order.
                return DralatixParcelable(
                    parcel.readString()!!,
                    parcel.readInt(),
                    mutableListOf<PlaceOrderProductListParcelable.StandardPlaceOrderProductListParcelable>().apply {
                        // The count is read once, before the loop starts; each pass consumes one
                        // full product record from the parcel.
                        repeat(parcel.readInt()) {
                            add(
                                PlaceOrderProductListParcelable.StandardPlaceOrderProductListParcelable.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    },
                    PlaceOrderPickupInfoParcelable.CREATOR.createFromParcel(parcel),
                    PlaceOrderStoreInfoParcelable.CREATOR.createFromParcel(parcel)
                )
            }

            /**
             * Returns an empty array of the requested size for the Parcelable framework to fill.
             */
            override fun newArray(size: Int): Array<DralatixParcelable?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DralatixParcelable> = Creator()
        }
    }

    /**
     * Variant whose tail is the delivery date, the vendor name and the shipping address.
     */
    data class DropShipParcelable(
        override val fulfillmentType: String,
        override val totalItems: Int,
        override val productList: List<PlaceOrderProductListParcelable.StandardPlaceOrderProductListParcelable>,
        val deliveryDate: String,
        val vendorName: String,
        val shippingAddress: PlaceOrderAddressParcelable,
    ) : PlaceOrderFulfillmentDetailsParcelable {

        /**
         * Both strings are non-null here; the Creator applies `!!` to them, so a null read from a
         * misaligned parcel throws NullPointerException.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fulfillmentType)
            parcel.writeInt(totalItems)
            parcel.writeInt(productList.size)
            productList.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(deliveryDate)
            parcel.writeString(vendorName)
            shippingAddress.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The three trailing reads must stay in the order date, vendor, address to match
         * writeToParcel.
         */
        class Creator : Parcelable.Creator<DropShipParcelable> {
            override fun createFromParcel(parcel: Parcel): DropShipParcelable {
                return DropShipParcelable(
                    parcel.readString()!!,
                    parcel.readInt(),
                    mutableListOf<PlaceOrderProductListParcelable.StandardPlaceOrderProductListParcelable>().apply {
                        repeat(parcel.readInt()) {
                            add(
                                PlaceOrderProductListParcelable.StandardPlaceOrderProductListParcelable.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    PlaceOrderAddressParcelable.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<DropShipParcelable?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DropShipParcelable> = Creator()
        }
    }

    /**
     * Variant like DropShipParcelable, except that an optional access point name replaces the
     * vendor name.
     */
    data class ShippingParcelable(
        override val fulfillmentType: String,
        override val totalItems: Int,
        override val productList: List<PlaceOrderProductListParcelable.StandardPlaceOrderProductListParcelable>,
        val deliveryDate: String,
        val accessPointName: String?,
        val shippingAddress: PlaceOrderAddressParcelable,
    ) : PlaceOrderFulfillmentDetailsParcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fulfillmentType)
            parcel.writeInt(totalItems)
            parcel.writeInt(productList.size)
            productList.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(deliveryDate)
            // writeString accepts null, and the matching read has no `!!`, so an absent access
            // point round-trips as null.
            parcel.writeString(accessPointName)
            shippingAddress.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads the header, then the date, then the nullable access point name, then the address.
         */
        class Creator : Parcelable.Creator<ShippingParcelable> {
            override fun createFromParcel(parcel: Parcel): ShippingParcelable {
                return ShippingParcelable(
                    parcel.readString()!!,
                    parcel.readInt(),
                    mutableListOf<PlaceOrderProductListParcelable.StandardPlaceOrderProductListParcelable>().apply {
                        repeat(parcel.readInt()) {
                            add(
                                PlaceOrderProductListParcelable.StandardPlaceOrderProductListParcelable.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString(),
                    PlaceOrderAddressParcelable.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ShippingParcelable?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShippingParcelable> = Creator()
        }
    }

    /**
     * Variant with no delivery date; its product list holds the backorder product type instead of
     * the standard one.
     */
    data class BackorderParcelable(
        override val fulfillmentType: String,
        override val totalItems: Int,
        override val productList: List<PlaceOrderProductListParcelable.BackorderPlaceOrderProductListParcelable>,
        val accessPointName: String?,
        val shippingAddress: PlaceOrderAddressParcelable,
    ) : PlaceOrderFulfillmentDetailsParcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fulfillmentType)
            parcel.writeInt(totalItems)
            parcel.writeInt(productList.size)
            // Each element writes itself as a backorder product record, so the Creator must use
            // the backorder product Creator to read it.
            productList.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeString(accessPointName)
            shippingAddress.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<BackorderParcelable> {
            override fun createFromParcel(parcel: Parcel): BackorderParcelable {
                return BackorderParcelable(
                    parcel.readString()!!,
                    parcel.readInt(),
                    mutableListOf<PlaceOrderProductListParcelable.BackorderPlaceOrderProductListParcelable>().apply {
                        // The backorder product Creator is used here to match the element type
                        // written in writeToParcel; using the standard Creator would misread the
                        // record layout.
                        repeat(parcel.readInt()) {
                            add(
                                PlaceOrderProductListParcelable.BackorderPlaceOrderProductListParcelable.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    },
                    parcel.readString(),
                    PlaceOrderAddressParcelable.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<BackorderParcelable?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BackorderParcelable> = Creator()
        }
    }
}
