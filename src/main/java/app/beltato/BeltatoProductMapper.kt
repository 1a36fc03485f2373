/*
 * Converts shop cart items, product details and checkout results into the SDK's Product,
 * WishListItem and Order models. The public functions take a list, a checkout or product fields
 * and pass each element through a private builder. The builders share small helpers for prices,
 * brand keys, the 9-character parent id and the color_id property. The object holds no state, so
 * the calls can be made in any order. The cart mappings key each Product to its quantity, and
 * toProductMapWithReviews joins reviews to cart items on the shortened product id.
 */
package app.beltato

import android.util.Range
import androidx.core.util.toRange
import app.checkout.util.CheckoutUtils
import app.checkout.util.TextChecks
import com.valvirex.velmedex.framework.utils.Brand
import app.core3.BrandMapper
import app.engage.BrandKeys
import app.ext.DateUtils
import app.extensions.getUsLocale
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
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
import app.dravanix.PaymentStatus
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat

/**
 * Mapping functions from Velmedex domain models to Beltato data models.
 */
object BeltatoProductMapper {

  /**
   * Stock is always 1 for a cart line, the current price falls back to the regular price when
   * there is no discount, and the color id comes from the full product id while parentId uses the
   * shortened one.
   */
  private fun toProduct(bagItem: CartItem): Product =
    Product(
      id = bagItem.sku.id,
      parentId = shortenProductId(bagItem.product.id),
      name = bagItem.product.name,
      currentPrice = toPrice(bagItem.product.discountedPrice?.toDouble() ?: bagItem.product.price),
      regularPrice = toPrice(bagItem.product.price),
      stock = ProductStock(1),
      color = bagItem.sku.color,
      size = bagItem.sku.size,
      siteIdentifier = SiteIdentifier(brand = formatBrand(BrandMapper.fromBrandCode(bagItem.product.brand.toString()))),
      properties = colorIdMap(bagItem.product.id)
    )

  /**
   * A null list gives an empty map; if two cart items produce equal Product keys, the later
   * quantity replaces the earlier one.
   */
  fun toProductMap(bagItems: List<CartItem>?): HashMap<Product, Int> {
    val map = HashMap<Product, Int>()
    bagItems?.forEach { bagItem ->
      toProduct(bagItem)?.let { map[it] = bagItem.quantity }
    }
    return map
  }

  /**
   * Builds a wish-list entry from the string fields of a product page, with today's date as the
   * added-on date.
   */
  private fun toWishListItem(
    productId: String,
    productName: String,
    defaultPrice: String?,
    discountedSalePrice: String?,
    defaultImageUrl: String?,
    isOutOfStock: Boolean,
    brand: Brand,
    styleID: String?,
  ): WishListItem {
    // The same Price object is used for the product's current price and for the entry's price at
    // the time it was added; "$19.99" becomes 19.99, while a null or unparsable string becomes
    // 0.0.
    val currentPrice = toPrice(cleanPrice(discountedSalePrice).toDoubleOrNull() ?: 0.0)
    return WishListItem(
      product = Product(
        id = productId,
        parentId = styleID.orEmpty().ifEmpty { productId },
        name = productName,
        currentPrice = currentPrice,
        regularPrice = toPrice(cleanPrice(defaultPrice).toDoubleOrNull() ?: 0.0),
        imageURL = defaultImageUrl?.let {
          // A malformed image URL leaves the product without an image instead of failing the
          // mapping.
          try {
            URL(it)
          } catch (e: MalformedURLException) {
            null
          }
        },
        stock = ProductStock(if (isOutOfStock) 0 else 1),
        siteIdentifier = SiteIdentifier(brand = formatBrand(brand)),
        properties = colorIdMap(productId)
      ),
      addedOn = DateUtils.parseSafe(
        SimpleDateFormat("yyyy-MM-dd", getUsLocale()),
        DateUtils.formatCurrentDate("yyyy-MM-dd")
      ),
      currentPrice
    )
  }

  /**
   * Uses the line's total prices, not unit prices, so a line with quantity 2 at 10.0 each gives a
   * regular price of 20.0; a missing discounted total becomes 0.0.
   */
  private fun toSavedWishListItem(myBagItem: CartItem): WishListItem {
    val currentPrice = toPrice(myBagItem.totalDiscountedPrice?.toDouble() ?: 0.0)
    return WishListItem(
      product = Product(
        id = myBagItem.sku.id,
        parentId = myBagItem.product.id,
        name = myBagItem.product.name,
        currentPrice = currentPrice,
        regularPrice = toPrice(myBagItem.totalPrice),
        imageURL = pickImageUrl(myBagItem.product.imageResources.zero).takeIf { it.isNotEmpty() }?.let { URL(it) },
        stock = ProductStock(1),
        siteIdentifier = SiteIdentifier(brand = formatBrand(BrandMapper.fromBrandCode(myBagItem.product.brand.abbrName))),
        properties = colorIdMap(myBagItem.product.id)
      ),
      addedOn = DateUtils.parseSafe(
        SimpleDateFormat("yyyy-MM-dd", getUsLocale()),
        DateUtils.formatCurrentDate("yyyy-MM-dd")
      ),
      currentPrice
    )
  }

