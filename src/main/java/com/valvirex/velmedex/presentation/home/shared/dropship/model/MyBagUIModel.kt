/*
 * Defines the sealed family of row models that a shopping-bag list renders: order totals, headers,
 * shipping and pickup sections holding product cards, out-of-stock and marketplace cards, rewards,
 * promos, gift message, banner and recommendation rows. Section rows expose their cards through
 * the ProductsItemsGeneralNorthStar, ProductsItemsShippingNorthStar and
 * ProductsItemsPickupNorthStar interfaces, so one holder can bind any card kind whose type fits
 * the section's list. Every product card extends MyBagUIProductItem and is Parcelable. Some cards
 * use the Parcelize plugin, and two of them write their parcels by hand. In each hand-written
 * pair, writeToParcel and the CREATOR handle the fields in exactly the same order, so a field
 * added to one must be added to the other at the same position.
 */
package com.valvirex.velmedex.presentation.home.shared.dropship.model

import androidx.annotation.Keep
import brand.Brand
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import bralevel.BraleVelContract
import android.graphics.drawable.Drawable
import android.widget.ArrayAdapter
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.domain.home.buy.model.ProductFlag
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.domain.home.buy.cart.model.ProductMetadata
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import com.valvirex.velmedex.presentation.utils.adapter.SpaceDecorator
import android.os.Parcelable
import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import java.io.Serializable
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel

/**
 * Every row of the list is one of these types. Because the interface is sealed, all direct
 * subtypes live in this module and package. A when over a MyBagUIModel can therefore be
 * exhaustive, and a new subtype must be handled wherever such a when has no else branch.
 */
sealed interface MyBagUIModel {

    /**
     * Wishlist row. The prices arrive as ready-made display strings and either may be null, so the
     * row does no formatting. styleId defaults to null when the caller has none.
     */
    @Keep
    data class FavoritePropertiesWishlist(
        val productId: String,
        val isFavorite: Boolean,
        val productName: String,
        val imageUrl: String?,
        val originalPrice: String?,
        val discountedPrice: String?,
        val productBrand: Brand,
        val outOfStock: Boolean,
        val styleId: String? = null
    ) : MyBagUIModel

    /**
     * Common base of the totals rows. Subclasses that do not override a property keep the defaults
     * here: shippingCost null, estimatedTotalCount 0 and mitaRoState HideMitaRo. For example,
     * MyBagUITotalWithSavingsBreakdown takes no count parameter, so its estimatedTotalCount always
     * reads 0.
     */
    sealed class MyBagUITotal() : MyBagUIModel {
        abstract val subtotal: Double
        abstract val savings: Double
        /**
         * Null means no shipping cost is set. The enhancements and tender-shift totals also
         * default their override to null.
         */
        open val shippingCost: Double? = null
        abstract val estimatedTotal: Double
        open val estimatedTotalCount: Int = 0
        open val mitaRoState: MitaRoState = MitaRoState.HideMitaRo


    }

    /**
     * Carries the same money twice: as Doubles for logic and as preformatted strings for display.
     * Nothing in the class checks that the two agree, so whoever builds it must fill both from the
     * same figures.
     */
    @Keep
    data class MyBagEnhancementsUITotal(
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
        val totalCost: String
    ) : MyBagUITotal()


    /**
     * Header row. itemCountText defaults to null for a header shown without a count.
     */
    data class MyBagNorthStarHeaderItem(
        val header: String,
        val itemCountText: String? = null
    ): MyBagUIModel

    /**
     * Both texts are preformatted, so the row does no counting or arithmetic.
     */
    data class MyBagNorthStarHeaderSavingsSections(
        val textBagCounts: String,
        val textSavings: String
    ): MyBagUIModel

    /**
     * Marker with no members of its own: a card type implementing it may appear in a pickup
     * section's items. Because it is sealed, its implementations live in this module and package.
     * The left-aligned, shipping and price-block cards in this file implement it.
     */
    sealed interface ProductsItemsPickupNorthStar : ProductsItemsGeneralNorthStar {


    }

    /**
     * Shape of a shipping section with a header. items is a read-only List, which Kotlin treats as
     * covariant, so implementing rows may override it with a list of a narrower card type.
     */
    interface NorthStarContentProducts {
        /**
         * A CharSequence, so a header with spans can be passed as is.
         */
        val shippingHeader: CharSequence
        val items: List<ProductsItemsShippingNorthStar>
    }

    /**
     * Holds out-of-stock cards. Those cards implement none of the card interfaces, so this row
     * implements only MyBagUIModel and none of the section interfaces. The header defaults to an
     * empty CharSequence.
     */
    data class MyBagNorthStarOutOfStockItem(
        val items: List<MyBagOutOfStockNorthStarProductCardItem>,
        val header: CharSequence = ""
    ): MyBagUIModel

    /**
     * Left-aligned shipping section. Its items narrow the interface's list to left-aligned cards,
     * which implement ProductsItemsShippingNorthStar. It does not implement
     * NorthStarShippingSection.
     */
    data class MyBagNorthStarLeftAlignedItem(
        override val shippingHeader: CharSequence,
        override val items: List<MyBagShippingNorthStarLeftAlignedProductCardItem>
    ): MyBagUIModel, NorthStarContentProducts

    /**
     * Shape of a pickup section: a store line, a message and the cards to collect there.
     */
    interface NorthStarContentPickupProducts {
        val storeBrand: String
        /**
         * A CharSequence, so a store name with spans can be passed as is.
         */
        val storeName: CharSequence
        val message: String
        val items: List<ProductsItemsPickupNorthStar>
    }

    /**
     * Implements both pickup interfaces. The four properties have the same names and compatible
     * types in each, so one declaration satisfies both. Its items may mix any card kinds that
     * implement ProductsItemsPickupNorthStar.
     */
    data class MyBagNorthStarPickupItem(
        override val storeBrand: String,
        override val storeName: CharSequence,
        override val message: String,
        override val items: List<ProductsItemsPickupNorthStar>,
    ): MyBagUIModel, NorthStarContentPickupProducts, NorthStarPickupSection

    /**
     * Left-aligned pickup section. Unlike MyBagNorthStarPickupItem, it implements only
     * NorthStarContentPickupProducts, so code typed against NorthStarPickupSection does not accept
     * it.
     */
    data class MyBagNorthStarPickupLeftAlignedItem(
        override val storeBrand: String,
        override val storeName: CharSequence,
        override val message: String,
        override val items: List<MyBagShippingNorthStarLeftAlignedProductCardItem>
    ): MyBagUIModel, NorthStarContentPickupProducts

