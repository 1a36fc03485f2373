/*
 * Turns one bag item from the domain model into the fully formatted product card shown in the bag
 * list. createProductCardItem is the only public entry point. It derives display values one after
 * another, using the private helpers: image, brand icon, seller line, size and colour, promo
 * count, price texts, savings, total price colour, notifications and menu options. It then copies
 * the raw item fields together with these values into the card. Text and colours are resolved
 * through a weak context reference, and the savings tooltip, notifications and menu options are
 * handed to the injected builders. The discount flag is computed once in createProductCardItem and
 * feeds three of the price helpers, so they agree on whether a discount applies.
 */
package app.banner

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.valvirex.velmedex.framework.utils.Brand
import app.core3.BrandMapper
import app.ext.capitalizeWords
import app.ext.formatCurrency
import app.ext.orZeroDouble
import app.ext.orZeroInt
import app.mybag.viewholder.ProductNotificationBuilder
import brand.ItemBrand
import com.valvirex.velmedex.domain.home.buy.checkout.model.Savings
import com.valvirex.velmedex.domain.home.buy.checkout.model.SkuSaving
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationUiMapperStrategy
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R
import extensions.WeakContextUtils
import java.lang.ref.WeakReference
import mybag2.NorthStarNotificationsBuilder
import com.valvirex.velmedex.framework.utils.squareBrandIcon

/*
 * Holds methods for creating MyBagShippingNorthStarProductCardItem from MyBagItem.
 */
