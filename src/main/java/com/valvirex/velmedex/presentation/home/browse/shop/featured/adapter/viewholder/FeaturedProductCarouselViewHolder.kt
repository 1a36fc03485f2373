/*
 * Declares the file-private constant P01, visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedCarouselBinding
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.presentation.certona.compose.getCarouselTitleStyle
import com.valvirex.velmedex.presentation.certona.compose.ProductCardPrice
import com.valvirex.velmedex.presentation.certona.compose.ProductImage
import com.valvirex.velmedex.presentation.certona.compose.ProductName
import com.valvirex.velmedex.presentation.certona.compose.MarketingFlag
import com.valvirex.velmedex.presentation.certona.compose.ProductRating
import com.valvirex.velmedex.presentation.certona.compose.getWidth
import com.valvirex.velmedex.presentation.certona.compose.itemPadding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.shared.ProductItemContentDescriptor
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.setVelmedexThemedContent
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero

private const val P01 = "P01"
/*
 * Renders one featured product carousel inside a RecyclerView row by filling the row's Compose
 * view with a themed column: an optional title, then a horizontal lazy row of product cards. Each
 * card is built from the bound FeaturedItem.ProductCarouselItem: an image, a name, and optionally
 * a price, a marketing flag and a rating. Whether price, flag and rating appear is decided by the
 * carousel's own fields, with constructor flags as a fallback for price. Taps and favorite toggles
 * are reported through the callbacks passed into the constructor.
 */

/**
 * The adapter supplies all callbacks. The Boolean flags default to true, so a caller that omits
 * them gets the permissive setting.
 */
class FeaturedProductCarouselViewHolder(
    private val binding: ItemFeaturedCarouselBinding,
    private val onProductCarouselItemSelected: (String, Boolean, Int) -> Unit,
    private val onProductCarouselLastSelected: (String) -> Unit,
    private val onFavoriteClicked: (ProductUiModel.ProductItemUiModel) -> Unit,
    private val onCarouselScroll: (String, Parcelable?) -> Unit,
    private val carouselsSavedStates: Map<String, Parcelable>,
    private val isPriceFieldInHomeProductRecommendationEnabled: Boolean = true,
    private val isMarketingFlagFieldInHomeProductEnabled: Boolean = true,
    private val isEnablePercentageOffFieldInHomeProductEnabled: Boolean = true,
    private val isRatingsFieldInHomeProductRecommendationEnabled: Boolean = true
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call replaces the whole Compose content of recyclerCarouselCompose, so a recycled
     * holder shows only the newly bound carousel.
     */
    fun bind(productCarouselItem: FeaturedItem.ProductCarouselItem) = with(binding) {
        recyclerCarouselCompose.setVelmedexThemedContent {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty name drops the title, but the spacer below is still drawn, so the
                // products keep the same top gap.
                if (productCarouselItem.carouselName.isNotEmpty()) {
                    Text(
                        text = productCarouselItem.carouselName,
                        modifier = Modifier.padding(start = dimen16dp),
                        style = getCarouselTitleStyle(CertonaScreen.HOME)
                    )
                }
                Spacer(Modifier.height(dimen16dp))
                // The start padding of 16dp lines the first card up with the title's 16dp indent.
                // The end padding of only 4dp leaves the rest of the spacing to the per-item
                // padding.
                LazyRow(
                    contentPadding = PaddingValues(start = dimen16dp, end = dimen4dp)
                ) {
                    // Items are addressed by index into products, so the list must not change size
                    // while it is being composed.
                    items(productCarouselItem.products.size) {
                        val item = productCarouselItem.products[it]

                        Column(
                            modifier = itemPadding(
                                Modifier
                                    .width(getWidth(CertonaScreen.HOME))
                            ).clickable {

                                // The third argument is the carousel's index, not the product's
                                // position in the row. isFavorite is read when the tap happens, so
                                // a toggle made earlier is reflected.
                                onProductCarouselItemSelected.invoke(
                                    item.id,
                                    item.isFavorite,
                                    productCarouselItem.carouselIndex
                                )
                            },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The name shown is the matching color's nameFromColors. It falls back
                            // to item.name when no color has the product's id or that name is
                            // null.
                            val color = item.colors.firstOrNull { colorId -> colorId.id == item.id }
                            val colorName = color?.nameFromColors ?: item.name

                            // The image comes from the color entry matching the product id: its
                            // first image whose type is "P01". If any step of that chain is
                            // missing, item.imageUrl is used instead.
                            val imagePath = item.colors.find { colors ->
                                colors.id == item.id
                            }?.productImageUrl?.firstOrNull { image -> image.type == "P01" }?.path
                                ?: item.imageUrl.toString()

                            // The item is mutated in place before the callback runs, so
                            // onFavoriteClicked receives the already flipped value.
                            ProductImage(
                                imagePath = imagePath,
                                screen = CertonaScreen.HOME,
                                isFavorite = item.isFavorite,
                                onFavoriteSelected = {
                                    item.isFavorite = !item.isFavorite
                                    onFavoriteClicked(item)
                                }
                            )
                            Spacer(Modifier.height(dimen8dp))
                            ProductName(
                                productName = colorName,
                                screen = CertonaScreen.HOME
                            )
                            Spacer(Modifier.height(dimen8dp))
                            // An explicit comparison with true is used, so a null
                            // showPriceAmplience falls through to the constructor flags. Example:
                            // with showPriceAmplience null and
                            // isPriceFieldInHomeProductRecommendationEnabled false, no price and
                            // no spacer are drawn.
                            if (productCarouselItem.showPriceAmplience == true) {
                                ProductCardPrice(
                                    priceRange = item.priceRange,
                                    percentageOff = item.colors.firstOrNull()?.percentageOff?.toInt().orZero(),
                                    showPriceField = productCarouselItem.showPrice,
                                    contentDescription = ProductItemContentDescriptor().invoke(
                                        regular = item.priceRange.regular?.value,
                                        current = item.priceRange.current.value,
                                        context = recyclerCarouselCompose.context
                                    )
                                )
                                Spacer(Modifier.height(dimen8dp))
                            } else if (isPriceFieldInHomeProductRecommendationEnabled) {
                                ProductCardPrice(
                                    priceRange = item.priceRange,
                                    percentageOff = item.colors.firstOrNull()?.percentageOff?.toInt().orZero(),
                                    showPriceField = isEnablePercentageOffFieldInHomeProductEnabled,
                                    contentDescription = ProductItemContentDescriptor().invoke(
                                        regular = item.priceRange.regular?.value,
                                        current = item.priceRange.current.value,
                                        context = recyclerCarouselCompose.context
                                    )
                                )
                                Spacer(Modifier.height(dimen8dp))
                            }
                            // A flag is shown only when it is non-empty and the carousel enables
                            // flags. Either condition failing also skips its spacer.
                            if (item.marketingFlag.orEmpty().isNotEmpty()) {
                                if (productCarouselItem.showMarketingFlag) {
                                    MarketingFlag(marketingFlag = item.marketingFlag ?: "")
                                    Spacer(Modifier.height(dimen8dp))
                                }
                            }
                            // A rating needs both an available score and the carousel's
                            // showRatings. A null review count is replaced with an empty value.
                            if (item.isReviewScoreAvailable) {
                                if (productCarouselItem.showRatings) {
                                    ProductRating(item.reviewScore, item.reviewCount.orEmpty())
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}