    /**
     * One List<MyBagShippingNorthStarProductCardItem> satisfies both NorthStarContentProducts and
     * NorthStarShippingSection. That card implements ProductsItemsShippingNorthStar, which extends
     * ProductsItemsGeneralNorthStar, and read-only lists are covariant.
     */
    data class MyBagNorthStarShippingItem(
        override val shippingHeader: CharSequence,
        override val items: List<MyBagShippingNorthStarProductCardItem>
    ):MyBagUIModel, NorthStarContentProducts, NorthStarShippingSection

    /**
     * What the shipping and pickup section holders bind: the cards of one section.
     */
    interface NorthStarShippingSection {
        /**
         * Typed to the most general card interface, so sections of shipping, price-block and
         * marketplace cards can all implement it with their own narrower lists.
         */
        val items: List<ProductsItemsGeneralNorthStar>
    }

    /**
     * Pickup counterpart of NorthStarShippingSection: the store fields plus cards typed to the
     * general interface.
     */
    interface NorthStarPickupSection {
        val storeBrand: String
        val storeName: CharSequence
        val message: String
        val items: List<ProductsItemsGeneralNorthStar>
    }

    /**
     * Shipping section built from price-block cards. It implements NorthStarShippingSection but
     * not NorthStarContentProducts, and it has no header.
     */
    data class MyBagNorthStarBagShippingCornItem(
        override val items: List<MyBagShippingNorthStarBagPriceCornProductCardItem>
    ): MyBagUIModel, NorthStarShippingSection

    /**
     * Marketplace cards implement ProductsItemsGeneralNorthStar but not
     * ProductsItemsShippingNorthStar, so they fit this section interface but not
     * NorthStarContentProducts.
     */
    data class MyBagMarketplaceItem(
        override val items: List<MyBagMarketplaceProductCardItem>
    ): MyBagUIModel, NorthStarShippingSection

    /**
     * Pickup section of price-block cards. It implements NorthStarPickupSection but not
     * NorthStarContentPickupProducts.
     */
    data class MyBagNorthStarPickupBagPriceCornItem(
        override val storeBrand: String,
        override val storeName: CharSequence,
        override val message: String,
        override val items: List<MyBagShippingNorthStarBagPriceCornProductCardItem>
    ): MyBagUIModel, NorthStarPickupSection

    /**
     * Gift message row. title is stored under its own name and reaches the gift message contract
     * through giftMessageHeader, so data-class equality and copy work on title.
     */
    data class MyBagGiftMessageItem(
        val title: String,
        override val message: String,
        override val buttonText: CharSequence
    ): MyBagUIModel, com.valvirex.velmedex.presentation.home.buy.common.model.giftmessage.GiftMessageItem {
        /**
         * Computed on each read from title. It is not a constructor property, so it has no backing
         * field and takes no part in equals.
         */
        override val giftMessageHeader: CharSequence
            get() = title
    }

    /**
     * Holds the domain cart items themselves rather than mapped UI cards.
     */
    data class MyBagUIComposeCertonaRecommendationsItem(
        val myBagItems: List<com.valvirex.velmedex.domain.home.buy.cart.model.CartItem>
    ): MyBagUIModel

    /**
     * cornerRadiusButton defaults to null when no radius is given.
     */
    @Keep
    data class MyBagPotentialRewardsItem(
        val potentialPointsCopy: String,
        val brand: Brand,
        val cornerRadiusButton: Int? = null
    ): MyBagUIModel

    /**
     * Counts and totals arrive as strings ready to show. The lists hold the applied promos, the
     * available bonus cash and the applied promo code adjustments.
     */
    data class MyBagPromosAndBonusCashItem(
        val appliedPromos: List<PromoRewardsModel>,
        val appliedPromosQuantity: String,
        val availableBonusCash: List<PromoRewardsModel>,
        val totalSavingsQuantity: String,
        val isEnterPromoButtonUnderlined: Boolean,
        val promoCodes: List<Adjustment>,
        val longestProductBonusCashName: String?,
        val isThereProductBonusCashImage: Boolean
    ): MyBagUIModel

    /**
     * Subclasses must be declared in this module and package, and each is both a bag row and a
     * BraleVelContract.
     */
    sealed class MyBagRewardsItem : MyBagUIModel, BraleVelContract {

        // Dialog texts and the option layout fall back to the default redeem selector resources.
        @Keep
        data class MyBagRewardsActiveItem(
            val pointsTotalActive: Int,
            override val remainingBalancePoints: CharSequence,
            val amountsAdapter: ArrayAdapter<PointsConversionItem>,
            override val isRedeemSelectorEnabled: Boolean,
            override val arePointsApplied: Boolean,
            override val preselection: PointsConversionItem,
            override val selectedItemLabel: CharSequence,
            val redeemingPointsText: String,
            val rewardsRedeemRes: Int,
            override val amountsList: List<PointsConversionItem>,
            override val titleDialog: Int = R.string.text_checkout_payment_rewards_to_redeem_hint,
            override val positiveButtonDialog: Int = R.string.alert_update_button,
            override val negativeButtonDialog: Int = R.string.cancel,
            override val itemPointLayout: Int = R.layout.item_redeem_points_option,
            override val backgroundSelector: Int,
            val brand: Brand,
            override val rewardsCheckboxDrawable: Drawable?
        ) : MyBagRewardsItem(), BraleVelContract.BraleVelState

        /**
         * Inactive rewards row. It has no amounts adapter, list, preselection or dialog resources,
         * and it implements BraleVelDisplay instead of BraleVelState. Its arePointsApplied is a
         * plain property here, not an override.
         */
        @Keep
        data class MyBagRewardsInactiveItem(
            val pointsTotalActive: Int,
            override val remainingBalancePoints: CharSequence,
            override val isRedeemSelectorEnabled: Boolean,
            val arePointsApplied: Boolean,
            override val selectedItemLabel: CharSequence,
            override val backgroundSelector: Int,
            override val rewardsCheckboxDrawable: Drawable?
        ) : MyBagRewardsItem(), BraleVelContract.BraleVelDisplay

    }
    /**
     * Banner row with one text and one Int icon value; equality covers both.
     */
    @Keep
    data class MyBagScarcityBannerMessageItem(
        val text: String,
        val icon: Int
    ) : MyBagUIModel

