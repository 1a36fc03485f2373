/*
 * Private constants for the product card mapper: text markers, separators, zero and no-discount
 * defaults, and a 56-character seller name cap with its ellipsis suffix.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getColorOrBlack
import com.valvirex.velmedex.common.extensions.getQuantityStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.buy.checkout.model.ItemSavings
import com.valvirex.velmedex.domain.home.buy.checkout.model.Savings
import com.valvirex.velmedex.domain.home.buy.checkout.model.SkuSaving
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.getPresentationBrand
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.outofstock.ProductNotificationsOutOfStockUiMapper
import com.valvirex.velmedex.presentation.home.buy.common.utils.UiMapperUtils
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationUiMapperStrategy
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationsWithDecorationItemUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagMarketplaceProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem.SavingItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductImage
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductTotalPrice
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem.Saving
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.toBoldSpannable
import com.valvirex.common.utils.extensions.toUnderLineSpannable
import java.lang.ref.WeakReference
import com.valvirex.velmedex.framework.utils.squareBrandIcon

private const val PARTY_EMOJI_CODE = "&#127881;"
private const val EMPTY = ""
private const val ZERO = 0
private const val NEGATIVE = "-"
private const val SPACE = " "
private const val MAX_SELLER_NAME_LENGTH = 56
private const val ONE_ITEM = 1
private const val NO_ADJUSTMENTS = 0
private const val NO_DISCOUNT = 0.0
private const val END_LINE_SELLER_NAME = "..."
private const val EMPLOYEE = "Employee"
/*
 * Turns one MyBagModel.MyBagItem into one of four card UI models: an in-stock shipping card built
 * from flat price fields, an out-of-stock card, a shipping card built from the item's prices block
 * and ItemSavings, and a marketplace card. Each public builder reads display text and colours
 * through a weakly held Context and formats prices, seller text and savings with the private
 * helpers below. Notification badges and overflow menu options come from the injected mappers, and
 * every notification list passes through the decoration mapper last. The brand and the two feature
 * flags are fixed at construction and steer image radius, underlining, savings styling and seller
 * text. The builders share no mutable state, so they can be called per item in any order.
 */

/**
 * Holds no per-call state; everything a builder computes is local to that call. The brand and the
 * two boolean flags are fixed for the mapper's lifetime, so a change of brand or flag needs a new
 * instance.
 */
