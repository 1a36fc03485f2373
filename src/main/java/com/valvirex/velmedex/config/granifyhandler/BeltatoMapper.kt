/*
 * Converts bag items, product detail SKUs and placed orders into the Beltato SDK's Product,
 * WishListItem and Order models. Each public entry point builds its SDK objects through shared
 * private helpers. toPrice wraps a double as a Price, getChildSiteId turns a Brand into a site
 * identifier, getCustomProperties stores the part of a style id before its first dash under
 * "color_id", and getProductId trims ids to nine characters. The object keeps no state, so every
 * call builds fresh collections. Missing prices become 0.0 and missing names become an empty
 * string.
 */
package com.valvirex.velmedex.config.granifyhandler

import android.util.Range
import androidx.core.util.toRange
import com.valvirex.velmedex.domain.extensions.getBestQualityValidUrl
import com.valvirex.velmedex.domain.extensions.getImageUrlByUsage
import com.valvirex.velmedex.domain.extensions.isValidUrl
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.OrderSummary
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderProductsAnalytics
import com.valvirex.velmedex.framework.beltato.BeltatoHelper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.getBrandFromCode
import com.valvirex.velmedex.support.beltato.FinancialStatus
import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.common.utils.extensions.getCurrentDate
import com.valvirex.common.utils.extensions.safeParse
import com.garnora.granifysdk.models.Currency
import com.garnora.granifysdk.models.DiscountCode
import com.garnora.granifysdk.models.Order
import com.garnora.granifysdk.models.Price
import com.garnora.granifysdk.models.Product
import com.garnora.granifysdk.models.ProductReviews
import com.garnora.granifysdk.models.ProductStock
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.models.StringOrInt
import com.garnora.granifysdk.models.WishListItem
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat

object BeltatoMapper {

    /**
     * Maps each saved bag item, in order, to a wish list entry through
     * convertMyBagModelToBeltatoProduct, so an empty bag gives an empty list.
     */
    fun convertBagListToWishList(myBagSavedItemsList: List<CartItem>): List<WishListItem> =
        mutableListOf<WishListItem>().apply {
            myBagSavedItemsList.forEach {
                add(convertMyBagModelToBeltatoProduct(it))
            }
        }

    /**
     * Wraps one product in a one-element wish list. When styleId is null or empty,
     * convertGapProductToBeltatoProduct uses productId as the style id as well.
     */
    fun convertProductListToWishList(
        productId: String,
        productName: String,
        originalPrice: String?,
        discountedPrice: String?,
        imageUrl: String?,
        outOfStock: Boolean,
        brand: Brand,
        styleId: String? = null
    ): List<WishListItem> = mutableListOf<WishListItem>().apply {
        add(
            convertGapProductToBeltatoProduct(
                productId,
                productName,
                originalPrice,
                discountedPrice,
                imageUrl,
                outOfStock,
                brand,
                styleId
            )
        )
    }

    /**
     * Builds a map from each bag item's SDK Product to its quantity. Review data is attached when
     * a rollup exists for the first nine characters of the item's product id.
     */
    fun convertMyBagToBeltatoProduct(
        cartData: List<CartItem>,
        reviewList: List<ReviewSnippetResult>?
    ): Map<Product, Int> {
        // Reviews are keyed by page id so each bag item can find its rollup directly, and a later
        // review with the same page id replaces an earlier one.
        val reviewRollUpHashMap = HashMap<String, ReviewRollUp>()

        reviewList?.forEach {
            // The cast fails at runtime when rollup is null or is not a ReviewRollUp.
            reviewRollUpHashMap[it.pageId.toString()] = it.rollup as ReviewRollUp
        }
        return HashMap<Product, Int>().apply {
            cartData.forEach {
                // If two bag items produce equal Product keys, the later put replaces the earlier
                // quantity.
                put(
                    convertMyBagUIModelToBeltatoProduct(
                        it,
                        reviewRollUpHashMap[getProductId(it.product.id)]
                    ),
                    it.quantity
                )
            }
        }
    }