    /**
     * Wraps one rewards row, active or inactive, together with a tender-shift message.
     * rewardsStateItem satisfies BraleVelWrapper, so code that handles the wrapper reaches the
     * inner row through it.
     */
    @Keep
    data class MyBagRewardsTenderShiftItem(
        override val rewardsStateItem: MyBagRewardsItem,
        val tenderShiftMessage: CharSequence
    ) : MyBagUIModel, BraleVelContract.BraleVelWrapper

    /**
     * writeToParcel below writes only the primary-constructor properties, so every parameter type
     * here must be parcelable. isShowingOptions is a var, so the parcel carries its value at write
     * time.
     */
    @Keep
        data class MyBagShippingNorthStarLeftAlignedProductCardItem(
            override val id: String,
            override val imageUrl: String?,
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
            override val productImage: MyBagShippingNorthStarProductCardItem.ProductImage?,
            override val brandIcon: Int?,
            override val quantityText: String,
            override val productName: String,
            override val sellerText: String?,
            override val sizeAndColorText: String?,
            override val productPriceNormal: String?,
            override val productPriceStrikethrough: String?,
            val saving: SavingLeftAligned?,
            override val productTotalPrice: MyBagShippingNorthStarProductCardItem.ProductTotalPrice,
            override val productNotifications: MyBagShippingNorthStarProductCardItem.ProductNotifications?,
            override val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>,
            override val categoryId: String?,
            override val currentBrand: Brand,
        ) : MyBagUIProductItem(), ProductsItemsShippingNorthStar, ProductsItemsPickupNorthStar {

        // Parcelling is generated by the plugin. savingValue is a Double here, unlike the String
        // in the price-block card's SavingItem. Inside this card, the name SavingItem resolves to
        // this nested class before MyBagUIModel.SavingItem.
        @Parcelize
        data class SavingItem(
            val savingName: String,
            val savingValue: Double,
            val savingCode: String? = null
        ) : Parcelable

        // Parcelled by hand, not by the plugin, so the write order below and the reader in CREATOR
        // must change together. savingsText is asserted non-null when read.
        @Keep
            // Layout is text, value, count, then each SavingItem with its class name. For example, one item
            // writes "t", 3.0, 1, then that item.
            data class SavingLeftAligned(
                val savingsText : String,
                val savingsValue: Double,
                val saving: List<SavingItem>
            ): Parcelable {
                /**
                 * Zero, because the parcel holds no file descriptors.
                 */
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Writes each SavingItem as a Parcelable so the count-driven loop in createFromParcel can
                 * read them back.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(savingsText)
                    parcel.writeDouble(savingsValue)
                    // The count comes first so the reader knows how many items follow. An empty
                    // list writes 0 and reads back as an empty list.
                    parcel.writeInt(saving.size)
                    saving.forEach { parcel.writeParcelable(it, flags) }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<SavingLeftAligned> = object : Parcelable.Creator<SavingLeftAligned> {
                        override fun createFromParcel(parcel: Parcel): SavingLeftAligned {
                            return SavingLeftAligned(
                                savingsText = parcel.readString()!!,
                                savingsValue = parcel.readDouble(),
                                saving = buildList {
                                    // Reads the count written by writeToParcel, then exactly that
                                    // many items.
                                    repeat(parcel.readInt()) {
                                        // The class loader of SavingItem resolves the class name
                                        // written with each item, and the !! turns a null entry
                                        // into an exception.
                                        add(parcel.readParcelable(SavingItem::class.java.classLoader)!!)
                                    }
                                }
                            )
                        }

                        override fun newArray(size: Int): Array<SavingLeftAligned?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            // Field order here is the wire format: createFromParcel reads the same fields in the
            // same order, with no tags or names. Nullable numbers and objects are written as a 0/1
            // presence int, followed by the value only when it is present. Nullable strings rely
            // on writeString, which accepts null. Inserting, removing or reordering a write
            // without doing the same in the reader shifts every later read.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(imageUrl)
                // Brand goes through Java serialization, and the reader casts the result back with
                // as Brand.
                parcel.writeSerializable(brand)
                parcel.writeString(name)
                parcel.writeString(skuId)
                parcel.writeString(styleId)
                parcel.writeString(colorName)
                parcel.writeString(size)
                parcel.writeInt(quantity)
                parcel.writeInt(maxAllowedQuantity)
                parcel.writeDouble(price)
                // Example: with discountedPrice null and salePrice 19.99, the code writes 0, then
                // 1 and 19.99. The reader sees 0 and returns null, then sees 1 and reads the
                // double.
                parcel.writeInt(if(discountedPrice==null) 0 else 1)
                if(discountedPrice!=null) parcel.writeDouble(discountedPrice)
                parcel.writeInt(if(salePrice==null) 0 else 1)
                if(salePrice!=null) parcel.writeDouble(salePrice)
                parcel.writeString(productId)
                // The count precedes the items so the reader can loop. Each Adjustment is written
                // with Java serialization.
                parcel.writeInt(adjustments.size)
                adjustments.forEach { parcel.writeSerializable(it) }
                // Booleans travel as ints, 1 for true and 0 for false. The reader treats any
                // non-zero int as true.
                parcel.writeInt(if(isQtyClickable) 1 else 0)
                parcel.writeInt(if(isDralatixEnabled) 1 else 0)
                parcel.writeInt(if(isShowingOptions) 1 else 0)
                parcel.writeInt(if(isCodeApplied) 1 else 0)
                parcel.writeString(shippingNode)
                parcel.writeInt(if(isRestrictedItem) 1 else 0)
                parcel.writeInt(if(isGiftCard) 1 else 0)
                // The presence flag keeps null apart from an empty list. Null writes just 0, while
                // an empty list writes 1 and then a count of 0, and both come back as written.
                parcel.writeInt((
                        if(productFlags==null) 0
                        else 1
                        ))
                if(productFlags!=null) {
                    parcel.writeInt(productFlags.size)
                    productFlags.forEach {
                        parcel.writeSerializable(it)
                    }
                }
                parcel.writeString(vendorName)
                parcel.writeString(vendorId)
                parcel.writeString(zipCode)
                parcel.writeInt((
                        if(productImage==null) 0
                        else 1
                        ))
                // Written inline without its class name, so the reader must call
                // ProductImage.CREATOR directly at this point.
                if(productImage!=null) productImage.writeToParcel(parcel, flags)
                parcel.writeInt((
                        if(brandIcon==null) 0
                        else 1
                        ))
                // brandIcon follows the same presence-flag pattern as the nullable prices.
                if(brandIcon!=null) parcel.writeInt(brandIcon)
                parcel.writeString(quantityText)
                parcel.writeString(productName)
                parcel.writeString(sellerText)
                parcel.writeString(sizeAndColorText)
                parcel.writeString(productPriceNormal)
                parcel.writeString(productPriceStrikethrough)
                parcel.writeInt((
                        if(saving==null) 0
                        else 1
                        ))
                // The saving block is written inline after its flag and is read back through
                // SavingLeftAligned.CREATOR.
                if(saving!=null) saving.writeToParcel(parcel, flags)
                // productTotalPrice is non-null, so it gets no presence flag and is always
                // written.
                productTotalPrice.writeToParcel(parcel, flags)
                parcel.writeInt((
                        if(productNotifications==null) 0
                        else 1
                        ))
                if(productNotifications!=null) productNotifications.writeToParcel(parcel, flags)
                // Writes the count, then each option with writeParcelable, which records the class
                // name so the reader can find the matching creator.
                parcel.writeInt(menuOptions.size)
                menuOptions.forEach { parcel.writeParcelable(it, flags) }
                parcel.writeString(categoryId)
                // Last field. The reader must end on this same read, or any values written to the
                // parcel after this card are misread.
                parcel.writeSerializable(currentBrand)
            }

            companion object {
                /**
                 * Reader paired with writeToParcel above, exposed as a static field like the other
                 * CREATORs in this file.
                 */
                @JvmField
                val CREATOR = object : Parcelable.Creator<MyBagShippingNorthStarLeftAlignedProductCardItem> {
                    // Rebuilds the card by reading the fields in the order writeToParcel wrote
                    // them. The !! on non-null strings throws if the parcel holds null there. Each
                    // readSerializable cast throws ClassCastException if the object has another
                    // type.
                    override fun createFromParcel(
                        parcel: Parcel
                    ): MyBagShippingNorthStarLeftAlignedProductCardItem {
                        return MyBagShippingNorthStarLeftAlignedProductCardItem(
                            id = parcel.readString()!!,
                            imageUrl= parcel.readString(),
                            brand= parcel.readSerializable() as Brand,
                            name= parcel.readString()!!,
                            skuId= parcel.readString()!!,
                            styleId  = parcel.readString(),
                            colorName  = parcel.readString()!!,
                            size  = parcel.readString(),
                            quantity  = parcel.readInt(),
                            maxAllowedQuantity  = parcel.readInt(),
                            price = parcel.readDouble(),
                            discountedPrice = if (parcel.readInt()==0) null else parcel.readDouble(),
                            salePrice = if (parcel.readInt()==0) null else parcel.readDouble(),
                            productId = parcel.readString()!!,
                            adjustments = buildList {
                                // Loops over the adjustment count written before the items.
                                repeat(parcel.readInt()){
                                    add(parcel.readSerializable() as Adjustment)
                                }
                            },
                            isQtyClickable  = parcel.readInt()!=0,
                            isDralatixEnabled  = parcel.readInt()!=0,
                            isShowingOptions  = parcel.readInt()!=0,
                            isCodeApplied  = parcel.readInt()!=0,
                            shippingNode  = parcel.readString(),
                            isRestrictedItem  = parcel.readInt()!=0,
                            isGiftCard  = parcel.readInt()!=0,
                            productFlags  = if(parcel.readInt()==0) null
                            else buildList {
                                // Reached only after a presence flag of 1. It reads the list size
                                // and then that many ProductFlag objects.
                                repeat(parcel.readInt()){
                                    add(parcel.readSerializable() as ProductFlag)
                                }
                            },
                            vendorName  = parcel.readString(),
                            vendorId  = parcel.readString(),
                            zipCode  = parcel.readString(),
                            productImage  = if (parcel.readInt()==0) null
                            else MyBagShippingNorthStarProductCardItem.ProductImage.CREATOR.createFromParcel(parcel),
                            brandIcon  = if (parcel.readInt()==0) null
                            else parcel.readInt(),
                            quantityText  = parcel.readString()!!,
                            productName  = parcel.readString()!!,
                            sellerText  = parcel.readString(),
                            sizeAndColorText  = parcel.readString(),
                            productPriceNormal  = parcel.readString(),
                            productPriceStrikethrough  = parcel.readString(),
                            saving  = if (parcel.readInt()==0) null
                            else SavingLeftAligned.CREATOR.createFromParcel(parcel),
                            productTotalPrice = MyBagShippingNorthStarProductCardItem.ProductTotalPrice.CREATOR.createFromParcel(parcel),
                            productNotifications  = if (parcel.readInt()==0) null
                            else MyBagShippingNorthStarProductCardItem.ProductNotifications.CREATOR.createFromParcel(parcel),
                            menuOptions = buildList {
                                repeat(parcel.readInt()){
                                    // Each option is read by its class name with this card class's
                                    // class loader, and a null result is asserted away with !!.
                                    add(parcel.readParcelable(MyBagShippingNorthStarLeftAlignedProductCardItem::class.java.classLoader)!!)
                                }
                            },
                            categoryId = parcel.readString(),
                            currentBrand = parcel.readSerializable() as Brand
                        )
                    }

                    // The platform calls this to build arrays of this type; the elements start as
                    // null.
                    override fun newArray(size: Int): Array<MyBagShippingNorthStarLeftAlignedProductCardItem?> {
                        return arrayOfNulls(size)
                    }
                }
            }
    }
    /**
     * Adds the menu options to the general card contract. A card must implement this interface to
     * appear in NorthStarContentProducts lists.
     */
    sealed interface ProductsItemsShippingNorthStar : ProductsItemsGeneralNorthStar {
        val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>
    }

    /**
     * Base of all product cards: the fields every kind shares, plus Parcelable so a card can go
     * into a Bundle or be passed as an argument. Because it is sealed, its subclasses live in this
     * module and package.
     */
    @Keep
    sealed class MyBagUIProductItem : MyBagUIModel, Parcelable {
        abstract val productId: String
        abstract val skuId: String
        abstract val name: String
        abstract val colorName: String
        abstract val price: Double
        abstract val discountedPrice: Double?
        abstract val salePrice: Double?
        abstract val imageUrl: String?
        abstract val isQtyClickable: Boolean
        /**
         * The only mutable field. In each data subclass it is a constructor property, so it is
         * part of equals, hashCode and the parcel. Flipping it changes how the card compares with
         * a copy taken before.
         */
        abstract var isShowingOptions: Boolean
        abstract val quantity: Int
        abstract val maxAllowedQuantity: Int
        abstract val brand: Brand
        abstract val isGiftCard: Boolean
        abstract val id: String
        abstract val size: String?
        abstract val vendorId: String?
        abstract val styleId: String?
        abstract val vendorName: String?
        abstract val shippingNode: String?
        abstract val zipCode: String?
        abstract val isCodeApplied: Boolean
        abstract val isRestrictedItem: Boolean
        abstract val isDralatixEnabled: Boolean
        /**
         * The hand-written cards write Adjustment and ProductFlag values with Java serialization.
         */
        abstract val adjustments: List<Adjustment>
        abstract val productFlags: List<ProductFlag>?
        open val metadata: ProductMetadata? get() = null
    }

    /**
     * Everything a section holder can read from a card, whatever its kind. isShowingOptions is
     * declared val here, and the var in each card satisfies it. The out-of-stock card uses its own
     * ProductImage, ProductTotalPrice and ProductNotifications types and does not implement this
     * interface.
     */
    sealed interface ProductsItemsGeneralNorthStar {
        val id: String
        val imageUrl: String?
        val brand: Brand
        val name: String
        val skuId: String
        val styleId: String?
        val colorName: String
        val size: String?
        val quantity: Int
        val maxAllowedQuantity: Int
        val price: Double
        val discountedPrice: Double?
        val salePrice: Double?
        val productId: String
        val adjustments: List<Adjustment>
        val isQtyClickable: Boolean
        val isDralatixEnabled: Boolean
        val isShowingOptions: Boolean
        val isCodeApplied: Boolean
        val shippingNode: String?
        val isRestrictedItem: Boolean
        val isGiftCard: Boolean
        val productFlags: List<ProductFlag>?
        val vendorName: String?
        val vendorId: String?
        val zipCode: String?
        val productImage: MyBagShippingNorthStarProductCardItem.ProductImage?
        val brandIcon: Int?
        val quantityText: String
        val productName: String
        val sellerText: String?
        val sizeAndColorText: String?
        val productPriceNormal: String?
        val productPriceStrikethrough: String?
        val productTotalPrice: MyBagShippingNorthStarProductCardItem.ProductTotalPrice
        val productNotifications: MyBagShippingNorthStarProductCardItem.ProductNotifications?
        val categoryId: String?
        val currentBrand: Brand
    }


    /**
     * Standard shipping card with an applied promos line and a Saving block. It parcels itself by
     * hand. Its layout matches the left-aligned card, except that soldAndShippedByText follows
     * sellerText and appliedPromosText is not written at all.
     */
    @Keep
    data class MyBagShippingNorthStarProductCardItem(
        override val id: String,
        override val imageUrl: String?,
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
        override val productImage: ProductImage?,
        override val brandIcon: Int?,
        override val quantityText: String,
        override val productName: String,
        val soldAndShippedByText: String? = null,
        override val sellerText: String?,
        override val sizeAndColorText: String?,
        val appliedPromosText: CharSequence?,
        override val productPriceNormal: String?,
        override val productPriceStrikethrough: String?,
        val saving: Saving?,
        override val productTotalPrice: ProductTotalPrice,
        override val productNotifications: ProductNotifications?,
        override val categoryId: String?,
        override val currentBrand: Brand,
        override val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>
    ) : MyBagUIProductItem(), ProductsItemsShippingNorthStar, ProductsItemsPickupNorthStar{

        // Image of a card. It is parcelled by hand, and the cards that hold it write it inline
        // with no class name.
        data class ProductImage(
            val url: String,
            val cornerRadius: Int?
        ): Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * url is written first; the optional corner radius follows through writeValue.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
                // writeValue records a type tag before the value, so a null radius stays distinct
                // from any number.
                parcel.writeValue(cornerRadius)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ProductImage> {
                    override fun createFromParcel(parcel: Parcel): ProductImage {
                        // readValue returns the tagged value, and as? Int yields null both for a
                        // null radius and for any non-Int value.
                        return ProductImage(
                            url = parcel.readString()!!,
                            cornerRadius = parcel.readValue(Int::class.java.classLoader) as? Int
                        )
                    }

                    override fun newArray(size: Int): Array<ProductImage?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        // The notification lines of a card plus the spacing decoration used to lay them out; both
        // are Parcelable.
        data class ProductNotifications(
            val productNotificationItems: List<ProductNotificationItem>,
            val itemDecoration: SpaceDecorator
        ) : Parcelable{
            /**
             * Each notification type below parcels its String fields in declaration order and
             * asserts them non-null on read.
             */
            data class ProductNotificationLastItems(
                val time: String
            ): Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(time)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ProductNotificationLastItems> {
                        override fun createFromParcel(parcel: Parcel): ProductNotificationLastItems {
                            return ProductNotificationLastItems(
                                time = parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<ProductNotificationLastItems?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Carries one date string.
             */
            data class ProductNotificationStockQuantity(
                val date: String
            ): Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(date)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ProductNotificationStockQuantity> {
                        override fun createFromParcel(parcel: Parcel): ProductNotificationStockQuantity {
                            return ProductNotificationStockQuantity(
                                date = parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<ProductNotificationStockQuantity?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Writes the store name, then the time, and reads them back in that order.
             */
            data class ProductNotificationPickupToday(
                val storeName: String,
                val time: String
            ): Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(storeName)
                    parcel.writeString(time)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ProductNotificationPickupToday> {
                        override fun createFromParcel(parcel: Parcel): ProductNotificationPickupToday {
                            return ProductNotificationPickupToday(
                                storeName = parcel.readString()!!,
                                time = parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<ProductNotificationPickupToday?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Writes the store name, then the date, and reads them back in that order.
             */
            data class ProductNotificationPickupInDays(
                val storeName: String,
                val date: String
            ): Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(storeName)
                    parcel.writeString(date)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ProductNotificationPickupInDays> {
                        override fun createFromParcel(parcel: Parcel): ProductNotificationPickupInDays {
                            return ProductNotificationPickupInDays(
                                storeName = parcel.readString()!!,
                                date = parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<ProductNotificationPickupInDays?> {
                            return arrayOfNulls(size)
                            }
                        }
                    }
            }

            /**
             * Carries one time string.
             */
            data class ProductNotificationDeliveryToday(
                val time: String
            ): Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(time)
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ProductNotificationDeliveryToday> {
                        override fun createFromParcel(parcel: Parcel): ProductNotificationDeliveryToday {
                            return ProductNotificationDeliveryToday(
                                time = parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<ProductNotificationDeliveryToday?> {
                            return arrayOfNulls(size)
                            }
                        }
                    }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The items go as a typed list, then the decoration with its class name.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeTypedList writes the count and then each element without its class name, so
                // the reader must supply ProductNotificationItem.CREATOR.
                parcel.writeTypedList(productNotificationItems)
                parcel.writeParcelable(itemDecoration, flags)
                }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ProductNotifications> {
                    override fun createFromParcel(parcel: Parcel): ProductNotifications {
                        // orEmpty turns a null list from the parcel into an empty one. The
                        // decoration is read by class name and asserted non-null.
                        return ProductNotifications(
                            productNotificationItems = parcel.createTypedArrayList(ProductNotificationItem.CREATOR).orEmpty(),
                            itemDecoration = parcel.readParcelable(SpaceDecorator::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): Array<ProductNotifications?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            }

        // The colour travels as a raw int. formattedPrice must be non-null, because the reader asserts it.
        data class ProductTotalPrice(
            val formattedPrice: String,
            val color: Int
        ): Parcelable {
            override fun describeContents(): Int {
                return 0
                }

            /**
             * Writes the text first, then the colour int, and the reader takes them in that order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(formattedPrice)
                parcel.writeInt(color)
                }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ProductTotalPrice> {
                    override fun createFromParcel(parcel: Parcel): ProductTotalPrice {
                        return ProductTotalPrice(
                            formattedPrice = parcel.readString()!!,
                            color = parcel.readInt()
                        )
                        }

                    override fun newArray(size: Int): Array<ProductTotalPrice?> {
                        return arrayOfNulls(size)
                        }
                    }
                }
            }

        // Layout is the savings text, then the optional details html.
        data class Saving(
            val savingsText: String,
            val savingDetailsHtml: String?,
        ): Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * writeString accepts null, so a missing details html string round-trips as null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(savingsText)
                parcel.writeString(savingDetailsHtml)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Saving> {
                    override fun createFromParcel(parcel: Parcel): Saving {
                        return Saving(
                            savingsText = parcel.readString()!!,
                            savingDetailsHtml = parcel.readString()
                        )
                        }

                    override fun newArray(size: Int): Array<Saving?> {
                        return arrayOfNulls(size)
                        }
                    }
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        // Writes the same field sequence as the left-aligned card up to sellerText. After that,
        // soldAndShippedByText comes next, then the size and colour text, and saving is a Saving
        // rather than a SavingLeftAligned. A parcel written by one of these cards cannot be read
        // by the other's CREATOR.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(imageUrl)
            parcel.writeSerializable(brand)
            parcel.writeString(name)
            parcel.writeString(skuId)
            parcel.writeString(styleId)
            parcel.writeString(colorName)
            parcel.writeString(size)
            parcel.writeInt(quantity)
            parcel.writeInt(maxAllowedQuantity)
            parcel.writeDouble(price)
            parcel.writeInt(if(discountedPrice==null) 0 else 1)
            if(discountedPrice!=null) parcel.writeDouble(discountedPrice)
            parcel.writeInt(if(salePrice==null) 0 else 1)
            if(salePrice!=null) parcel.writeDouble(salePrice)
            parcel.writeString(productId)
            parcel.writeInt(adjustments.size)
            adjustments.forEach { parcel.writeSerializable(it) }
            parcel.writeInt(if(isQtyClickable) 1 else 0)
            parcel.writeInt(if(isDralatixEnabled) 1 else 0)
            parcel.writeInt(if(isShowingOptions) 1 else 0)
            parcel.writeInt(if(isCodeApplied) 1 else 0)
            parcel.writeString(shippingNode)
            parcel.writeInt(if(isRestrictedItem) 1 else 0)
            parcel.writeInt(if(isGiftCard) 1 else 0)
            parcel.writeInt((
                    if(productFlags==null) 0
                    else 1
                    ))
            if(productFlags!=null) {
                parcel.writeInt(productFlags.size)
                productFlags.forEach {
                    parcel.writeSerializable(it)
                }
            }
            parcel.writeString(vendorName)
            parcel.writeString(vendorId)
            parcel.writeString(zipCode)
            parcel.writeInt((
                    if(productImage==null) 0
                    else 1
                    ))
            if(productImage!=null) productImage.writeToParcel(parcel, flags)
            parcel.writeInt((
                    if(brandIcon==null) 0
                    else 1
                    ))
            if(brandIcon!=null) parcel.writeInt(brandIcon)
            parcel.writeString(quantityText)
            parcel.writeString(productName)
            parcel.writeString(sellerText)
            // Written between sellerText and sizeAndColorText, and the reader takes it at the same
            // point.
            parcel.writeString(soldAndShippedByText)
            parcel.writeString(sizeAndColorText)
            parcel.writeString(productPriceNormal)
            parcel.writeString(productPriceStrikethrough)
            parcel.writeInt((
                    if(saving==null) 0
                    else 1
                    ))
            // Saving is written inline after its flag and read through Saving.CREATOR.
            if(saving!=null) saving.writeToParcel(parcel, flags)
            productTotalPrice.writeToParcel(parcel, flags)
            parcel.writeInt((
                    if(productNotifications==null) 0
                    else 1
                    ))
            if(productNotifications!=null) productNotifications.writeToParcel(parcel, flags)
            parcel.writeInt(menuOptions.size)
            menuOptions.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeString(categoryId)
            parcel.writeSerializable(currentBrand)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<MyBagShippingNorthStarProductCardItem> {
                // Mirrors writeToParcel read for read. appliedPromosText is never in the parcel,
                // so every card rebuilt here has it as null.
                override fun createFromParcel(parcel: Parcel): MyBagShippingNorthStarProductCardItem {
                    return MyBagShippingNorthStarProductCardItem(
                        id = parcel.readString()!!,
                        imageUrl= parcel.readString(),
                        brand= parcel.readSerializable() as Brand,
                        name= parcel.readString()!!,
                        skuId= parcel.readString()!!,
                        styleId  = parcel.readString(),
                        colorName  = parcel.readString()!!,
                        size  = parcel.readString(),
                        quantity  = parcel.readInt(),
                        maxAllowedQuantity  = parcel.readInt(),
                        price = parcel.readDouble(),
                        discountedPrice = if (parcel.readInt()==0) null else parcel.readDouble(),
                        salePrice = if (parcel.readInt()==0) null else parcel.readDouble(),
                        productId = parcel.readString()!!,
                        adjustments = buildList {
                            repeat(parcel.readInt()){
                                add(parcel.readSerializable() as Adjustment)
                            }
                        },
                        isQtyClickable  = parcel.readInt()!=0,
                        isDralatixEnabled  = parcel.readInt()!=0,
                        isShowingOptions  = parcel.readInt()!=0,
                        isCodeApplied  = parcel.readInt()!=0,
                        shippingNode  = parcel.readString(),
                        isRestrictedItem  = parcel.readInt()!=0,
                        isGiftCard  = parcel.readInt()!=0,
                        productFlags  = if(parcel.readInt()==0) null
                        else buildList {
                            repeat(parcel.readInt()){
                                add(parcel.readSerializable() as ProductFlag)
                            }
                        },
                        vendorName  = parcel.readString(),
                        vendorId  = parcel.readString(),
                        zipCode  = parcel.readString(),
                        productImage  = if (parcel.readInt()==0) null
                        else ProductImage.CREATOR.createFromParcel(parcel),
                        brandIcon  = if (parcel.readInt()==0) null
                        else parcel.readInt(),
                        quantityText  = parcel.readString()!!,
                        productName  = parcel.readString()!!,
                        sellerText  = parcel.readString(),
                        soldAndShippedByText = parcel.readString(),
                        sizeAndColorText  = parcel.readString(),
                        appliedPromosText = null,
                        productPriceNormal  = parcel.readString(),
                        productPriceStrikethrough  = parcel.readString(),
                        saving  = if (parcel.readInt()==0) null
                        else Saving.CREATOR.createFromParcel(parcel),
                        productTotalPrice = ProductTotalPrice.CREATOR.createFromParcel(parcel),
                        productNotifications  = if (parcel.readInt()==0) null
                        else ProductNotifications.CREATOR.createFromParcel(parcel),
                        menuOptions = buildList {
                            repeat(parcel.readInt()){
                                // Options are read by class name with the left-aligned card
                                // class's class loader, the same call that card's reader makes,
                                // and asserted non-null.
                                add(parcel.readParcelable(MyBagShippingNorthStarLeftAlignedProductCardItem::class.java.classLoader)!!)
                            }
                        },
                        categoryId = parcel.readString(),
                        currentBrand = parcel.readSerializable() as Brand
                    )
                }

                override fun newArray(size: Int): Array<MyBagShippingNorthStarProductCardItem?> {
                    return arrayOfNulls(size)
                }
            }

        }

    // Declaring toString replaces the data class's generated one. It lists every constructor
    // property in declaration order, including appliedPromosText, so a new property appears in
    // this string only after it is added here by hand.
    @Keep

        override fun toString() =
            "MyBagShippingNorthStarProductCardItem(id=$id, imageUrl=$imageUrl, brand=$brand, name=$name, skuId=$skuId, styleId=$styleId, colorName=$colorName, size=$size, quantity=$quantity, maxAllowedQuantity=$maxAllowedQuantity, price=$price, discountedPrice=$discountedPrice, salePrice=$salePrice, productId=$productId, adjustments=$adjustments, isQtyClickable=$isQtyClickable, isDralatixEnabled=$isDralatixEnabled, isShowingOptions=$isShowingOptions, isCodeApplied=$isCodeApplied, shippingNode=$shippingNode, isRestrictedItem=$isRestrictedItem, isGiftCard=$isGiftCard, productFlags=$productFlags, vendorName=$vendorName, vendorId=$vendorId, zipCode=$zipCode, productImage=$productImage, brandIcon=$brandIcon, quantityText=$quantityText, productName=$productName, sellerText=$sellerText, soldAndShippedByText=$soldAndShippedByText, sizeAndColorText=$sizeAndColorText, appliedPromosText=$appliedPromosText, productPriceNormal=$productPriceNormal, productPriceStrikethrough=$productPriceStrikethrough, saving=$saving, productTotalPrice=$productTotalPrice, productNotifications=$productNotifications, categoryId=$categoryId, currentBrand=$currentBrand, menuOptions=$menuOptions)"
    }

    /**
     * Top-level saving item with only a title, parcelled by hand. It is a different type from the
     * nested SavingItem classes of the left-aligned and price-block cards, which code inside those
     * cards resolves first.
     */
    data class SavingItem(
        val title: String,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes one string, and the reader asserts it non-null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavingItem> {
                override fun createFromParcel(parcel: Parcel): SavingItem {
                    return SavingItem(
                        title = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<SavingItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * Shipping card priced from the item's prices block, with a tappable savings block instead of
     * the applied promos line.
     */
    @Keep
    @Parcelize
    data class MyBagShippingNorthStarBagPriceCornProductCardItem(
        override val id: String,
        override val imageUrl: String?,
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
        override val productFlags: @RawValue List<ProductFlag>?,
        override val vendorName: String?,
        override val vendorId: String?,
        override val zipCode: String?,
        override val productImage: MyBagShippingNorthStarProductCardItem.ProductImage?,
        override val brandIcon: Int?,
        override val quantityText: String,
        override val productName: String,
        val soldAndShippedByText: String?,
        override val sellerText: String?,
        override val sizeAndColorText: String?,
        override val productPriceNormal: String?,
        override val productPriceStrikethrough: String?,
        val productPriceEach: String?,
        val saving: SavingBagPriceCorn?,
        override val productTotalPrice: MyBagShippingNorthStarProductCardItem.ProductTotalPrice,
        override val productNotifications: MyBagShippingNorthStarProductCardItem.ProductNotifications?,
        override val menuOptions: @RawValue List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>,
        override val categoryId: String?,
        override val currentBrand: Brand,
    ) : MyBagUIProductItem(), ProductsItemsShippingNorthStar, ProductsItemsPickupNorthStar {

        // Passed to the savings bottom sheet as a navigation argument.
        @Parcelize
        data class SavingBagPriceCorn(
            val savingsText: String,
            val savingsValue: Double,
            val saving: List<SavingItem>
        ) : Parcelable

        // Its savingValue is a String ready to show, unlike the Double in the left-aligned card's
        // SavingItem.
        @Parcelize
        data class SavingItem(
            val savingName: String,
            val savingValue: String,
            val savingCode: String? = null
        ) : Parcelable
    }

    /**
     * Card of an item that is out of stock; it offers shop-similar instead of quantity and savings.
     */
    @Keep
    @Parcelize
    data class MyBagOutOfStockNorthStarProductCardItem(
        override val id: String,
        override val imageUrl: String?,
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
        override val productFlags: @RawValue List<ProductFlag>?,
        override val vendorName: String?,
        override val vendorId: String?,
        override val zipCode: String?,
        val productImage: ProductImage?,
        val brandIcon: Int?,
        val productName: String,
        val sellerText: String?,
        val sizeAndColorText: String?,
        val productPriceStrikethrough: String?,
        val productTotalPrice: ProductTotalPrice,
        val productNotifications: ProductNotifications?,
        val currentBrand: Brand,
        val shopSimilarSpannable: CharSequence?,
        val menuOptions: @RawValue List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>,
    ) : MyBagUIProductItem() {

        // Parcelize-generated types that belong to this card. They are distinct from the shipping
        // card's nested types of the same names, so a value of one cannot be assigned where the
        // other is expected.
        @Parcelize
        data class ProductImage(
            val url: String,
            val cornerRadius: Int?
        ) : Parcelable

        // The formatted total text and its colour int.
        @Parcelize
        data class ProductTotalPrice(
            val formattedPrice: String,
            val color: Int
        ) : Parcelable

        // Same shape as the shipping card's notifications, but the plugin generates the
        // parcelling.
        @Parcelize
        data class ProductNotifications(
            val productNotificationItems: List<ProductNotificationItem>,
            val itemDecoration: SpaceDecorator
        ) : Parcelable
    }

    /**
     * Marketplace card: price shown as reward points, no store, seller or savings lines.
     */
    @Keep
    @Parcelize
    data class MyBagMarketplaceProductCardItem(
        override val id: String,
        override val imageUrl: String?,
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
        override val productFlags: @RawValue List<ProductFlag>?,
        override val vendorName: String?,
        override val vendorId: String?,
        override val zipCode: String?,
        override val productImage: MyBagShippingNorthStarProductCardItem.ProductImage?,
        override val quantityText: String,
        override val productName: String,
        override val productNotifications: MyBagShippingNorthStarProductCardItem.ProductNotifications?,
        val rewardPoints: String,
        val menuOptions: @RawValue List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>,
    ) : MyBagUIProductItem(), ProductsItemsGeneralNorthStar {
        // The marketplace card has no brand icon, seller, size/color or price lines; its total is
        // the reward points.
        override val brandIcon: Int? get() = null
        override val sellerText: String? get() = null
        override val sizeAndColorText: String? get() = null
        override val productPriceNormal: String? get() = null
        override val productPriceStrikethrough: String? get() = null
        // Built anew on each read from rewardPoints and coloured Color.BLACK. As a data class, it
        // compares equal by value across reads. It is not a constructor property, so it is left
        // out of this card's parcel and equality.
        override val productTotalPrice: MyBagShippingNorthStarProductCardItem.ProductTotalPrice
            get() = MyBagShippingNorthStarProductCardItem.ProductTotalPrice(rewardPoints, android.graphics.Color.BLACK)
        override val categoryId: String? get() = null
        // Always the same value as brand.
        override val currentBrand: Brand get() = brand
    }


    /**
     * Totals row shown with a tender-shift message. Like the enhancements totals, it carries both
     * the raw Doubles and their display strings.
     */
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


    /**
     * Savings breakdown variant with a tender-shift message. It takes no estimatedTotalCount, so
     * that value stays at the base default of 0. It splits savings into separate discount pricing
     * and promos lines.
     */
    @Keep
    data class MyBagTenderShiftUITotalWithSavingsBreakdown(
        override val subtotal: Double,
        override val savings: Double,
        override val shippingCost: Double? = null,
        override val estimatedTotal: Double,
        val isKlarnaEnabled: Boolean,
        override val mitaRoState: MitaRoState,
        val itemTotalDescription: String,
        val isSubtotalProcessingIconEnabled: Boolean,
        val itemTotal: String,
        val savingsValue: String? = null,
        val discountPricing: String? = null,
        val promosDescription: String? = null,
        val promosValue: String? = null,
        val rewardsValue: String? = null,
        val shippingDescription: String? = null,
        val shippingCostValue: String? = null,
        val totalCost: String,
        val tenderShiftMessage: CharSequence
    ) : MyBagUITotal()

    // For Certona
    @Keep
    data class MyBagUICertonaRecommendationsItem(
        val boxTitle: String,
        val recommendationUIModelList: List<BagRecommendationUIModel.BagRecommendationContentsUIModel>
    ) : MyBagUIModel

    /**
     * Savings calculator row. Display texts, an image value, a background value and a visibility
     * value are carried as given. The discount, savings number and total with card are optional.
     */
    @Keep
    data class MyBagUISavingsCalculatorItem(
        val promotionDescription: CharSequence,
        val cardImg: Int,
        val total: String,
        val savings: String,
        val discount: String?,
        val savingsNumber: String?,
        val totalWithCard: String?,
        val isPreApproved: Boolean,
        val offerDetailsText: CharSequence,
        val backgroundCTA: Int,
        val offerDetailsVisibility: Int
    ): MyBagUIModel

    /**
     * Savings breakdown totals with a free-shipping progress value and an optional free-shipping
     * message. estimatedTotalCount is not a parameter, so it reads the base default of 0.
     */
    @Keep
    data class MyBagUITotalWithSavingsBreakdown(
        override val subtotal: Double,
        override val savings: Double,
        override val shippingCost: Double? = null,
        override val estimatedTotal: Double,
        val isKlarnaEnabled: Boolean,
        override val mitaRoState: MitaRoState,
        val progressBarValue: Int,
        val freeShippingMessage: CharSequence?,
        val itemTotalDescription: String,
        val isSubtotalProcessingIconEnabled: Boolean,
        val itemTotal: String,
        val savingsValue: String? = null,
        val discountPricing: String? = null,
        val promosDescription: String? = null,
        val promosValue: String? = null,
        val rewardsValue: String? = null,
        val shippingDescription: String? = null,
        val shippingCostValue: String? = null,
        val totalCost: String,
    ) : MyBagUITotal()
}