class MyBagProductCardMapper(
    private val context: Context,
    private val productNotificationUIMapper: ProductNotificationUiMapperStrategy,
    private val productNotificationsOutOfStockUiMapper: ProductNotificationBuilder,
    private val productCardMenuOptionsUIMapper: ProductCardMenuOptionsUIMapper,
    private val productCardSavingsPopupUiMapper: SavingsTooltipBuilder,
    private val productNotificationsWithDecorationItemUiMapper: NorthStarNotificationsBuilder,
    private val currentBrand: Brand,
    private val isDralatixMenuOptionEnabled: Boolean
) {

    /**
     * Every string, plural and colour lookup in this class goes through this weak reference via
     * WeakContextUtils rather than through the context field directly.
     */
    private val contextRef = WeakReference(context)

    /**
     * Returns null when the item has no adjustments, so the card gets no promo line; otherwise the
     * count both picks the plural form and fills its placeholder, e.g. 2 adjustments give the
     * plural text for 2.
     */
    private fun buildAppliedPromosText(adjustmentsCount: Int): String? =
        adjustmentsCount.takeIf { it > 0 }?.let { count ->
            WeakContextUtils.getQuantityStringOrEmpty(
                contextRef,
                R.plurals.text_cart_product_card_applied_promos,
                count,
                count
            )
        }

    // Vendor names longer than 56 characters are cut and end with an ellipsis
    private fun truncateVendorName(vendorName: String?) =
        if ((vendorName?.length).orZeroInt() > 56) {
            // For example, a 60-character name keeps its first 56 characters and gains three dots,
            // 59 in total; a null name or one of 56 characters or fewer is returned unchanged.
            vendorName?.substring(0, 56) + "..."
        } else {
            vendorName
        }

    /**
     * A null or blank URL yields no image model; otherwise the corner-radius dimension is passed
     * only for the Old Navy brand and is null for every other brand.
     */
    private fun buildProductImage(imageUrl: String?) =
        imageUrl.takeUnless { it.isNullOrBlank() }?.let {
            MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductImage(
                it,
                R.dimen.featured_product_carousel_image_radius.takeIf {
                    currentBrand == Brand.OldNavy
                }
            )
        }

    /**
     * Builds individual item price text depending on the flag of if product has a discount.
     */
    private fun buildIndividualItemPriceText(
        quantity: Int,
        price: Double,
        discountedPrice: Double?,
        isDiscountAvailable: Boolean
    ): String? =
        if (quantity > 1) {
            // Use the discounted price when a discount is available
            val displayedPrice = if (isDiscountAvailable && discountedPrice != null) {
                discountedPrice
            } else {
                price
            }

            // The per-item line is built only for quantities above one, e.g. 3 units at 40.0
            // discounted from 50.0 show the per-item text with 40.0 formatted; a single unit
            // returns null.
            WeakContextUtils.getFormattedStringOrEmpty(
                contextRef,
                R.string.text_cart_product_card_individual_item,
                displayedPrice.formatCurrency()
            )
        } else {
            null
        }

    /**
     * Returns null when no discount applies. With a discount it formats the regular price, wrapped
     * in the per-item text for quantities above one and bare for a single unit.
     */
    private fun buildDiscountedIndividualPriceText(
        price: Double,
        quantity: Int,
        isDiscountAvailable: Boolean
    ): String? =
        isDiscountAvailable.takeIf { it }?.run {
            val formattedPrice = price.orZeroDouble().formatCurrency()
            if (quantity > 1) {
                WeakContextUtils.getFormattedStringOrEmpty(
                    contextRef,
                    R.string.text_cart_product_card_individual_item,
                    formattedPrice
                )
            } else formattedPrice
        }

    private fun buildSavingsDetails(
        markdownSavings: Double?,
        skuSavings: List<SkuSaving>,
        totalSavings: Double?,
        rewardSavings: Double?
    ): String? =
        productCardSavingsPopupUiMapper.buildTooltip(markdownSavings, skuSavings, totalSavings, rewardSavings)

    /**
     * The savings text comes from the SKU total and the tooltip from all savings parts; the Saving
     * model is returned only when the total text is non-blank, so a null total or an empty
     * resolved string drops the savings row even when tooltip details exist.
     */
    private fun buildSaving(savings: Savings?) =
        if (savings == null) null else {
            val totalSavings = savings.totalSavingsOfSku
            val savingsText = buildTotalSavingsText(totalSavings)
            val savingsDetails =
                buildSavingsDetails(
                    savings.markdownSavings,
                    savings.skuSavings,
                    totalSavings,
                    savings.rewardSavings
                )

            savingsText.takeUnless { it.isNullOrBlank() }?.let {
                MyBagUIModel.MyBagShippingNorthStarProductCardItem.Saving(
                    savingsText = it,
                    savingsDetails = savingsDetails
                )
            }
        }

    /**
     * A null total gives null text, which buildSaving treats as no savings.
     */
    private fun buildTotalSavingsText(totalSavings: Double?) =
        totalSavings?.run {
            WeakContextUtils.getFormattedStringOrEmpty(
                contextRef,
                R.string.text_cart_product_card_savings,
                this.formatCurrency()
            )
        }

    /**
     * Blank or null seller names give null; otherwise the localized label is followed by a space
     * and the name, which createProductCardItem has already cut to 56 characters plus the
     * ellipsis.
     */
    private fun buildSoldAndShippedText(sellerName: String?) =
        sellerName.takeUnless {
            it.isNullOrBlank()
        }?.let {
            WeakContextUtils.getStringOrEmpty(
                contextRef,
                R.string.text_my_bag_sold_and_shipped
            ) + " $it"
        }

    /**
     * Maps the item brand to the shared brand enum and takes its square icon resource.
     */
    private fun ItemBrand.getBrandIconResId() = BrandMapper.toBrandEnum(this).squareBrandIcon

    /**
     * Discounted items get the dedicated discount colour for the total price; all others use
     * black.
     */
    private fun getTotalPriceColor(isDiscountAvailable: Boolean) =
        WeakContextUtils.getColor(
            contextRef,
            if (isDiscountAvailable) {
                R.color.product_card_enhancement_total_price_with_discount_color
            } else R.color.black_color
        )

    /**
     * Matches by substring, not equality: an id of 000123001 matches an entry 123. Blank entries
     * are skipped because an empty string is contained in every id.
     */
    private fun isCardmemberExclusive(
        cardmemberExclusiveItems: Set<String>,
        id: String
    ): Boolean {
        for (excOpcId in cardmemberExclusiveItems) {
            if (excOpcId.isNotBlank() && id.contains(excOpcId)) {
                return true
            }
        }
        return false
    }

    /**
     * Creates a single MyBagShippingNorthStarProductCardItem from a MyBagItem.
     */
    fun createProductCardItem(
        myBagItem: MyBagModel.MyBagItem,
        outOfStockItems: List<MyBagModel.MyBagItem>?,
        storeInfoMap: Map<String?, PickupType.SimpleStoreInfo>,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean = false,
        cardmemberExclusiveItems: Set<String>
    ): MyBagUIModel.MyBagShippingNorthStarProductCardItem {

        // Holds the postal code of the store keyed by the item's shipping node; a missing map
        // entry leaves it null.
        var postalCode: String?

        storeInfoMap[myBagItem.shippingNode].let {
            postalCode = it?.address?.postalCode
        }

        val productImage = buildProductImage(myBagItem.imageUrl)
        // No brand icon is shown when the whole bag is of one brand matching the current one;
        // otherwise each card carries its item's brand icon.
        val brandIcon =
            if (isSingleBrandedBagAndMatchesWithCurrentBrand) null
            else myBagItem.brand.getBrandIconResId()

        val quantityString = myBagItem.quantity.toString()
        val productTitle = myBagItem.name
        val soldAndShippedText =
            buildSoldAndShippedText(truncateVendorName(myBagItem.vendorName))
        // Built only when a size exists; the colour name is lowercased before capitalizeWords, so
        // an all-caps colour name is re-cased word by word.
        val sizeAndColorString =
            myBagItem.size?.let {
                WeakContextUtils.getFormattedStringOrEmpty(
                    contextRef,
                    R.string.text_my_bag_item_size_and_color,
                    it,
                    capitalizeWords(myBagItem.colorName.lowercase())
                )
            }
        // For Athleta a non-empty promo text becomes a SpannableString underlined across its full
        // length; other brands, or an empty resolved string, keep the plain String, so the value
        // is a CharSequence either way.
        val appliedPromosText =
            buildAppliedPromosText(myBagItem.adjustments.size)?.let {
                if (currentBrand == Brand.Athleta && it.isNotEmpty()) {
                    SpannableString(it).apply {
                        setSpan(UnderlineSpan(), 0, this.length, 0)
                    }
                } else it
            }

        // A discount counts only when the discounted price differs from the regular price and is
        // not zero: price 50.0 with 40.0 gives true, while 50.0 with 50.0 or with 0.0 gives false.
        val isDiscountAvailable =
            with(myBagItem) { discountedPrice != price && discountedPrice != 0.0 }

        val individualItemPriceText =
            buildIndividualItemPriceText(
                myBagItem.quantity,
                myBagItem.price,
                myBagItem.discountedPrice,
                isDiscountAvailable
            )

        val discountedIndividualItemPriceText =
            buildDiscountedIndividualPriceText(
                myBagItem.price,
                myBagItem.quantity,
                isDiscountAvailable
            )
        val saving = buildSaving(myBagItem.savings)
        // The total is formatted straight from the item's totalPrice rather than recomputed from
        // quantity and unit price.
        val totalPriceText = myBagItem.totalPrice.formatCurrency()

        val totalPriceColor = getTotalPriceColor(isDiscountAvailable)
        val totalPrice = MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductTotalPrice(
            totalPriceText,
            totalPriceColor
        )

        // The item counts as quantity-limited when the out-of-stock list holds an entry with the
        // same SKU; a null list means no limit.
        val isQuantityLimited =
            outOfStockItems?.any { it.skuId == myBagItem.skuId } ?: false
        // Limited items get the out-of-stock notifications, with card-member exclusivity checked
        // by substring on the SKU; other items map their product flags, with exclusivity checked
        // by exact membership of the style id in the set.
        val qtyAndMoveToWishListNotifications = when (isQuantityLimited) {
            true -> {
                productNotificationsOutOfStockUiMapper.buildNotifications(
                    isCardmemberExclusive(
                        cardmemberExclusiveItems,
                        myBagItem.skuId
                    )
                )
            }

            false ->
                productNotificationUIMapper.mapProducts(
                    myBagItem.productFlags,
                    cardmemberExclusiveItems.contains(myBagItem.styleId)
                )
        }
        // Both branches feed the same decorating builder, so the card receives the decorated
        // notification list in either case.
        val productNotifications = productNotificationsWithDecorationItemUiMapper.buildProductNotifications(
            qtyAndMoveToWishListNotifications,
        )
        // The quantity-limit flag decided above also switches on the limit-message option, while
        // the class-wide flag controls moving to the basket.
        val menuOptions =
            productCardMenuOptionsUIMapper.buildOptions(
                dralatixEnabled = myBagItem.isDralatixEnabled,
                qtyLimitMessageEnabled = isQuantityLimited,
                isDralatixEligible = myBagItem.isDralatixEligible,
                allowMoveToBasket = isDralatixMenuOptionEnabled
            )

        // Raw item fields are copied unchanged beside the derived display values; vendorName stays
        // untruncated, while sellerAndShipType uses the truncated name.
        return MyBagUIModel.MyBagShippingNorthStarProductCardItem(
            id = myBagItem.id,
            imageUrl = myBagItem.imageUrl,
            brand = myBagItem.brand,
            name = myBagItem.name,
            skuId = myBagItem.skuId,
            styleId = myBagItem.styleId,
            colorName = myBagItem.colorName,
            size = myBagItem.size,
            quantity = myBagItem.quantity,
            maxAllowedQuantity = myBagItem.maxAllowedQuantity,
            price = myBagItem.price,
            discountedPrice = myBagItem.discountedPrice,
            salePrice = myBagItem.salePrice,
            productId = myBagItem.productId,
            adjustments = myBagItem.adjustments,
            isQtyClickable = myBagItem.isQtyClickable,
            isDralatixEnabled = myBagItem.isDralatixEnabled,
            isShowingOptions = myBagItem.isShowingOptions,
            isCodeApplied = myBagItem.isCodeApplied,
            shippingNode = myBagItem.shippingNode,
            isRestrictedItem = myBagItem.isRestrictedItem,
            isGiftCard = myBagItem.isGiftCard,
            productFlags = myBagItem.productFlags,
            vendorName = myBagItem.vendorName,
            vendorId = myBagItem.vendorId,
            shippingPostalCode = postalCode,
            productImage = productImage,
            brandIconResId = brandIcon,
            quantityString = quantityString,
            productTitle = productTitle,
            sellerAndShipType = soldAndShippedText,
            sizeAndColor = sizeAndColorString,
            appliedPromosText = appliedPromosText,
            individualItemPriceText = individualItemPriceText,
            discountedIndividualItemPriceText = discountedIndividualItemPriceText,
            saving = saving,
            totalPrice = totalPrice,
            productNotifications = productNotifications,
            categoryId = myBagItem.categoryId,
            currentBrand = myBagItem.currentBrand,
            menuOptions = menuOptions
        )
    }
}