    /**
     * Builds the SDK order from the placed order and its checkout. Totals and tax come from the
     * order summary, shipping is summed from the selected methods, gift cards become discount
     * codes and bag items become line items. Financial status is always PAID and currency is
     * always USD.
     */
    fun toBeltatoOrder(order: CheckoutPlaceOrder, checkout: Checkout): Order {
        val orderId = order.id
        val orderSummary: OrderSummary = checkout.orderSummary
        val totalPrice = toPrice(orderSummary.total)
        val subtotalPrice = toPrice(orderSummary.subTotal)
        // A missing regulatory fee counts as zero.
        val lantaViaFee = orderSummary.lantaViaFee ?: NO_PRICE
        val estimatedTax = toPrice(orderSummary.estimatedTax)
        // Tax including the state regulatory fee; the order reports the estimated tax only
        val salesTax = toPrice(orderSummary.estimatedTax + lantaViaFee)
        val shippingTotal = toPrice(getShippingTotal(checkout))
        // Revenue is the same summary total that is used for totalPrice.
        val revenue = toPrice(orderSummary.total)
        val discountCodes = mutableListOf<DiscountCode>()
        val financialStatus = FinancialStatus.PAID.paymentStatus
        // Gift cards without an id are skipped, and a null or empty list leaves discountCodes
        // empty.
        checkout.appliedGiftCards?.takeIf { it.isNotEmpty() }?.forEach { giftCard ->
            giftCard.id?.let {
                discountCodes.add(
                    DiscountCode(
                        code = it,
                        amount = toPrice(giftCard.amount)
                    )
                )
            }
        }
        // Line items come from checkout.cartItems, so their prices are the bag prices and not the
        // placed order's prices.
        val lineItems = buildLineItem(checkout.cartItems)
        return Order(
            orderNumber = orderId,
            total = totalPrice,
            subtotal = subtotalPrice,
            totalTax = estimatedTax,
            totalShipping = shippingTotal,
            lineItemsTotal = revenue,
            lineItems = lineItems,
            discountCodes = discountCodes,
            financialStatus = financialStatus,
            currency = Currency.USD
        )
    }

    /**
     * Maps each bag item to its quantity, and a null list gives an empty map.
     */
    private fun buildLineItem(bagItems: List<CartItem>?): HashMap<Product, Int> =
        HashMap<Product, Int>().apply {
            bagItems?.forEach { bagItem ->
                put(buildProduct(bagItem), bagItem.quantity)
            }
        }

    /**
     * Price is the discounted price when one is present, else the regular price, while retail
     * price is always the regular price. For example, discountedPrice 19.99 and price 29.99 give
     * price 19.99 and retailPrice 29.99. Stock is always one.
     */
    private fun buildProduct(bagItem: CartItem): Product {
        val price = toPrice(bagItem.product.discountedPrice ?: bagItem.product.price)
        val retailPrice = toPrice(bagItem.product.price)
        val productStock = ProductStock(ONE)
        val identifier = SiteIdentifier(
            getChildSiteId(brand = getBrandFromCode(bagItem.product.brand.abbrName))
        )
        // The full product id is passed here, and getCustomProperties cuts it at the first dash.
        val customProperties = getCustomProperties(
            styleId = bagItem.product.id
        )

        return Product(
            sku = bagItem.sku.id,
            productId = getProductId(bagItem.product.id),
            title = bagItem.product.name,
            price = price,
            regularPrice = retailPrice,
            stock = productStock,
            color = bagItem.sku.color,
            size = bagItem.sku.size,
            childSiteOwnerId = identifier,
            customProperties = customProperties
        )
    }

    /**
     * Keeps at most the first nine characters, so "123456789012" becomes "123456789" while shorter
     * ids pass unchanged.
     */
    private fun getProductId(resourceId: String): String {
        return if (resourceId.length > 9) {
            resourceId.substring(0, 9)
        } else {
            resourceId
        }
    }

