/*
 * Turns the favorites list from the service into the screen's UI model, with one
 * FavoritesUiItemModel per FavoritesModel. Each entry is flattened field by field with null-safe
 * defaults: an image URL built from the first image, HTML-decoded product text, a price range from
 * the injected PriceRangeMapper, review and stock flags, and an error color read through a weakly
 * held Context.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites

import android.content.Context
import androidx.core.text.HtmlCompat
import com.valvirex.velmedex.common.extensions.getColor
import brand.Brand
import com.valvirex.velmedex.framework.R
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.PriceRangeMapper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.CatalogStatus
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiModel
import java.lang.ref.WeakReference

private const val IMAGE_BASE_URL = "https://assets.store.example/"
private const val TYPE_PRIMARY = "PRIMARY"
private const val DEFAULT_PRICE = 0.0
private const val FIRST_INDEX = 0

class FavoritesDataMapper(private val priceRangeMapper: PriceRangeMapper, context: Context) {

    /**
     * Held weakly so the mapper does not keep the Context from being collected; the error color is
     * read through it for every mapped item.
     */
    private val contextRef = WeakReference(context)

    /**
     * A null list maps to a model with no items; otherwise the output keeps the input's order and
     * size.
     */
    fun getFavoritesUiModelList(favorites: List<FavoritesModel>?): FavoritesUiModel {
        val favoriteItems: List<FavoritesUiItemModel>? = favorites?.map {

            // Prefer the primary crop of the first image, falling back to the image itself
            val firstImage = it.product?.images?.getOrNull(FIRST_INDEX)
            val image = if (firstImage != null) {
                // Picks the first crop whose content type is PRIMARY, else the image's own full
                // path. For example, a PRIMARY crop path "x/y.jpg" yields IMAGE_BASE_URL followed
                // by "x/y.jpg"; a favorite with no images gets an empty string.
                val fullContentPath = firstImage.crops?.firstOrNull { crops ->
                    crops.contentTpe == TYPE_PRIMARY
                }?.fullContentPath ?: firstImage.fullContentPath
                "$IMAGE_BASE_URL$fullContentPath"
            } else {
                ""
            }

            val id = it.customerChoice ?: ""
            val title = updateSpecialCharactersInProductName(
                it.product?.productDetails?.styleDescription ?: ""
            )
            val color = it.product?.productDetails?.colorDescription ?: ""
            // Each missing price falls back to 0.0, and the mapper is called with effective min
            // and max, then regular min and max.
            val priceRange = priceRangeMapper(
                it.product?.productDetails?.price?.minEffectivePrice ?: DEFAULT_PRICE,
                it.product?.productDetails?.price?.maxEffectivePrice ?: DEFAULT_PRICE,
                it.product?.productDetails?.price?.minRegularPrice ?: DEFAULT_PRICE,
                it.product?.productDetails?.price?.maxRegularPrice ?: DEFAULT_PRICE
            )
            val errorColor = contextRef.getColor(R.color.red_error)
            val styleDescription =
                updateSpecialCharactersInProductName(
                    it.product?.productDetails?.styleDescription ?: ""
                )
            // FavoritesUiItemModel holds a brand.Brand: the code resolves as in the domain Brand.
            val brandCode = with(Brand.AthletaBrand) { it.brandCode.resolve() }
            val averageRating = it.product?.productDetails?.rating?.averageRating?.toFloat()
            val ratingCount = it.product?.productDetails?.rating?.ratingCount?.toString() ?: ""
            // True only for a present rating above zero: 4.2 shows reviews, while null or 0 does
            // not.
            val showReviews = (it.product?.productDetails?.rating?.averageRating?.toFloat() ?: 0f) > 0f
            val isOutOfStock = it.product?.inventoryStatus
            // Both out-of-stock and on-order count as unavailable; a null or any other status
            // gives false.
            val isOutOfTheStock = (isOutOfStock == "OUT_OF_STOCK" || isOutOfStock == "ON_ORDER")
            val catalogStatus = (it.product?.catalogStatus ==  CatalogStatus.AVAILABLE)
            val marketingFlag = it.product?.marketingFlags?.firstOrNull()?.flagContent
            // An empty category id is turned into null, so the model only ever holds a non-empty
            // id or null.
            val primaryCategoryId = it.product?.primaryCategoryId.takeUnless { it.isNullOrEmpty() }
            FavoritesUiItemModel(
                id,
                title,
                color,
                priceRange,
                styleDescription,
                brandCode,
                image,
                showReviews,
                ratingCount,
                averageRating,
                isOutOfTheStock,
                catalogStatus,
                marketingFlag,
                primaryCategoryId,
                errorColor
            )
        }

        return FavoritesUiModel(
            favoriteItems = favoriteItems ?: emptyList()
        )
    }

    /**
     * Decodes HTML entities and drops tags, so "Tee &amp; Top" becomes "Tee & Top".
     */
    private fun updateSpecialCharactersInProductName(productName: String): String {
        return HtmlCompat.fromHtml(productName, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }
}
