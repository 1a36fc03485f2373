/*
 * Turns a list of favorites into a FavoritesUiModel by mapping each favorite to one display item.
 * Each item gets an image URL, HTML-decoded style text, a formatted price range, a rating, stock
 * flags and a brand. A colour from the weakly held Context is also attached to each item. Any
 * missing nested value falls back to an empty string, zero, false or null rather than failing.
 */
package favorites2

import android.content.Context
import androidx.core.text.HtmlCompat
import app.browse.mapping.PriceRangeFormatter
import brand.Brand
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.CatalogStatus
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiModel
import config.environment.ResourceIds
import ek0.f1
import java.lang.ref.WeakReference
import extensions.WeakContextUtils

/**
 * Maps backend [FavoritesModel] items to UI [FavoritesUiItemModel] items.
 */
class FavoritesUiMapper(
    private val priceRangeMapper: PriceRangeFormatter,
    context: Context
) {
    /**
     * A weak reference keeps the mapper from holding the Context alive, so the colour lookup
     * result is typed nullable.
     */
    private val contextRef = WeakReference(context)

    private fun formatName(name: String): String {
        // Flag 0 is HtmlCompat's legacy mode. Tags are dropped and entities decoded, so "A &amp;
        // B" becomes "A & B".
        return HtmlCompat.fromHtml(name, 0).toString()
    }

    /**
     * A null favorites list skips mapping, and the elvis at the end yields an empty item list.
     */
    fun toUiModel(favorites: List<FavoritesModel>?): FavoritesUiModel {
        val listOfUiItems = favorites?.map { favorite ->
            var imageUrl = ""
            // Prefer the primary crop's path, falling back to the image's own path
            favorite.product?.images?.getOrNull(0)?.let { image ->
                val fullContentPath = image.crops
                    ?.firstOrNull { it.contentTpe == "PRIMARY" }
                    ?.fullContentPath
                    ?: image.fullContentPath
                imageUrl = "https://cdn.example/$fullContentPath"
            }

            val customerChoiceText = favorite.customerChoice ?: ""

            val styleName = formatName(favorite.product?.productDetails?.styleDescription ?: "")

            val itemColor = favorite.product?.productDetails?.colorDescription ?: ""

            // Each missing price bound defaults to 0.0 before all four are passed to the
            // formatter.
            val maxRegularPrice = favorite.product?.productDetails?.price?.maxRegularPrice ?: 0.0
            val minRegularPrice = favorite.product?.productDetails?.price?.minRegularPrice ?: 0.0
            val maxEffectivePrice = favorite.product?.productDetails?.price?.maxEffectivePrice ?: 0.0
            val minEffectivePrice = favorite.product?.productDetails?.price?.minEffectivePrice ?: 0.0

            val itemPrice = priceRangeMapper.formatPriceRange(
                minEffectivePrice,
                maxEffectivePrice,
                minRegularPrice,
                maxRegularPrice
            )

            // This lookup runs inside the loop, so it repeats once per favorite with the same
            // arguments.
            val colorName: Int? = WeakContextUtils.getColorOrNull(contextRef, ResourceIds.favoritesColor)

            // This has the same source and formatting as styleName, so name and styleDescription
            // carry identical text.
            val styleDescription = formatName(favorite.product?.productDetails?.styleDescription.orEmpty())

            val brandCode = favorite.brandCode
            val brand = Brand.Resolver.resolve(brandCode)

            val imagePath = imageUrl

            val averageRatingValue = favorite.product?.productDetails?.rating?.averageRating?.toFloat()
            val ratingCount = favorite.product?.productDetails?.rating?.ratingCount?.toString() ?: ""
            // The rating shows only for an average above zero. An average of 4.5 is shown, while a
            // missing rating becomes 0f and is hidden.
            val ratingVisible = (favorite.product?.productDetails?.rating?.averageRating?.toFloat() ?: 0f) > 0f

            // Both OUT_OF_STOCK and ON_ORDER count as out of stock. A null product or any other
            // status gives false.
            val isOutOfStock =
                favorite.product?.inventoryStatus == "OUT_OF_STOCK" ||
                    favorite.product?.inventoryStatus == "ON_ORDER"

            val isProductAvailable =
                favorite.product?.catalogStatus == CatalogStatus.AVAILABLE

            // Only the first marketing flag's content is used, and it is null when there are none.
            val shopOnlyFlag =
                favorite.product?.marketingFlags?.firstOrNull()?.flagContent

            // A null or empty category id both end up as null.
            val categoryId =
                favorite.product?.primaryCategoryId
                    .takeIf { !it.isNullOrEmpty() }

            FavoritesUiItemModel(
                customerChoiceText = customerChoiceText,
                name = styleName,
                color = itemColor,
                prices = itemPrice,
                styleDescription = styleDescription,
                brand = brand,
                imagePath = imagePath,
                ratingVisible = ratingVisible,
                ratingCount = ratingCount,
                averageRating = averageRatingValue,
                isOutOfStock = isOutOfStock,
                isProductAvailable = isProductAvailable,
                shopOnly = shopOnlyFlag,
                categoryId = categoryId,
                colorName = colorName
            )
        }?.f1() ?: emptyList()

        return FavoritesUiModel(listOfUiItems)
    }
}