    /**
     * Starts from 0.0 and adds the price of every selected shipping method in every checkout
     * group, and a group with null methods adds nothing. For example, groups with selected methods
     * priced 5.0 and 7.5 give 12.5.
     */
    private fun getShippingTotal(checkout: Checkout): Double {
        return checkout.checkoutGroups.fold(0.0) { acc, group ->
            group.shippingMethods?.filter { it.selected }?.fold(acc) { total, method -> total + method.price } ?: acc
        }
    }

    /**
     * Builds one Product per SKU, and all of them share the same style id, review data and
     * categories. A null skus list gives an empty list.
     */
    fun toBeltatoProductList(
        productId: String,
        productDetailModel: ProductDetailModel,
        reviewRollUp: ReviewRollUp?,
        categoryName: String?,
        subcategoryName: String?,
        brandCode: String?
    ): List<Product> =
        productDetailModel.skus?.map { sku ->
            toBeltatoProductFromProductDetail(
                sku,
                productId,
                productDetailModel,
                reviewRollUp,
                categoryName,
                subcategoryName,
                brandCode
            )
        } ?: emptyList()

    private fun toBeltatoProductFromProductDetail(
        sku: SkuModel,
        styleId: String,
        productDetail: ProductDetailModel,
        reviewRollUp: ReviewRollUp?,
        productCategory: String?,
        productSubCategory: String?,
        brand: String?
    ): Product {
        // A null availability counts as unavailable, so stock is one only when isAvailable is
        // true.
        val stockStatus = sku.isAvailable ?: false
        val stock = ProductStock(if (stockStatus) ONE else ZERO)
        // Reviews are attached only when an average rating exists and use a 0 to 5 scale. The
        // count is left null when ratingCount is null.
        val reviews = if (reviewRollUp?.averageRating != null) {
            toProductReviews(
                rating = reviewRollUp.averageRating,
                ratingScale = (RANGE_START..RANGE_END).toRange(),
                reviewCount = reviewRollUp.ratingCount?.toUInt()
            )
        } else {
            null
        }
        // Without a brand code the site identifier is null.
        val identifier = brand?.let { SiteIdentifier(getChildSiteId(brand = getBrandFromCode(it))) }
        var productImageUrl: URL? = null
        // The image is the first resource of the SKU's first image id. A null anywhere in that
        // chain, or an empty url, leaves the image null, and a non-empty malformed url makes the
        // URL constructor throw here.
        productDetail.imageResources?.get(sku.imageIds?.firstOrNull())?.firstOrNull()?.url?.let {
            if (it.isNotEmpty()) {
                productImageUrl = URL(it)
            }
        }
        // The current and regular max prices become price and retail price and default to zero.
        // The category goes into gender and the subcategory into allSkus.
        return Product(
            sku = sku.id,
            productId = styleId,
            title = productDetail.name ?: EMPTY,
            price = toPrice(sku.currentMaxPrice ?: NO_PRICE),
            regularPrice = toPrice(sku.regularMaxPrice ?: NO_PRICE),
            image = productImageUrl,
            stock = stock,
            reviews = reviews,
            category = productCategory,
            subCategory = productSubCategory,
            color = sku.colorId,
            size = sku.sizeId,
            childSiteOwnerId = identifier
        )
    }

    // Drops a leading "$" so the rest can be parsed as a number
    private fun getPriceValue(priceText: String?): String =
        priceText?.let { if (it.startsWith("$")) it.substring(1) else it } ?: EMPTY