class MyBagNorthStarProductCardUIMapper(
    context: Context,
    private val productNotificationUIMapper: ProductNotificationUiMapperStrategy,
    private val productNotificationsOutOfStockUiMapper: ProductNotificationsOutOfStockUiMapper,
    private val productCardMenuOptionsUIMapper: ProductCardMenuOptionsUIMapper,
    private val productCardSavingsPopupUiMapper: ProductCardSavingsPopupUiMapper,
    private val productNotificationsWithDecorationItemUiMapper: ProductNotificationsWithDecorationItemUiMapper,
    private val currentBrand: Brand,
    private val isDralatixMenuOptionEnabled: Boolean,
    private val isDropshipProductsEnabled: Boolean,
    private val uiMapperUtils: UiMapperUtils
) {

    /**
     * The Context is held only through a WeakReference, so the mapper does not keep it strongly
     * reachable. Every string, plural and colour lookup goes through extension helpers on this
     * reference rather than on the Context itself.
     */
    private val contextRef = WeakReference(context)
    /**
     * Computed once from the constructor brand. It turns on the underlined promo text in the
     * in-stock shipping card and turns off the styled savings block in getSavingsStyled.
     */
    private val isAthleta = currentBrand == Brand.Athleta

    /**
     * Builds the in-stock shipping card from price, discountedPrice, totalPrice and the Savings
     * block. A null outOfStockItems means no item counts as out of stock. cardmemberExclusiveItems
     * is matched by exact styleId unless the item is found in the out-of-stock list.
     */
    fun getMyBagUIProductCardEnhancementItem(
        myBagItem: MyBagModel.MyBagItem,
        outOfStockItems: List<MyBagModel.MyBagItem>?,
        storeInfoMap: Map<String, PickupType.SimpleStoreInfo>,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean = false,
        cardmemberExclusiveItems: Set<String>,
    ): MyBagShippingNorthStarProductCardItem {
        // The store is looked up by shippingNode. A missing key or a null address leaves
        // postalCode null, and that value is what fills storePhoneNumber on the card.
        val storeInfo = storeInfoMap[myBagItem.shippingNode]
        val postalCode = storeInfo?.address?.postalCode
        val productImage = getProductImage(myBagItem.imageUrl)
        // When the bag holds only the current brand, no per-item brand icon is shown. Otherwise
        // the icon resource comes from the item's domain brand.
        val squareBrandIcon = if (isSingleBrandedBagAndMatchesWithCurrentBrand) {
            null
        } else {
            getSquareBrandIcon(myBagItem.brand)
        }
        val quantity = myBagItem.quantity.toString()
        val name = myBagItem.name
        // The vendor name is truncated first and then turned into two texts. With dropship enabled
        // the name appears only in sellerText; without it, the name appears only inside the
        // sold-and-shipped text.
        val soldAndShippedText = getFormattedSellerName(myBagItem.vendorName).let { sellerName ->
            getSoldAndShippedByText(sellerName)
        }
        val sellerText = getFormattedSellerName(myBagItem.vendorName).let { sellerName ->
            getSellerText(sellerName)
        }
        // An item with no size gets no size-and-color line at all. The color name is lowercased
        // before capitalizeWords runs, so upper-case input is normalized first.
        val sizeAndColor = myBagItem.size?.let {
            contextRef.getStringOrEmpty(
                R.string.text_my_bag_item_size_and_color,
                it,
                myBagItem.colorName.lowercase().capitalizeWords()
            )
        }

        // The number of adjustments selects a plural string. Zero adjustments give null, so no
        // promo line is shown.
        val promosValue = myBagItem.adjustments.size.let(::getAppliedPromosText)
        // Only when isAthleta is true is the whole promo text underlined, using a single span from
        // 0 to its length. Other brands get the plain String.
        val applied = if (isAthleta && promosValue != null && promosValue.isNotEmpty()) {
            val spanned = SpannableString(promosValue)
            spanned.setSpan(UnderlineSpan(), 0, spanned.length, 0)
            spanned
        } else {
            promosValue
        }
        val price = myBagItem.price
        val discountedPrice = myBagItem.discountedPrice
        // A discountedPrice equal to price counts as no discount, and so does 0.0. Example: price
        // 40.0 with discountedPrice 30.0 gives true, while discountedPrice 0.0 gives false even
        // though it differs from price.
        val isDiscountAvailable = discountedPrice != myBagItem.price && discountedPrice != NO_DISCOUNT

        // The per-unit label appears only for quantity above 1 and uses the discounted price when
        // there is a discount. Example: quantity 2, price 40.0 and discountedPrice 30.0 put the
        // formatted 30.0 into the individual-item string.
        val normalProductPriceText = getProductPriceForNormalLabel(
            quantity = myBagItem.quantity,
            price = price,
            discountedPrice = discountedPrice,
            isDiscountAvailable = isDiscountAvailable
        )
        // The strikethrough text is the original price and appears only with a discount. With the
        // example above it is 40.0, wrapped in the individual-item string because the quantity is
        // 2.
        val strikethroughProductPriceText = getProductPriceForStrikethroughLabel(
            price = price,
            quantity = myBagItem.quantity,
            isDiscountAvailable = isDiscountAvailable
        )

        // This is null when the item has no Savings, or when the text for its total savings is
        // blank.
        val savings = getSavingsOrNull(myBagItem.savings)

        // The total text comes straight from totalPrice, not from price times quantity. Its colour
        // turns red only when a discount is shown.
        val totalProductPriceText = myBagItem.totalPrice.dollarFormat()
        val totalProductTextColor = getTotalPriceColor(isDiscountAvailable)
        val totalProductPrice = ProductTotalPrice(totalProductPriceText, totalProductTextColor)
        // Items are matched by skuId only, and a null list counts as not out of stock.
        val isProductOutOfStock =
            outOfStockItems?.any { outOfStockProduct -> outOfStockProduct.skuId == myBagItem.skuId }
                ?: false

        // An out-of-stock item checks card-member exclusivity by skuId prefix, and an in-stock
        // item by exact styleId. Both results then go through the same decoration step.
        val productNotifications = if (isProductOutOfStock) {
            productNotificationsOutOfStockUiMapper.getProductNotifications(
                isOutOfStockItemCardmemberExclusive(cardmemberExclusiveItems, myBagItem.skuId)
            )
        } else {
            productNotificationUIMapper.mapProducts(
                myBagItem.productFlags,
                cardmemberExclusiveItems.contains(myBagItem.styleId)
            )
        }.let {
            productNotificationsWithDecorationItemUiMapper.getProductNotifications(it)
        }

        // The menu depends on the item's two DRALATIX flags, the mapper-wide isDralatixMenuOptionEnabled
        // and the stock check above.
        val menuOptions = productCardMenuOptionsUIMapper.getMenuOptions(
            isDralatixProduct = myBagItem.isDralatixEnabled,
            isOutOfStock = isProductOutOfStock,
            isDralatixEligible = myBagItem.isDralatixEligible,
            isDralatixMenuOptionEnabled = isDralatixMenuOptionEnabled,
        )

        // Every model field is copied unchanged alongside the derived display values, so the card
        // carries both the raw data and the ready-made text.
        return MyBagShippingNorthStarProductCardItem(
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
            zipCode = postalCode,
            productImage = productImage,
            brandIcon = squareBrandIcon,
            quantityText = quantity,
            productName = name,
            soldAndShippedByText = soldAndShippedText,
            sellerText = sellerText,
            sizeAndColorText = sizeAndColor,
            appliedPromosText = applied,
            productPriceNormal = normalProductPriceText,
            productPriceStrikethrough = strikethroughProductPriceText,
            saving = savings,
            productTotalPrice = totalProductPrice,
            productNotifications = productNotifications,
            categoryId = myBagItem.categoryId,
            currentBrand = myBagItem.currentBrand,
            menuOptions = menuOptions
        )
    }

    /**
     * Builds the out-of-stock card. Its notifications always come from the out-of-stock mapper,
     * yet isProductOutOfStock is still computed from the list to drive the menu options. The card
     * has no quantity text, applied promos, strikethrough price or savings.
     */
    fun getMyBagUIOutOfStockItem(
        myBagItem: MyBagModel.MyBagItem,
        outOfStockItems: List<MyBagModel.MyBagItem>?,
        storeInfoMap: Map<String, PickupType.SimpleStoreInfo>,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean = false,
        cardmemberExclusiveItems: Set<String>,
    ): MyBagOutOfStockNorthStarProductCardItem {
        val storeInfo = storeInfoMap[myBagItem.shippingNode]
        val postalCode = storeInfo?.address?.postalCode
        // Follows the same blank-URL and radius rules as getProductImage, but returns the
        // out-of-stock card's own ProductImage type.
        val productImage = getProductImageBagPriceCorn(myBagItem.imageUrl)
        val squareBrandIcon = if (isSingleBrandedBagAndMatchesWithCurrentBrand) {
            null
        } else {
            getSquareBrandIcon(myBagItem.brand)
        }
        val name = myBagItem.name
        val soldAndShippedText = getFormattedSellerName(myBagItem.vendorName).let { seller ->
            getSoldAndShippedByText(seller)
        }
        val sellerText = getFormattedSellerName(myBagItem.vendorName).let { seller ->
            getSellerText(seller)
        }
        // Here the color name is lowercased and passed through capitalizeWords, the same as in the
        // in-stock shipping card.
        val sizeAndColor = myBagItem.size?.let {
            contextRef.getStringOrEmpty(
                R.string.text_my_bag_item_size_and_color,
                it,
                myBagItem.colorName.lowercase().capitalizeWords()
            )
        }
        val price = myBagItem.price
        val discountedPrice = myBagItem.discountedPrice
        val isSamePrice = discountedPrice == myBagItem.price
        // This is the same rule as the in-stock card: a discounted price equal to the regular
        // price, or 0.0, means no discount.
        val isDiscountAvailable = !isSamePrice && discountedPrice != NO_DISCOUNT
        // The only price line is the bare formatted regular price, and it appears only with a
        // discount; quantity plays no part. Example: price 40.0 with discountedPrice 30.0 gives
        // the formatted 40.0, while equal prices give null.
        val normalProductPriceText = if (isDiscountAvailable) {
            price.orZero().dollarFormat()
        } else {
            null
        }
        val totalProductPriceText = myBagItem.totalPrice.dollarFormat()
        val totalProductTextColor = getTotalPriceColor(isDiscountAvailable)
        val totalProductPrice = MyBagOutOfStockNorthStarProductCardItem.ProductTotalPrice(
            totalProductPriceText,
            totalProductTextColor
        )
        val isProductOutOfStock =
            outOfStockItems?.any { outOfStockProduct -> outOfStockProduct.skuId == myBagItem.skuId }
                ?: false

        // Exclusivity on this card is judged by skuId prefix, and the decoration step uses its
        // out-of-stock variant.
        val productNotifications = productNotificationsOutOfStockUiMapper.getProductNotifications(
            isOutOfStockItemCardmemberExclusive(cardmemberExclusiveItems, myBagItem.skuId)
        ).let {
            productNotificationsWithDecorationItemUiMapper.getProductNotificationsOutOfStock(it)
        }
        // The styling of this text follows BrandManager's current brand, not the currentBrand
        // passed to the constructor.
        val shopSimilarTextSpannable = getShopSimilarSpannable()

        val menuOptions = productCardMenuOptionsUIMapper.getMenuOptions(
            isDralatixProduct = myBagItem.isDralatixEnabled,
            isOutOfStock = isProductOutOfStock,
            isDralatixEligible = myBagItem.isDralatixEligible,
            isDralatixMenuOptionEnabled = isDralatixMenuOptionEnabled
        )

        return MyBagOutOfStockNorthStarProductCardItem(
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
            zipCode = postalCode,
            productImage = productImage,
            brandIcon = squareBrandIcon,
            productName = name,
            sellerText = sellerText,
            sizeAndColorText = sizeAndColor,
            productPriceStrikethrough = normalProductPriceText,
            productTotalPrice = totalProductPrice,
            productNotifications = productNotifications,
            currentBrand = myBagItem.currentBrand,
            shopSimilarSpannable = shopSimilarTextSpannable,
            menuOptions = menuOptions
        )
    }

    /**
     * Builds the shipping card from the item's prices block (totals and each-price) and its
     * ItemSavings, instead of the flat price fields. Notifications always use the in-stock mapper
     * with exact styleId matching, even if the item appears in outOfStockItems.
     */
    fun getMyBagUIBagPriceCornProductCardEnhancementItem(
        myBagItem: MyBagModel.MyBagItem,
        outOfStockItems: List<MyBagModel.MyBagItem>?,
        storeInfoMap: Map<String, PickupType.SimpleStoreInfo>,
        isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean = false,
        cardmemberExclusiveItems: Set<String>,
    ): MyBagShippingNorthStarBagPriceCornProductCardItem {
        val storeInfo = storeInfoMap[myBagItem.shippingNode]
        val postalCode = storeInfo?.address?.postalCode
        val productImage = getProductImage(myBagItem.imageUrl)
        val squareBrandIcon = if (isSingleBrandedBagAndMatchesWithCurrentBrand) {
            null
        } else {
            getSquareBrandIcon(myBagItem.brand)
        }
        val quantity = myBagItem.quantity.toString()
        val name = myBagItem.name
        val soldAndShippedText = getFormattedSellerName(myBagItem.vendorName).let { seller ->
            getSoldAndShippedByText(seller)
        }
        val sellerText = getFormattedSellerName(myBagItem.vendorName).let { seller ->
            getSellerText(seller)
        }
        // Unlike the other builders, the color name is used exactly as given, with no lowercasing
        // and no capitalizeWords.
        val sizeAndColor = myBagItem.size?.let {
            contextRef.getStringOrEmpty(
                R.string.text_my_bag_item_size_and_color,
                it,
                myBagItem.colorName
            )
        }

        val prices = myBagItem.prices!!
        val discountedPrice = prices.totalDiscountedPrice
        // A discount needs totalDiscountedPrice to be present, different from totalRegularPrice
        // and not 0.0. Example: a regular total of 80.0 with a discounted total of 60.0 gives
        // true; a null discounted total, or one of 80.0, gives false.
        val isDiscountAvailable =
            discountedPrice != null &&
                    discountedPrice != prices.totalRegularPrice &&
                    discountedPrice != NO_DISCOUNT

        // For quantity above 1, this puts the discounted total (when there is a discount) or else
        // the regular total into the cost-individual-item string. Quantity 1 gives null.
        val normalProductPriceText = getTotalProductPriceCornLabel(
            quantity = myBagItem.quantity,
            regularTotalProductPrice = prices.totalRegularPrice,
            discountedTotalProductPrice = prices.totalDiscountedPrice,
            isDiscountAvailable = isDiscountAvailable
        )
        // With a discount, the crossed-out text is the regular each-price wrapped in the
        // individual-item string for quantity above 1, or the bare regular total for quantity 1.
        val strikethroughProductPriceText = if (isDiscountAvailable) {
            getProductPriceForStrikethroughCornLabel(
                regularEachProductPrice = prices.eachRegularPrice,
                regularTotalProductPrice = prices.totalRegularPrice,
                quantity = myBagItem.quantity
            )
        } else {
            null
        }
        // The each-price label and the strikethrough never appear together: the each-price shows
        // only without a discount, and only for quantity above 1. Example: quantity 3, no discount
        // and eachRegularPrice 20.0 give 20.0 in the individual-item string.
        val eachProductPriceText = if (isDiscountAvailable) {
            null
        } else {
            getProductPriceForEachLabel(
                eachProductPrice = prices.eachRegularPrice,
                quantity = myBagItem.quantity
            )
        }

        // This is null when isAthleta is true, when the savings are missing, or when the total is
        // zero.
        val savings = getSavingsStyled(myBagItem.itemSavings)

        // The amount falls back to the regular total only when the discounted total is null. The
        // colour, by contrast, follows isDiscountAvailable.
        val totalProductPriceValue = (prices.totalDiscountedPrice ?: prices.totalRegularPrice)
        val totalProductPriceText = totalProductPriceValue.dollarFormat()
        val totalProductTextColor = getTotalPriceColor(isDiscountAvailable)
        val totalProductPrice = ProductTotalPrice(totalProductPriceText, totalProductTextColor)
        val productNotifications = productNotificationUIMapper.mapProducts(
            productsFlags = myBagItem.productFlags,
            isCardmemberExclusiveItem = cardmemberExclusiveItems.contains(myBagItem.styleId)
        ).let {
            productNotificationsWithDecorationItemUiMapper.getProductNotifications(it)
        }

        // In this builder the stock check feeds only the menu options.
        val isProductOutOfStock =
            outOfStockItems?.any { outOfStockProduct -> outOfStockProduct.skuId == myBagItem.skuId }
                ?: false

        val menuOptions = productCardMenuOptionsUIMapper.getMenuOptions(
            isDralatixProduct = myBagItem.isDralatixEnabled,
            isOutOfStock = isProductOutOfStock,
            isDralatixEligible = myBagItem.isDralatixEligible,
            isDralatixMenuOptionEnabled = isDralatixMenuOptionEnabled
        )

        return MyBagShippingNorthStarBagPriceCornProductCardItem(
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
            zipCode = postalCode,
            productImage = productImage,
            brandIcon = squareBrandIcon,
            quantityText = quantity,
            productName = name,
            soldAndShippedByText = soldAndShippedText,
            sellerText = sellerText,
            sizeAndColorText = sizeAndColor,
            productPriceNormal = normalProductPriceText,
            productPriceStrikethrough = strikethroughProductPriceText,
            productPriceEach = eachProductPriceText,
            saving = savings,
            productTotalPrice = totalProductPrice,
            productNotifications = productNotifications,
            menuOptions = menuOptions,
            categoryId = myBagItem.categoryId,
            currentBrand = myBagItem.currentBrand
        )
    }

    /**
     * Builds the marketplace card, which has no store lookup, brand icon, seller text or savings.
     * Notifications are mapped from flags alone, and the menu is built with every flag off.
     */
    fun getMyBagUIMarketplaceItem(
        myBagItem: MyBagModel.MyBagItem
    ): MyBagMarketplaceProductCardItem {
        val productImage = getProductImage(myBagItem.imageUrl)
        val quantity = myBagItem.quantity.toString()
        val name = myBagItem.name
        val productNotifications =
            productNotificationUIMapper.mapProducts(myBagItem.productFlags, false).let {
                productNotificationsWithDecorationItemUiMapper.getProductNotifications(it)
            }
        // A missing price-and-points value gives an empty string, not null. The reward points come
        // first in the format arguments, and the price is formatted without decimals.
        val priceAndPoints = myBagItem.totalPriceAndPoints?.let { priceAndPoints ->
            contextRef.getStringOrEmpty(
                R.string.text_marketplace_item_points,
                priceAndPoints.rewardPoints,
                priceAndPoints.price.dollarFormatNoFloat()
            )
        } ?: ""
        // The menu mapper takes no marketplace flag; with every flag off it gives the standard
        // options without pick up.
        val menuOptions = productCardMenuOptionsUIMapper.getMenuOptions(
            isDralatixProduct = false,
            isOutOfStock = false,
            isDralatixEligible = false,
            isDralatixMenuOptionEnabled = false
        )

        return MyBagMarketplaceProductCardItem(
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
            zipCode = "",
            productImage = productImage,
            quantityText = quantity,
            productName = name,
            productNotifications = productNotifications,
            rewardPoints = priceAndPoints,
            menuOptions = menuOptions
        )
    }

    /**
     * Returns true when any non-blank entry is a prefix of skuId. Blank entries are skipped
     * because startsWith("") is true for every skuId. Example: {"123456"} matches skuId
     * "123456001", and {"", "999"} does not; an empty set gives false.
     */
    private fun isOutOfStockItemCardmemberExclusive(
        cardmemberExclusiveItems: Set<String>,
        skuId: String
    ): Boolean {
        return cardmemberExclusiveItems.any { vendorId ->
            !vendorId.isBlank() && skuId.startsWith(vendorId)
        }
    }

    /**
     * A null or blank URL gives no image. A corner-radius dimension resource is set only for the
     * one brand compared here; every other brand gets a null radius.
     */
    private fun getProductImage(imageUrl: String?): ProductImage? {
        if (imageUrl.isNullOrBlank()) return null
        val imageRadius =
            if (currentBrand == Brand.OldNavy) R.dimen.featured_product_carousel_image_radius else null
        return ProductImage(imageUrl, imageRadius)
    }

    private fun getProductImageBagPriceCorn(imageUrl: String?): MyBagOutOfStockNorthStarProductCardItem.ProductImage? {
        if (imageUrl.isNullOrBlank()) return null
        val imageRadius = if (currentBrand == Brand.OldNavy) {
            R.dimen.featured_product_carousel_image_radius
        } else {
            null
        }
        return MyBagOutOfStockNorthStarProductCardItem.ProductImage(imageUrl, imageRadius)
    }

    /**
     * Names longer than 56 characters are cut to the first 56 plus "...", so a 60-character name
     * becomes 59 characters. A name of exactly 56 stays as it is. A null name has its length
     * treated as zero, so null is returned.
     */
    private fun getFormattedSellerName(sellerName: String?): String? {
        var formattedSellerName = sellerName
        if (sellerName?.length.orZero() > MAX_SELLER_NAME_LENGTH) {
            formattedSellerName = sellerName?.substring(0, MAX_SELLER_NAME_LENGTH) + "..."
        }
        return formattedSellerName
    }

    /**
     * A null or blank vendor gives null. With dropship enabled the resource text stands alone
     * because getSellerText supplies the name; without it, the name is appended after a space.
     */
    private fun getSoldAndShippedByText(vendorName: String?): String? {
        return if (vendorName.isNullOrBlank()) {
            null
        } else {
            if (isDropshipProductsEnabled) {
                contextRef.getStringOrEmpty(
                    R.string.text_my_bag_sold_and_shipped
                )
            } else {
                contextRef.getStringOrEmpty(
                    R.string.text_my_bag_sold_and_shipped
                ) + " $vendorName"
            }
        }
    }

    /**
     * Returns the name only when it is non-blank and dropship is enabled, the mirror of the
     * sold-and-shipped case above.
     */
    private fun getSellerText(vendorName: String?): String? {
        return if (vendorName.isNullOrBlank() || !isDropshipProductsEnabled) {
            null
        } else {
            vendorName
        }
    }

    /**
     * size is passed twice, once to choose the plural form and once as its format argument, and
     * the result is put in sentence case. Example: size 2 picks the plural form for 2 and fills in
     * 2, while size 0 or below returns null.
     */
    private fun getAppliedPromosText(
        size: Int
    ): String? {
        return if (size > 0) {
            contextRef.getQuantityStringOrEmpty(
                R.plurals.text_cart_product_card_applied_promos,
                size,
                size
            ).toCase(CaseType.SENTENCE)
        } else {
            null
        }
    }

    /**
     * Quantity alone decides the null case, and a discounted total is used only when
     * isDiscountAvailable is true. Example: quantity 2, regular 80.0, discounted 60.0 and a
     * discount give the formatted 60.0; quantity 1 gives null.
     */
    private fun getTotalProductPriceCornLabel(
        quantity: Int,
        regularTotalProductPrice: Double,
        discountedTotalProductPrice: Double?,
        isDiscountAvailable: Boolean
    ): String? {
        return if (quantity > 1) {
            val price = if (isDiscountAvailable && discountedTotalProductPrice != null) {
                discountedTotalProductPrice
            } else {
                regularTotalProductPrice
            }
            contextRef.getStringOrEmpty(
                R.string.text_cart_product_card_cost_individual_item,
                price.dollarFormat()
            )
        } else {
            null
        }
    }

    /**
     * Has the same shape as the label above, but reads per-item prices and uses the
     * individual-item string resource instead of the cost one.
     */
    private fun getProductPriceForNormalLabel(
        quantity: Int,
        price: Double,
        discountedPrice: Double?,
        isDiscountAvailable: Boolean
    ): String? {
        return if (quantity > 1) {
            val priceValue = if (isDiscountAvailable && discountedPrice != null) {
                discountedPrice
            } else {
                price
            }
            contextRef.getStringOrEmpty(
                R.string.text_cart_product_card_individual_item,
                priceValue.dollarFormat()
            )
        } else {
            null
        }
    }

    /**
     * Starts as null and stays null without a discount. The price is formatted first and then, for
     * quantity above 1, wrapped in the individual-item string, so the same number appears either
     * bare or wrapped.
     */
    private fun getProductPriceForStrikethroughLabel(
        price: Double,
        quantity: Int,
        isDiscountAvailable: Boolean
    ): String? {
        var formattedPrice: String? = null
        if (isDiscountAvailable) {
            formattedPrice = price.orZero().dollarFormat()
            if (quantity > 1) {
                formattedPrice = contextRef.getStringOrEmpty(
                    R.string.text_cart_product_card_individual_item,
                    formattedPrice
                )
            }
        }
        return formattedPrice
    }

    /**
     * Never returns null; the caller decides when to show it. Quantity above 1 gives the regular
     * each-price wrapped in the individual-item string, and quantity 1 gives the bare regular
     * total.
     */
    private fun getProductPriceForStrikethroughCornLabel(
        regularEachProductPrice: Double,
        regularTotalProductPrice: Double,
        quantity: Int
    ): String {
        return if (quantity > 1) {
            contextRef.getStringOrEmpty(
                R.string.text_cart_product_card_individual_item,
                regularEachProductPrice.orZero().dollarFormat()
            )
        } else {
            regularTotalProductPrice.orZero().dollarFormat()
        }
    }

    /**
     * Quantity 1 or less gives null, so single items show no each-price line.
     */
    private fun getProductPriceForEachLabel(
        eachProductPrice: Double,
        quantity: Int
    ): String? {
        return if (quantity > 1) {
            contextRef.getStringOrEmpty(
                R.string.text_cart_product_card_individual_item,
                eachProductPrice.dollarFormat()
            )
        } else {
            null
        }
    }

    /**
     * Savings lines are ordered with the discount-pricing line first and then one line per
     * SkuSaving, in list order. Example: a total of 15.0, discountPriceSavings of 5.0 and sku
     * savings of 4.0 and 6.0 give three items, each price being "-" plus the formatted amount,
     * with textAsNumber set to 15.0.
     */
    private fun getSavingsStyled(savings: ItemSavings?): SavingBagPriceCorn? {
        return if (!isAthleta) {
            savings
                ?.totalItemSavings
                ?.takeIf { it != 0.0 }
                ?.let {
                    val savingsProductCardBottomSheetText = getSavingsTextStyledOrNull(it)
                    val savingsItems = mutableListOf<SavingItem>()
                    // A null or zero discount-pricing amount adds no line.
                    savings.discountPriceSavings?.let {
                        if (it != NO_DISCOUNT) {
                            savingsItems.add(
                                SavingItem(
                                    savingName = contextRef.getStringOrEmpty(R.string.text_product_savings_discount_pricing),
                                    savingValue = "-${it.dollarFormat()}",
                                )
                            )
                        }
                    }
                    val skuSavingsItem = savings.skuSavings.map {
                        // A display name containing "Employee" (case-sensitive) gets a fixed
                        // suffix appended to its label and carries no code. All other sku savings
                        // keep their code.
                        if (it.displayName.contains("Employee")) {
                            SavingItem(
                                savingName = it.displayName + " &#127881;",
                                savingValue = "-${it.amount.dollarFormat()}",
                            )
                        } else {
                            SavingItem(
                                savingName = it.displayName,
                                savingValue = "-${it.amount.dollarFormat()}",
                                savingCode = it.code,
                            )
                        }
                    }
                    savingsItems.addAll(skuSavingsItem)

                    // Blank text drops the whole block, even when savings lines were collected.
                    if (savingsProductCardBottomSheetText.isNullOrBlank()) {
                        null
                    } else {
                        SavingBagPriceCorn(
                            savingsText = savingsProductCardBottomSheetText,
                            savingsValue = it,
                            saving = savingsItems
                        )
                    }
                }
        } else {
            null
        }
    }

    private fun getSavingsOrNull(savings: Savings?): Saving? {
        // run makes the Savings fields readable without a prefix. A Saving exists only when the
        // text for totalSavingsOfSku is non-blank; the details are computed either way and may be
        // null inside it.
        return savings?.run {
            val savingsText = getSavingsTextOrNull(totalSavingsOfSku)
            val savingsDetails = getSavingsDetailsOrNull(
                markdownSavings,
                skuSavings,
                totalSavingsOfSku,
                rewardSavings
            )
            if (savingsText.isNullOrBlank()) {
                null
            } else {
                Saving(savingsText, savingsDetails)
            }
        }
    }

    /**
     * A null total gives null. Any number, including 0.0, is formatted into the savings string.
     */
    private fun getSavingsTextOrNull(totalSavingsOfSku: Double?): String? {
        return totalSavingsOfSku?.let {
            val formattedPrice = totalSavingsOfSku.dollarFormat()
            contextRef.getStringOrEmpty(R.string.text_cart_product_card_savings, formattedPrice)
        }
    }

    /**
     * Works the same way for the styled block's string resource. getSavingsStyled has already
     * ruled out 0.0 before calling it.
     */
    private fun getSavingsTextStyledOrNull(totalItemSavings: Double?): String? {
        return totalItemSavings?.let {
            val formattedPrice = totalItemSavings.dollarFormat()
            contextRef.getStringOrEmpty(R.string.text_my_bag_savings, formattedPrice)
        }
    }

    private fun getSavingsDetailsOrNull(
        markdownSavings: Double?,
        skuSavings: List<SkuSaving>,
        totalSavings: Double?,
        rewardSavings: Double?
    ): String? {
        // Passes rewardSavings on as pointsSavings and skuSavings as skuSavingsList.
        return productCardSavingsPopupUiMapper.getHtmlDescriptionOrNull(
            markdownSavings = markdownSavings,
            skuSavings = skuSavings,
            totalSavingsOfSku = totalSavings,
            rewardSavings = rewardSavings
        )
    }

    /**
     * The red resource comes from uiMapperUtils. Either ID is resolved through getColorOrBlack on
     * the weak reference, so the result is a colour int, not a resource ID.
     */
    private fun getTotalPriceColor(isDiscountAvailable: Boolean): Int {
        val colorResId = if (isDiscountAvailable) {
            uiMapperUtils.redColor
        } else {
            R.color.black_color
        }

        return contextRef.getColorOrBlack(colorResId)
    }

    /**
     * Maps the domain Brand, not the framework Brand given to the constructor, to its presentation
     * form in order to read the icon resource.
     */
    private fun getSquareBrandIcon(brand: brand.Brand): Int {
        val brandPresentation = getPresentationBrand(brand.toDomainBrand())
        return brandPresentation.squareBrandIcon
    }

    // The bag item carries the shared brand type; the icon lookup takes the domain one.
    private fun brand.Brand.toDomainBrand(): com.valvirex.velmedex.domain.Brand = when (this) {
        brand.Brand.GapBrand -> com.valvirex.velmedex.domain.Brand.GAP
        brand.Brand.BananaRepublicBrand -> com.valvirex.velmedex.domain.Brand.BananaRepublic
        brand.Brand.OldNavyBrand -> com.valvirex.velmedex.domain.Brand.OldNavy
        brand.Brand.AthletaBrand -> com.valvirex.velmedex.domain.Brand.Athleta
        brand.Brand.GapFactoryBrand -> com.valvirex.velmedex.domain.Brand.GapFactory
        brand.Brand.BananaRepublicFactoryBrand -> com.valvirex.velmedex.domain.Brand.BananaRepublicFactory
    }

    private fun getShopSimilarSpannable(): CharSequence {
        val shopSimilarText = contextRef.getStringOrEmpty(R.string.text_shop_similar)
        // The three brand branches differ only in styling. The first sentence-cases the text,
        // underlines it and bolds it from index 0; the second underlines and bolds it; the third
        // only underlines it. Every other brand gets the plain String.
        return when (BrandManager.INSTANCE.currentBrand) {
            Brand.GAP -> {
                val shopSimilarSentence = shopSimilarText.toSentenceCase()
                shopSimilarSentence
                    .toUnderLineSpannable()
                    .toBoldSpannable(0)
            }

            Brand.BananaRepublic -> {
                shopSimilarText
                    .toUnderLineSpannable()
                    .toBoldSpannable(0)
            }

            Brand.Athleta -> {
                shopSimilarText.toUnderLineSpannable()
            }

            else -> {
                shopSimilarText
            }
        }
    }
}
