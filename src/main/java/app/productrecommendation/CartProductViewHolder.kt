/*
 * Binds one recommended product to a cart row: the image with a loading shimmer, a capitalized
 * name, a sale or normal price, the accessibility description and a favorite toggle. bind stores
 * the model in a lateinit field and then runs each bind step. The click listeners are wired once
 * in the constructor and read that field when tapped, so they act on the most recently bound
 * product. Favorite taps change the model in place and ask the adapter to redraw the row, and the
 * icon comes from the shared FavoriteViewHolder helpers.
 */
package app.productrecommendation

import android.content.Context
import android.view.View
import app.ui.common2.BrandConfig
import app.core3.BrandMapper
import com.valvirex.velmedex.framework.utils.Brand as CoreBrand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.usLocale
import app.extensions.parseAndFormatCurrency
import app.price.PriceSpannables
import app.ui.extensions.loadImage
import brand.Brand
import com.valvirex.velmedex.databinding.RowCartProductRecommendationBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceSeparator
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationUiModel
import com.valvirex.mobile.bananarepublic.R
import home.shell.AccessibilityDescriber

class CartProductViewHolder(
    private val binding: RowCartProductRecommendationBinding,
    private val onProductClick: (Item, Brand, String) -> Unit,
    private val onFavoriteClick: ((Item, String) -> Unit)?
) : FavoriteViewHolder(binding.root) {

    /**
     * Set by bind and read by the listeners at tap time, so a tap before the first bind would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var recommendationContentsUIModel: ProductRecommendationUiModel.ProductRecommendationContentsUiModel
    private val locale = usLocale
    private val descriptionBuilder = AccessibilityDescriber()

    init {
        bindClickListeners()
    }

    private fun showShimmer() {
        binding.shimmerImage.apply {
            visibility = View.VISIBLE
            startShimmer()
        }
    }

    /**
     * The price text is rendered only when isProductPriceVisible, but the row's content
     * description is built from the formatted prices in either case. The original price is dropped
     * when it is empty or equal to the formatted current price before it reaches buildPriceRange.
     */
    private fun bindPrice(context: Context) = with(recommendationContentsUIModel.productRecommendationItem) {
        val formattedCurrentPrice = currentPrice.parseAndFormatCurrency()
        val formattedOriginalPrice = originalPrice.takeIf {
            it.isNotEmpty() &&
                it != formattedCurrentPrice
        }?.parseAndFormatCurrency()
        val priceRange = formattedCurrentPrice.buildPriceRange(formattedOriginalPrice)
        binding.root.contentDescription = descriptionBuilder.describe(
            productName, formattedOriginalPrice,
            formattedCurrentPrice, context = context
        )

        if (recommendationContentsUIModel.isProductPriceVisible) {
            binding.textPrice.apply {
                visibility = View.VISIBLE
                text = when {
                    // A current price that formats to zero shows an empty text instead of a zero
                    // amount.
                    priceRange.current.value.equals("$0.00") -> ""
                    else -> PriceSpannables.buildStrikePriceRange(priceRange, context)
                }
            }
        } else {
            binding.textPrice.hideView()
        }
    }

    /**
     * The receiver is the current price and the argument is the original one, despite its name.
     * Example: "$20.00" with "$30.00" gives a SALE current price, a STRIKE_THROUGH original and a
     * SPACE separator. With null or an equal string it gives a NORMAL current price alone, with no
     * separator.
     */
    private fun String.buildPriceRange(discountedPrice: String?): PriceRange {
        val isSaleStyle = (discountedPrice != null && this != discountedPrice)
        val productPriceStyle = if (isSaleStyle) PriceStyle.SALE else PriceStyle.NORMAL
        val currentPrice = Price(this, productPriceStyle)
        val originalPrice: Price? = if (discountedPrice != null) {
            if (isSaleStyle) {
                Price(discountedPrice, PriceStyle.STRIKE_THROUGH)
            } else {
                null
            }
        } else {
            null
        }
        val separator = if (isSaleStyle) PriceSeparator.SPACE else null
        return PriceRange(
            current = currentPrice,
            original = originalPrice,
            separator = separator
        )
    }

    private fun bindImage() {
        binding.imageProduct.loadImage(
            "https://www.shop.example" + recommendationContentsUIModel.productRecommendationItem.imageURL,
            shimmerView = binding.shimmerImage,
            cornerRadius = R.dimen.featured_product_carousel_image_radius.takeIf {
                val brand = BrandConfig.getDefault().brand
                brand == CoreBrand.GAP ||
                    brand == CoreBrand.OldNavy
            }
        )
    }

    private fun bindClickListeners() {
        // The brand is read from BrandConfig at tap time and mapped to a Brand object for the
        // callback. The carousel the product came from is passed along with it.
        binding.root.setDebouncedClickListener {
            onProductClick(
                recommendationContentsUIModel.productRecommendationItem,
                BrandMapper.toBrandObject(BrandConfig.getDefault().brand),
                recommendationContentsUIModel.productSourceCarousel
            )
        }

        binding.buttonFavorite.setDebouncedClickListener {
            with(recommendationContentsUIModel.productRecommendationItem) {
                // A null value counts as not favorite. The model is flipped first so that
                // notifyItemChanged redraws the icon from the new state before the callback runs.
                isFavorite = isFavorite != true
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                onFavoriteClick?.invoke(
                    this,
                    recommendationContentsUIModel.productSourceCarousel
                )
            }
        }
    }

    private fun bindFavoriteIcon() {
        val favoriteIcon = binding.buttonFavorite
        if (recommendationContentsUIModel.isFavoritesIconVisible) {
            // In both branches, visibility is written only when it actually changes.
            if (favoriteIcon.visibility != View.VISIBLE) {
                favoriteIcon.visibility = View.VISIBLE
            }
            // A null isFavorite counts as not favorite, the same as in the toggle.
            val isFavorite = recommendationContentsUIModel.productRecommendationItem.isFavorite == true
            favoriteIcon.setImageResource(favoriteDrawableRes(isFavorite))
            favoriteIcon.contentDescription = favoriteContentDescription(isFavorite)
        } else {
            if (favoriteIcon.visibility == View.VISIBLE) {
                favoriteIcon.visibility = View.GONE
            }
        }
    }

    private fun bindProductName() {
        binding.textTitle.text = recommendationContentsUIModel.productRecommendationItem.productName
            .replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(locale)
                } else {
                    it.toString()
                }
            }
    }

    fun bind(recommendationContentsUIModel: ProductRecommendationUiModel.ProductRecommendationContentsUiModel) {
        this.recommendationContentsUIModel = recommendationContentsUIModel
        val context = itemView.context
        // The shimmer is shown on every bind before the image load starts, and the same view is
        // handed to loadImage.
        showShimmer()
        bindImage()
        bindPrice(context)
        bindProductName()
        bindFavoriteIcon()
    }
}