    /**
     * Parses display price strings, so "$24.99" becomes 24.99 while null or unparsable text
     * becomes 0.0.
     */
    private fun convertGapProductToBeltatoProduct(
        productId: String,
        productName: String,
        originalPrice: String?,
        discountedPrice: String?,
        imageUrl: String?,
        outOfStock: Boolean,
        brand: Brand,
        styleId: String? = null
    ): WishListItem {
        val price = toPrice(value = getPriceValue(discountedPrice).toDoubleOrNull() ?: NO_PRICE)
        val retailPrice = toPrice(value = getPriceValue(originalPrice).toDoubleOrNull() ?: NO_PRICE)
        // A malformed url gives no image and does not stop the conversion.
        val productImageUrl = imageUrl?.let {
            try {
                URL(it)
            } catch (ex: MalformedURLException) {
                null
            }
        }
        // Falls back to productId when styleId is null or empty.
        val stockId = if (styleId.isNullOrEmpty()) productId else styleId
        val stock = ProductStock(if (outOfStock) ZERO else ONE)
        val siteIdentifier = SiteIdentifier(getChildSiteId(brand = brand))
        // Custom properties are built from productId, not from styleId.
        val customProperties = getCustomProperties(styleId = productId)
        val product =
            Product(
                sku = productId,
                productId = stockId,
                title = productName,
                price = price,
                regularPrice = retailPrice,
                image = productImageUrl,
                stock = stock,
                childSiteOwnerId = siteIdentifier,
                customProperties = customProperties
            )

        // addedAt is today's date formatted as yyyy-MM-dd in the app locale and then parsed back,
        // so it carries no time of day.
        return WishListItem(
            product = product,
            dateAdded = SimpleDateFormat(DATE_FORMAT, appLocale).safeParse(getCurrentDate(DATE_FORMAT)),
            priceWhenAdded = price
        )
    }

    /**
     * The entry's price is the bag item's total discounted price, or zero when that is null. The
     * product's retail price is the item's total price.
     */
    private fun convertMyBagModelToBeltatoProduct(myBagItem: CartItem): WishListItem {
        val price = toPrice(value = myBagItem.totalDiscountedPrice ?: NO_PRICE)
        val retailPrice = price
        val averagePrice = toPrice(value = myBagItem.totalPrice)
        val cartItemObj = Product(
            sku = myBagItem.sku.id,
            productId = myBagItem.product.id,
            title = myBagItem.product.name,
            price = price,
            regularPrice = averagePrice,
            image = try {
                URL(getBestQualityValidUrl(myBagItem.product.imageResources.zero))
            } catch (ex: MalformedURLException) {
                null
            },
            stock = ProductStock(ONE),
            childSiteOwnerId = SiteIdentifier(getChildSiteId(brand = getBrandFromCode(myBagItem.product.brand.abbrName))),
            customProperties = getCustomProperties(styleId = myBagItem.product.id)
        )

        return WishListItem(
            product = cartItemObj,
            dateAdded = SimpleDateFormat(DATE_FORMAT, appLocale).safeParse(getCurrentDate(DATE_FORMAT)),
            priceWhenAdded = retailPrice
        )
    }

    /**
     * Builds a bag product with stock from the product flags and optional reviews, and uses the
     * first nine characters of the product id for the color property.
     */
    private fun convertMyBagUIModelToBeltatoProduct(
        myBagItem: CartItem,
        reviewRollUp: ReviewRollUp?
    ): Product {
        val price = toPrice(value = myBagItem.product.discountedPrice ?: NO_PRICE)
        val averagePrice = toPrice(value = myBagItem.product.price)
        // The first message of the first product flag tells whether the item is out of stock
        val stockValue = myBagItem.product.productFlags?.getOrElse(0) { null }?.let {
            // The match is case-sensitive. Missing flags or a null message list leave stock at
            // one, and get(0) throws on an empty message list.
            if (it.displayMessages?.get(0)?.contains("Out Of Stock") == true) ZERO else ONE
        } ?: ONE

        // Reviews here use a 1 to 5 scale, while product detail reviews use 0 to 5.
        val reviewsValue = if (reviewRollUp?.averageRating != null) {
            ProductReviews(
                rating = reviewRollUp.averageRating,
                ratingScale = Range(1.0, 5.0),
                reviewCount = reviewRollUp.ratingCount?.toUInt()
            )
        } else {
            null
        }

        return Product(
            sku = myBagItem.sku.id,
            productId = myBagItem.product.id,
            title = myBagItem.product.name,
            price = price,
            regularPrice = averagePrice,
            image = try {
                URL(getBestQualityValidUrl(myBagItem.product.imageResources.zero))
            } catch (ex: MalformedURLException) {
                null
            },
            stock = ProductStock(stockValue),
            reviews = reviewsValue,
            category = null,
            subCategory = null,
            color = myBagItem.sku.color,
            size = myBagItem.sku.size,
            childSiteOwnerId = SiteIdentifier(getChildSiteId(brand = getBrandFromCode(myBagItem.product.brand.abbrName))),
            customProperties = getCustomProperties(
                styleId = getProductId(myBagItem.product.id)
            )
        )
    }

