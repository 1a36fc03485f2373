/*
 * Draws one recommended product row and forwards taps to the adapter's callbacks. The click
 * handlers for the row, the image and the favorite button are set once in init, but they read a
 * lateinit model that bind stores, so bind must run before any click. bind loads the image, builds
 * a PriceRange from the current and original prices, fills the texts and accessibility
 * descriptions, and sets the favorite icon. A favorite toggle changes the item's isFavorite in
 * place and asks the owning adapter to rebind this position before it calls the callback.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.recommendations.certona.viewholder

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.RowCartProductRecommendationBinding
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.extensions.capitalizeFirstLetter
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceSeparator
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.framework.utils.getDomainBrand
import com.valvirex.velmedex.presentation.certona.compose.getFavoriteIconColorResource
import com.valvirex.velmedex.presentation.extensions.spanPriceMyBag
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.dialog.showImageLongPressContextMenuRenneMex
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel
import com.valvirex.velmedex.presentation.home.shared.ProductItemContentDescriptor
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrlWithShimmering
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.debounceLongClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import java.util.Locale

class EmptyBagRecommendationsViewHolder(
    private val binding: RowCartProductRecommendationBinding,
    private val onProductClick: (String, Brand, String, String) -> Unit,
    private val onFavoriteClick: (Item, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emptyBagRecommendationContentsUIModel: BagRecommendationUIModel.BagRecommendationContentsUIModel
    private val appLocale: Locale = com.valvirex.common.utils.extensions.appLocale
    private val contentDescriptor: ProductItemContentDescriptor = ProductItemContentDescriptor()

    init {
        with(binding) {
            root.debounceClick {
                onProductClicked()
            }
            imageProduct.debounceClick {
                onProductClicked()
            }
            buttonFavorite.debounceClick {
                buttonFavorite.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // Flips the flag on the shared item object; a null flag, which bind shows as not
                // favorite, becomes true.
                emptyBagRecommendationContentsUIModel.productItem.let { productItem ->
                    productItem.isFavorite = productItem.isFavorite != true
                    // Rebinding this position redraws the icon from the flag that was just
                    // changed; when the holder is detached, bindingAdapter is null and nothing is
                    // redrawn.
                    bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                    onFavoriteClick(
                        productItem,
                        emptyBagRecommendationContentsUIModel.productSourceCarousel
                    )
                }
            }
        }
    }

    private fun onProductClicked() {
        val schemeId = emptyBagRecommendationContentsUIModel.sourceListId
        val brand = getDomainBrand(BrandManager.INSTANCE.currentBrand)
        val sourceCarousel = emptyBagRecommendationContentsUIModel.productSourceCarousel
        // A null schemeId is passed on as EMPTY_STRING, and the brand is read from BrandManager at
        // click time rather than from the bound model.
        return onProductClick(
            emptyBagRecommendationContentsUIModel.productItem.id,
            brand,
            sourceCarousel,
            schemeId ?: EMPTY_STRING
        )
    }

    fun bind(
        emptyBagRecommendationContentsUIModel: BagRecommendationUIModel.BagRecommendationContentsUIModel
    ) {
        this.emptyBagRecommendationContentsUIModel = emptyBagRecommendationContentsUIModel
        val context = itemView.context
        // Only Old Navy gets rounded image corners
        binding.imageProduct.loadImageFromUrlWithShimmering(
            url = "$IMAGE_SERVER_DOMAIN${emptyBagRecommendationContentsUIModel.productItem.imageURL}",
            shimmer = binding.shimmerImage,
            cornerRadius = if (BrandManager.INSTANCE.currentBrand == com.valvirex.velmedex.framework.utils.Brand.OldNavy) {
                R.dimen.featured_product_carousel_image_radius
            } else {
                null
            }
        )
        with(binding.imageProduct) {
            // Set during bind so the lambda captures the model from this call; unlike the favorite
            // button, this path leaves isFavorite unchanged before rebinding and calling the
            // callback.
            debounceLongClick {
                val productItem = emptyBagRecommendationContentsUIModel.productItem
                binding.root.context.showImageLongPressContextMenuRenneMex(
                    productItem
                ) {
                    bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                    onFavoriteClick(
                        productItem,
                        emptyBagRecommendationContentsUIModel.productSourceCarousel
                    )
                }
            }
        }
        val priceCurrent = emptyBagRecommendationContentsUIModel.productItem.currentPrice.dollarFormat()
        // The original price is kept only when it is present and differs from the formatted
        // current price; otherwise it becomes null, and getPriceRange then treats the row as not
        // on sale.
        var priceOriginal: String? = emptyBagRecommendationContentsUIModel.productItem.originalPrice
        if (!priceOriginal.isNullOrEmpty() && priceOriginal.dollarFormat() != priceCurrent) {
            priceOriginal = priceOriginal.dollarFormat()
        } else {
            priceOriginal = null
        }
        val priceRange = getPriceRange(priceCurrent, priceOriginal)
        with(binding) {
            root.contentDescription = contentDescriptor(
                productName = emptyBagRecommendationContentsUIModel.productItem.productName,
                originalPrice = priceOriginal,
                salePrice = priceCurrent,
                context = context
            )
            if (emptyBagRecommendationContentsUIModel.isProductPriceVisible) {
                binding.textPrice.visibility = View.VISIBLE
                // A current price equal to ZERO_PRICE shows empty text instead of a price span,
                // while the view itself stays visible.
                binding.textPrice.text = if (priceRange.current.value == ZERO_PRICE) {
                    EMPTY_STRING
                } else {
                    priceRange.spanPriceMyBag(context)
                }
            } else {
                binding.textPrice.gone()
            }
            // An empty flag hides the view with gone, so it takes no layout space.
            if (emptyBagRecommendationContentsUIModel.marketingFlag.isNotEmpty()) {
                binding.textMarketingFlag.visibility = View.VISIBLE
                binding.textMarketingFlag.text = emptyBagRecommendationContentsUIModel.marketingFlag.capitalizeFirstLetter(appLocale)
            } else {
                binding.textMarketingFlag.gone()
            }
            // The name is capitalized first and then parsed as HTML in legacy mode, so markup in
            // the name becomes styled text.
            binding.textTitle.text = HtmlCompat.fromHtml(
                emptyBagRecommendationContentsUIModel.productItem.productName.capitalize(appLocale),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // The shimmer is made visible and restarted on every bind because recycled holders may
            // have a different image still loading.
            with(shimmerImage) {
                visibility = View.VISIBLE
                startShimmer()
            }
        }
        with(binding.buttonFavorite) {
            val isFavorite = emptyBagRecommendationContentsUIModel.productItem.isFavorite == true
            if (isFavorite) {
                setImageResource(R.drawable.ic_pdp_favourite_selected_at)
                setColorFilter(ContextCompat.getColor(context, getFavoriteIconColorResource()))
            } else {
                setImageResource(R.drawable.ic_pdp_favourite_unselected)
                // Color 0 replaces the selected-state tint, which a recycled holder may still
                // carry from an earlier row.
                setColorFilter(0)
            }
            contentDescription = getMyFavoritesDescriptionText(isFavorite)
        }
    }

    private fun getPriceRange(priceCurrent: String, priceOriginal: String?): PriceRange {
        // Example: if both prices are present and differ, the current price gets SALE style, the
        // original gets STRIKE_THROUGH, and the separator is SPACE; if the original is null, the
        // current price gets NORMAL style and there is no original price or separator.
        val isSale: Boolean = priceOriginal != null && priceCurrent != priceOriginal
        return PriceRange(
            current = Price(priceCurrent, if (isSale) PriceStyle.SALE else PriceStyle.NORMAL),
            regular = if (priceOriginal != null && isSale) Price(priceOriginal, PriceStyle.STRIKE_THROUGH) else null,
            separator = if (isSale) PriceSeparator.SPACE else null
        )
    }

    /**
     * The announced text follows the same isFavorite value that chose the icon, so screen readers
     * and the visuals stay in step.
     */
    private fun getMyFavoritesDescriptionText(isFavorite: Boolean): String {
        return itemView.context.getString(
            if (isFavorite) R.string.text_my_favorites_accessibility_added_to_favorites
            else R.string.text_my_favorites_accessibility_add_to_favorites
        )
    }
}

private const val IMAGE_SERVER_DOMAIN = "https://www.retailer.example"
private const val EMPTY_STRING = ""
private const val ZERO_PRICE = "$0.00"