  /**
   * Wraps a single mapped item, for callers that expect a list.
   */
  fun toWishListItemList(
    productId: String,
    productName: String,
    defaultPrice: String?,
    discountedSalePrice: String?,
    defaultImageUrl: String?,
    isOutOfStock: Boolean,
    brand: Brand,
    styleID: String?,
  ): List<WishListItem> =
    listOf(
      toWishListItem(productId, productName, defaultPrice, discountedSalePrice,
        defaultImageUrl, isOutOfStock, brand, styleID)
    )

  fun toWishListItems(myBagSavedItemsList: List<CartItem>): List<WishListItem> =
    myBagSavedItemsList.map { toSavedWishListItem(it) }

  private fun toProductWithReviews(
    myBagItem: CartItem,
    reviewRollUp: ReviewRollUp?,
  ): Product {
    // Takes the first display message of the first product flag; null or empty flags leave this
    // null, which maps to stock 1.
    val productFlag = myBagItem.product.productFlags?.takeIf { it.isNotEmpty() }
      ?.get(0)?.displayMessages?.get(0)
    return Product(
      id = myBagItem.sku.id,
      parentId = myBagItem.product.id,
      name = myBagItem.product.name,
      currentPrice = toPrice(myBagItem.product.discountedPrice?.toDouble() ?: myBagItem.product.price),
      regularPrice = toPrice(myBagItem.product.price),
      imageURL = CheckoutUtils.getPreferredImageUrl(myBagItem.product.imageResources.zero).takeIf { it.isNotEmpty() }?.let { URL(it) },
      stock = if (productFlag?.contains("Out Of Stock") == true) ProductStock(0) else ProductStock(1),
      category = null,
      subcategory = null,
      reviews = reviewRollUp?.averageRating?.let {
        // Reviews are attached only when an average rating exists, on a 1 to 5 scale.
        ProductReviews(
          it,
          Range(1.0, 5.0),
          reviewRollUp.ratingCount?.toUInt()
        )
      },
      color = myBagItem.sku.color,
      size = myBagItem.sku.size,
      siteIdentifier = SiteIdentifier(
        brand = formatBrand(BrandMapper.fromBrandCode(myBagItem.product.brand.abbrName))
      ),
      properties = colorIdMap(shortenProductId(myBagItem.product.id))
    )
  }

  /**
   * Joins each cart item to its review rollup and maps it to its quantity; items with no matching
   * rollup get no reviews.
   */
  fun toProductMapWithReviews(
    cartData: List<CartItem>,
    reviewList: List<ReviewSnippetResult>?,
  ): Map<Product, Int> {
    val map = HashMap<Product, Int>()
    val reviewsByPageId = HashMap<String, ReviewRollUp>()
    // Rollups are indexed by pageId as text, and a later snippet with the same pageId replaces an
    // earlier one.
    reviewList?.forEach { reviewsByPageId[it.pageId.toString()] = it.rollup as ReviewRollUp }
    cartData.forEach { cartItem ->
      map[toProductWithReviews(cartItem, reviewsByPageId[shortenProductId(cartItem.product.id)])] =
        cartItem.quantity
    }
    return map
  }

  /**
   * Builds the order record from the placed order's id and the checkout's summary, shipping, gift
   * cards and cart lines; the payment status is always PAID and the currency always USD.
   */
  fun toOrder(order: CheckoutPlaceOrder, checkout: Checkout): Order {
    // The fee is folded into tax, so an estimated tax of 5.00 with a fee of 0.50 reports 5.50.
    val lantaViaFee = checkout.orderSummary.lantaViaFee ?: 0.0
    val taxWithFees = toPrice(checkout.orderSummary.estimatedTax + lantaViaFee)
    return Order(
      id = order.id,
      total = toPrice(checkout.orderSummary.total),
      subTotal = toPrice(checkout.orderSummary.subTotal),
      tax = taxWithFees,
      shippingAndHandling = toPrice(sumSelectedShippingPrice(checkout)),
      amountPaid = toPrice(checkout.orderSummary.total),
      discountCodesUsed = checkout.appliedGiftCards.orEmpty()
        .mapNotNull { card -> card.id?.let { id -> DiscountCode(id, toPrice(card.amount)) } },
      paymentStatus = PaymentStatus.PAID.paymentStatus,
      cartItems = toProductMap(checkout.cartItems),
      currency = Currency.USD
    )
  }

