package com.valvirex.velmedex.presentation.home.shared.dropship.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import brand.Brand
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import java.io.Serializable

/**
 * Being sealed lets a when over these models be exhaustive.
 */
sealed interface MyBagUIModel {

    interface ProductsItemsShippingNorthStar : ProductsItemsGeneralNorthStar {
        val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>
    }

    interface ProductsItemsPickupNorthStar : ProductsItemsGeneralNorthStar

    sealed class MyBagUITotal : MyBagUIModel {

        abstract val subtotal: Double
        abstract val savings: Double
        /**
         * These defaults let subtotal variants leave shipping unset and the Afterpay copy hidden
         * without overriding them.
         */
        open val shippingCost: Double? = null
        open val mitaRoState: MitaRoState = MitaRoState.HideMitaRo
        abstract val estimatedTotal: Double
        abstract val estimatedTotalCount: Int
    }

    @Keep
    data class MyBagTenderShiftUITotal(
        override val subtotal: Double,
        override val savings: Double,
        override val shippingCost: Double? = null,
        override val estimatedTotal: Double,
        override val estimatedTotalCount: Int,
        override val mitaRoState: MitaRoState,
        val itemTotalDescription: String,
        val itemTotal: String,
        val savingsValue: String? = null,
        val rewardsValue: String? = null,
        val shippingDescription: String? = null,
        val shippingCostValue: String? = null,
        val totalCost: String,
        val tenderShiftMessage: CharSequence
    ) : MyBagUITotal()

    @Keep
    data class MyBagShippingNorthStarProductCardItem(
        val productId: String,
        val productName: String,
        val brand: Brand,
        val productCode: String,
        val upc: String,
        val colorId: String,
        val colorName: String?,
        val size: String?,
        val quantity: Int,
        val maxQuantity: Int,
        val price: Double,
        val originalPrice: Double?,
        val sellingPrice: Double?,
        val deliveryText: String?,
        override val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>,
        val isAvailable: Boolean,
        val isGiftable: Boolean,
        val isOnSale: Boolean,
        val isExclusive: Boolean,
        val storeStockLevel: String?,
        val isPreorder: Boolean,
        val isBackordered: Boolean,
        val extraOptions: List<Serializable?>?,
        val shipMethod: String?,
        val estimatedDelivery: String?,
        val merchandisingTag: String?,
        val image: ProductImage?,
        val rewardPoints: Int?,
        val promoMessage: String?,
        val promoMessageShort: String?,
        val promoMessageLong: String?,
        val promoMessageDisclaimer: String?,
        val promotion: CharSequence?,
        val promoCtaText: String?,
        val promoCtaUrl: String?,
        val saving: Saving?,
        val totalPrice: ProductTotalPrice,
        val notifications: ProductNotifications?,
        val trackingCode: String?,
        val alternateBrand: Brand?,
        val relatedItems: List<Parcelable?>
    ) : MyBagUIProductItem(),
        ProductsItemsShippingNorthStar,
        ProductsItemsPickupNorthStar {
        data class Saving(
            val savingsText: String,
            val savingDetailsHtml: String?
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Saving> = object : Parcelable.Creator<Saving> {
                    // The reads follow writeToParcel: savingsText first, then savingDetailsHtml.
                    // The !! throws if savingsText arrives null.
                    override fun createFromParcel(parcel: Parcel) = Saving(
                        parcel.readString()!!,
                        parcel.readString()
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Saving>(size)
                }
            }

            /**
             * 0 means no file descriptors are carried.
             */
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(savingsText)
                parcel.writeString(savingDetailsHtml)
            }
        }

        companion object {
            // Optional values are preceded by an int flag: 0 means null.
            @JvmField
            val CREATOR: Parcelable.Creator<MyBagShippingNorthStarProductCardItem> = object : Parcelable.Creator<MyBagShippingNorthStarProductCardItem> {
                // Fields are read strictly in sequence, so this order must match the order they
                // were written. Moving, adding or dropping one read shifts every later field and
                // corrupts the whole item.
                override fun createFromParcel(parcel: Parcel): MyBagShippingNorthStarProductCardItem {
                    return MyBagShippingNorthStarProductCardItem(
                        productId = parcel.readString()!!,
                        productName = parcel.readString()!!,
                        brand = parcel.readSerializable() as Brand,
                        productCode = parcel.readString()!!,
                        upc = parcel.readString()!!,
                        colorId = parcel.readString()!!,
                        colorName = parcel.readString(),
                        size = parcel.readString(),
                        quantity = parcel.readInt(),
                        maxQuantity = parcel.readInt(),
                        price = parcel.readDouble(),
                        originalPrice = if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        },
                        sellingPrice = if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readDouble()
                        },
                        deliveryText = parcel.readString(),
                        menuOptions = mutableListOf<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>().apply {
                            // A count comes first, then that many serialized options. A count of 0
                            // yields an empty list, never null.
                            repeat(parcel.readInt()) {
                                add(parcel.readSerializable() as ProductCardMenuOptionsUIMapper.ProductCardMenuOption)
                            }
                        },
                        isAvailable = parcel.readInt() != 0,
                        isGiftable = parcel.readInt() != 0,
                        isOnSale = parcel.readInt() != 0,
                        isExclusive = parcel.readInt() != 0,
                        storeStockLevel = parcel.readString(),
                        isPreorder = parcel.readInt() != 0,
                        isBackordered = parcel.readInt() != 0,
                        extraOptions = if (parcel.readInt() == 0) {
                            null
                        } else {
                            mutableListOf<Serializable?>().apply {
                                repeat(parcel.readInt()) {
                                    add(parcel.readSerializable())
                                }
                            }
                        },
                        shipMethod = parcel.readString(),
                        estimatedDelivery = parcel.readString(),
                        merchandisingTag = parcel.readString(),
                        image = if (parcel.readInt() == 0) null else ProductImage.CREATOR.createFromParcel(parcel),
                        rewardPoints = if (parcel.readInt() == 0) null else parcel.readInt(),
                        promoMessage = parcel.readString(),
                        promoMessageShort = parcel.readString(),
                        promoMessageLong = parcel.readString(),
                        promoMessageDisclaimer = parcel.readString(),
                        promotion = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                        promoCtaText = parcel.readString(),
                        promoCtaUrl = parcel.readString(),
                        saving = if (parcel.readInt() == 0) null else Saving.CREATOR.createFromParcel(parcel),
                        totalPrice = ProductTotalPrice.CREATOR.createFromParcel(parcel),
                        notifications = if (parcel.readInt() == 0) null else ProductNotifications.CREATOR.createFromParcel(parcel),
                        trackingCode = parcel.readString(),
                        alternateBrand = parcel.readSerializable() as Brand?,
                        relatedItems = mutableListOf<Parcelable?>().apply {
                            // The class loader of this class is passed so that app-defined
                            // Parcelable types can be resolved when they are read back.
                            repeat(parcel.readInt()) {
                                add(parcel.readParcelable<Parcelable>(MyBagShippingNorthStarProductCardItem::class.java.classLoader))
                            }
                        }
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<MyBagShippingNorthStarProductCardItem>(size)
            }
        }
    }
}
