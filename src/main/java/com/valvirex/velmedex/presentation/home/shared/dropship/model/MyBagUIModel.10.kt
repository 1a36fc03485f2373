package com.valvirex.velmedex.presentation.home.shared.dropship.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import brand.Brand
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.model.ProductFlag
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.utils.adapter.SpaceDecorator
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

sealed interface MyBagUIModel {
    sealed interface ProductsItemsShippingNorthStar : ProductsItemsGeneralNorthStar {
        val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>
    }


    sealed interface ProductsItemsPickupNorthStar : ProductsItemsGeneralNorthStar

    @Keep
    data class MyBagShippingNorthStarProductCardItem(
        override val id: String,
        val imageUrl: String?,
        override val brand: Brand,
        override val name: String,
        override val skuId: String,
        override val styleId: String?,
        override val colorName: String,
        override val size: String?,
        override val quantity: Int,
        override val maxAllowedQuantity: Int,
        override val price: Double,
        override val discountedPrice: Double?,
        override val salePrice: Double?,
        override val productId: String,
        override val adjustments: List<Adjustment>,
        override val isQtyClickable: Boolean,
        override val isDralatixEnabled: Boolean,
        override var isShowingOptions: Boolean,
        override val isCodeApplied: Boolean,
        override val shippingNode: String?,
        override val isRestrictedItem: Boolean,
        override val isGiftCard: Boolean,
        override val productFlags: List<ProductFlag>?,
        override val vendorName: String?,
        override val vendorId: String?,
        override val zipCode: String?,
        val productImage: ProductImage?,
        val brandIcon: Int?,
        val quantityText: String,
        val productName: String,
        val sellerText: String?,
        val sizeAndColorText: String?,
        val appliedPromosText: CharSequence?,
        val productPriceNormal: String?,
        val productPriceStrikethrough: String?,
        val saving: Saving?,
        val productTotalPrice: ProductTotalPrice,
        val productNotifications: ProductNotifications?,
        val categoryId: String?,
        override val currentBrand: Brand,
        override val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>
    ) :
        MyBagUIProductItem(),
        ProductsItemsShippingNorthStar,
        ProductsItemsPickupNorthStar {

        // @Parcelize generates the writeToParcel that the card's own writeToParcel calls for this
        // nested value.
        @Parcelize
        data class ProductImage(
            val url: String,
            val cornerRadius: Int?
        ) : Parcelable

        @Parcelize
        data class ProductNotifications(
            val productNotificationItems: List<ProductNotificationItem>,
            val itemDecoration: SpaceDecorator
        ) : Parcelable

        @Parcelize
        data class ProductTotalPrice(
            val formattedPrice: String,
            val color: Int
        ) : Parcelable

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MyBagShippingNorthStarProductCardItem> =
                object : Parcelable.Creator<MyBagShippingNorthStarProductCardItem> {
                    // Named arguments are evaluated in the order written, so the argument order
                    // below is the read order. It must match writeToParcel field for field, or
                    // every later value is read from the wrong slot.
                    override fun createFromParcel(source: Parcel) = with(source) {
                        MyBagShippingNorthStarProductCardItem(
                            id = readString()!!,
                            imageUrl = readString(),
                            brand = readSerializable() as Brand,
                            name = readString()!!,
                            skuId = readString()!!,
                            styleId = readString(),
                            colorName = readString()!!,
                            size = readString(),
                            quantity = readInt(),
                            maxAllowedQuantity = readInt(),
                            price = readDouble(),
                            discountedPrice = if (readInt() == 0) null else readDouble(),
                            salePrice = if (readInt() == 0) null else readDouble(),
                            productId = readString()!!,
                            adjustments = List(readInt()) { readSerializable() as Adjustment },
                            isQtyClickable = readInt() == 1,
                            isDralatixEnabled = readInt() == 1,
                            isShowingOptions = readInt() == 1,
                            isCodeApplied = readInt() == 1,
                            shippingNode = readString(),
                            isRestrictedItem = readInt() == 1,
                            isGiftCard = readInt() == 1,
                            productFlags = if (readInt() == 0) {
                                null
                            } else List(readInt()) { readSerializable() as ProductFlag },
                            vendorName = readString(),
                            vendorId = readString(),
                            zipCode = readString(),
                            productImage = if (readInt() == 0) {
                                null
                            } else {
                                ProductImage(readString()!!, if (readInt() == 0) null else readInt())
                            },
                            brandIcon = if (readInt() == 0) null else readInt(),
                            quantityText = readString()!!,
                            productName = readString()!!,
                            sellerText = readString(),
                            sizeAndColorText = readString(),
                            appliedPromosText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this),
                            productPriceNormal = readString(),
                            productPriceStrikethrough = readString(),
                            saving = if (readInt() == 0) null else parcelableCreator<Saving>().createFromParcel(this),
                            productTotalPrice = ProductTotalPrice(readString()!!, readInt()),
                            productNotifications = if (readInt() == 0) null else ProductNotifications(
                                productNotificationItems = List(readInt()) { readParcelable(ProductNotifications::class.java.classLoader)!! },
                                itemDecoration = readParcelable(ProductNotifications::class.java.classLoader)!!
                            ),
                            categoryId = readString(),
                            currentBrand = readSerializable() as Brand,
                            menuOptions = List(readInt()) {
                                readParcelable(ProductCardMenuOptionsUIMapper.ProductCardMenuOption::class.java.classLoader)!!
                            }
                        )
                    }

                    // Android calls this when it needs a typed array of these items.
                    override fun newArray(size: Int) = arrayOfNulls<MyBagShippingNorthStarProductCardItem>(size)
                }
        }

        // Each write here mirrors one read in CREATOR.createFromParcel, in the same order. Adding,
        // removing or moving a field means changing both places together.
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
            writeString(id)
            writeString(imageUrl)
            writeSerializable(brand)
            writeString(name)
            writeString(skuId)
            writeString(styleId)
            writeString(colorName)
            writeString(size)
            writeInt(quantity)
            writeInt(maxAllowedQuantity)
            writeDouble(price)
            // Nullable values are written as a 0/1 presence int and then, only when present, the
            // value. The reader checks the int before reading anything more.
            discountedPrice?.run {
                writeInt(1)
                writeDouble(this)
            } ?: kotlin.run {
                writeInt(0)
            }
            salePrice?.run {
                writeInt(1)
                writeDouble(this)
            } ?: kotlin.run {
                writeInt(0)
            }
            writeString(productId)
            adjustments.run {
                writeInt(size)
                forEach(::writeSerializable)
            }
            writeInt(if (isQtyClickable) 1 else 0)
            writeInt(if (isDralatixEnabled) 1 else 0)
            writeInt(if (isShowingOptions) 1 else 0)
            writeInt(if (isCodeApplied) 1 else 0)
            writeString(shippingNode)
            writeInt(if (isRestrictedItem) 1 else 0)
            writeInt(if (isGiftCard) 1 else 0)
            // This writes a presence flag and then a count, so a non-null list of 2 flags becomes
            // 1, 2, flag, flag. An empty list (1, 0) and null (0) come back as different values.
            productFlags?.run {
                writeInt(1)
                writeInt(size)
                forEach(::writeSerializable)
            } ?: kotlin.run {
                writeInt(0)
            }
            writeString(vendorName)
            writeString(vendorId)
            writeString(zipCode)
            // The nested writeToParcel comes from @Parcelize, but the reader rebuilds ProductImage
            // by hand. It relies on that layout being the url string, then a presence int and the
            // radius.
            productImage?.run {
                writeInt(1)
                writeToParcel(parcel, flags)
            } ?: kotlin.run {
                writeInt(0)
            }
            brandIcon?.run {
                writeInt(1)
                writeInt(this)
            } ?: kotlin.run {
                writeInt(0)
            }
            writeString(quantityText)
            writeString(productName)
            writeString(sellerText)
            writeString(sizeAndColorText)
            // TextUtils writes the CharSequence together with its parcelable spans and handles
            // null. CHAR_SEQUENCE_CREATOR reads it back, so styled promo text survives.
            TextUtils.writeToParcel(appliedPromosText, this, flags)
            writeString(productPriceNormal)
            writeString(productPriceStrikethrough)
            saving?.run {
                writeInt(1)
                writeToParcel(parcel, flags)
            } ?: kotlin.run {
                writeInt(0)
            }
            // There is no presence flag here because productTotalPrice is non-null. The reader
            // takes the string and the color int directly.
            productTotalPrice.writeToParcel(this, flags)
            // The reader rebuilds ProductNotifications by hand as a count plus parcelables, then
            // the decorator. It must stay in step with what the generated writeToParcel emits.
            productNotifications?.run {
                writeInt(1)
                writeToParcel(parcel, flags)
            } ?: kotlin.run {
                writeInt(0)
            }
            writeString(categoryId)
            writeSerializable(currentBrand)
            // menuOptions are written with writeParcelable, so each element carries its class
            // name. The reader needs a class loader that can resolve ProductCardMenuOption.
            menuOptions.run { writeInt(size); forEach { writeParcelable(it, flags) } }
        }

        // Returns 0 because no field is a file descriptor.
        override fun describeContents() = 0

        override fun toString() =
            "MyBagShippingNorthStarProductCardItem(id=$id, imageUrl=$imageUrl, brand=$brand, name=$name, skuId=$skuId, styleId=$styleId, colorName=$colorName, size=$size, quantity=$quantity, maxAllowedQuantity=$maxAllowedQuantity, price=$price, discountedPrice=$discountedPrice, salePrice=$salePrice, productId=$productId, adjustments=$adjustments, isQtyClickable=$isQtyClickable, isDralatixEnabled=$isDralatixEnabled, isShowingOptions=$isShowingOptions, isCodeApplied=$isCodeApplied, shippingNode=$shippingNode, isRestrictedItem=$isRestrictedItem, isGiftCard=$isGiftCard, productFlags=$productFlags, vendorName=$vendorName, vendorId=$vendorId, zipCode=$zipCode, productImage=$productImage, brandIcon=$brandIcon, quantityText=$quantityText, productName=$productName, sellerText=$sellerText, sizeAndColorText=$sizeAndColorText, appliedPromosText=$appliedPromosText, productPriceNormal=$productPriceNormal, productPriceStrikethrough=$productPriceStrikethrough, saving=$saving, productTotalPrice=$productTotalPrice, productNotifications=$productNotifications, categoryId=$categoryId, currentBrand=$currentBrand, menuOptions=$menuOptions)"
    }
}