  /**
   * Yields one Product per SKU, all sharing the page's id, name, reviews, category and brand; null
   * SKUs give an empty list.
   */
  fun toProducts(
    productDetailModel: ProductDetailModel,
    reviewRollUp: ReviewRollUp?,
    categoryName: String?,
    subcategoryName: String?,
    brandCode: String?
  ): List<Product> =
    productDetailModel.skus?.map {
      toSkuProduct(it, productDetailModel, reviewRollUp, categoryName, subcategoryName, brandCode)
    } ?: emptyList()

  // ── Helpers ──────────────────────────────────────────────────────────

  private fun toSkuProduct(
    sku: SkuModel,
    productDetailModel: ProductDetailModel,
    reviewRollUp: ReviewRollUp?,
    categoryName: String?,
    subcategoryName: String?,
    brandCode: String?
  ): Product {
    // A null or false availability counts as out of stock.
    val isStock = if (sku.isAvailable == true) 1 else 0
    // Prices use the SKU's maximum prices, with 0.0 when absent; the image is the first URL under
    // the SKU's first image id, and siteIdentifier is null when there is no brand code.
    return Product(
      id = sku.id,
      parentId = productDetailModel.id,
      name = productDetailModel.name.orEmpty(),
      currentPrice = toPrice(sku.currentMaxPrice?.toDouble() ?: 0.0),
      regularPrice = toPrice(sku.regularMaxPrice?.toDouble() ?: 0.0),
      imageURL = productDetailModel.imageResources
        ?.get(sku.imageIds?.firstOrNull())
        ?.firstOrNull()?.url
        ?.takeIf { it.isNotEmpty() }
        ?.let { URL(it) },
      stock = ProductStock(isStock),
      reviews = if (reviewRollUp?.averageRating != null) {
        // This path uses a 0 to 5 rating scale, unlike the 1 to 5 scale used for cart items.
        buildReviews(
          rating = reviewRollUp.averageRating,
          ratingScale = (0.0..5.0).toRange(),
          reviewCount = reviewRollUp.ratingCount?.toUInt()
        )
      } else null,
      category = categoryName,
      subcategory = subcategoryName,
      color = sku.colorId,
      size = sku.sizeId,
      siteIdentifier = brandCode?.let {
        SiteIdentifier(brand = formatBrand(BrandMapper.fromBrandCode(it)))
      }
    )
  }

  // Prefers the large image, then the thumbnail, then the small one.
  private fun pickImageUrl(imageResources: List<ImageResourceData>): String {
    // The large and thumbnail URLs are always looked up, while the small one is looked up only
    // when neither has text.
    val primary = CheckoutUtils.getImageUrlByUsage(imageResources, "large")
    val secondary = CheckoutUtils.getImageUrlByUsage(imageResources, "thumbnail")
    val chosen = if (TextChecks.hasText(primary)) primary
    else if (TextChecks.hasText(secondary)) secondary
    else CheckoutUtils.getImageUrlByUsage(imageResources, "small")
    // No URL at all yields an empty string, which the callers treat as no image.
    return chosen?.toString().orEmpty()
  }

  /**
   * Adds the prices of the selected methods in every group; a group with 5.99 selected and another
   * with 0.0 selected and 9.99 unselected sums to 5.99, and a group with null methods adds 0.0.
   */
  private fun sumSelectedShippingPrice(checkout: Checkout): Double =
    checkout.checkoutGroups.sumOf { group ->
      group.shippingMethods?.sumOf { method ->
        if (method.selected) method.price else 0.0
      } ?: 0.0
    }

  /**
   * Every brand written to a SiteIdentifier in this object passes through here.
   */
  private fun formatBrand(brand: Brand): String =
    BrandKeys.getBrandKey(brand, false)

  /**
   * A single-entry property map under "color_id".
   */
  private fun colorIdMap(resourceId: String): Map<String, StringOrInt> =
    HashMap<String, StringOrInt>().apply {
      put("color_id", StringOrInt.StringWrapper(toColorId(resourceId)))
    }

  /**
   * Only one leading "$" is removed, so "$12.50" becomes "12.50"; null becomes an empty string,
   * which later fails to parse and falls back to 0.0.
   */
  private fun cleanPrice(price: String?): String =
    when {
      price == null -> ""
      price.startsWith("$") -> price.substring(1)
      else -> price
    }

  /**
   * "1234567890-01" becomes "123456789"; ids of 9 characters or fewer are unchanged.
   */
  private fun shortenProductId(id: String): String =
    if (id.length > 9) id.substring(0, 9) else id

  private fun toPrice(amount: Double): Price = Price(amount)

  /**
   * "ABC-12-RED" gives "RED"; an id with no "-" is returned whole.
   */
  private fun toColorId(productId: String): String =
    productId.substringAfterLast("-")

  private fun buildReviews(
    rating: Double?,
    ratingScale: Range<Double>,
    reviewCount: UInt?
  ): ProductReviews = ProductReviews(rating, ratingScale, reviewCount)
}