    /**
     * Style id falls back to productId when it is null or empty. Retail price comes from the
     * matching cart item, or is zero when there is none, and the brand is read from the order
     * item's category.
     */
    private fun toProductFromOrderItem(
        orderItem: PlaceOrderProductsAnalytics,
        cartItem: CartItem?
    ) = Product(
        sku = orderItem.sku,
        productId = orderItem.styleId?.takeIf { it.isNotEmpty() } ?: orderItem.productId,
        title = orderItem.name,
        price = toPrice(orderItem.price),
        regularPrice = toPrice(value = cartItem?.product?.price ?: NO_PRICE),
        stock = ProductStock(ONE),
        color = orderItem.productColor,
        size = orderItem.productSize,
        childSiteOwnerId = SiteIdentifier(getChildSiteId(brand = getBrandFromCode(orderItem.category))),
        customProperties = getCustomProperties(styleId = orderItem.productId)
    )

    /**
     * Every site identifier in this mapper goes through here with the flag set to false.
     */
    private fun getChildSiteId(brand: Brand): String = BeltatoHelper.getChildId(brand, false)

    /**
     * Prices carry no currency themselves, and only Order sets USD.
     */
    private fun toPrice(value: Double): Price = Price(value)

    private fun toProductReviews(rating: Double?, ratingScale: Range<Double>, reviewCount: UInt?): ProductReviews =
        ProductReviews(
            rating = rating,
            ratingScale = ratingScale,
            reviewCount = reviewCount
        )

    // The resource id is the part of the product id before the first "-"
    private fun getResourceId(productId: String): String = productId.substringBefore("-")

    /**
     * For example, "123456-0022" gives color_id "123456", and an id without a dash is kept whole.
     */
    private fun getCustomProperties(styleId: String): Map<String, StringOrInt> =
        HashMap<String, StringOrInt>().apply {
            put("color_id", StringOrInt.StringWrapper(getResourceId(styleId)))
        }

    // Prefers the large image, then the thumbnail, then the small one
    private fun getBestQualityValidUrl(imageResources: List<ImageResourceData>): String {
        var imageUrl = getImageUrlByUsage(imageResources, LARGE_USAGE_KEY)
        val thumbnailUrl = getImageUrlByUsage(imageResources, THUMBNAIL_USAGE_KEY)
        // The small url is returned even when it is not valid, because it is the last fallback.
        if (!imageUrl.isValidUrl()) {
            imageUrl = if (thumbnailUrl.isValidUrl()) {
                thumbnailUrl
            } else {
                getImageUrlByUsage(imageResources, SMALL_USAGE_KEY)
            }
        }
        return imageUrl.toString()
    }
}

/**
 * Used wherever a price is missing or cannot be parsed.
 */
private const val NO_PRICE = 0.00

/**
 * Stock quantity for unavailable items.
 */
private const val ZERO = 0

/**
 * Stock quantity for available items.
 */
private const val ONE = 1

/**
 * Lower bound of the rating scale for product detail reviews.
 */
private const val RANGE_START = 0.00

/**
 * Upper bound of that rating scale.
 */
private const val RANGE_END = 5.00

private const val EMPTY = ""

/**
 * Used both to format and to parse the current date, so the round trip drops the time of day.
 */
private const val DATE_FORMAT = "yyyy-MM-dd"

/**
 * Usage keys matched against image resources in getBestQualityValidUrl.
 */
private const val SMALL_USAGE_KEY = "small"

private const val LARGE_USAGE_KEY = "large"

private const val THUMBNAIL_USAGE_KEY = "thumbnail"
