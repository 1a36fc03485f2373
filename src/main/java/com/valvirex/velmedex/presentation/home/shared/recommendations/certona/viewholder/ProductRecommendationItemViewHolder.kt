/*
 * Binds one product recommendation row. bind stores the UI model, then starts the image shimmer,
 * loads the image, builds the price text and accessibility description, formats the title and sets
 * the favorite button. Click listeners are attached once in init and read the stored model when
 * they fire, so bind must run before any click reaches them. A favorite tap flips the item's flag
 * in place and asks the adapter to rebind this position, which redraws the button from that flag.
 */
package com.valvirex.velmedex.presentation.home.shared.recommendations.certona.viewholder

import android.content.Context
import android.view.View
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.RowCartProductRecommendationBinding
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceSeparator
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.framework.utils.getDomainBrand
import com.valvirex.velmedex.presentation.extensions.spanPriceMyBag
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.dialog.showImageLongPressContextMenuRenneMex
import com.valvirex.velmedex.presentation.home.shared.ProductItemContentDescriptor
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationUiModel.ProductRecommendationContentsUiModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrlWithShimmering
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.debounceLongClick
import com.valvirex.common.utils.extensions.getAppLocale
import com.valvirex.common.utils.extensions.gone
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat

class ProductRecommendationItemViewHolder(
    private val binding: RowCartProductRecommendationBinding,
    private val onProductClick: (
        productItem: Item,
        brand: Brand,
        source: String,
    ) -> Unit,
    private val onFavoriteClick: ((Item, String) -> Unit)? = null,
) : ProductRecommendationAbstractViewHolder(binding.root) {

    /**
     * Set on every bind. The listeners read this property rather than a captured copy, so a
     * recycled holder always acts on its latest item.
     */
    private lateinit var recommendationContentsUIModel: ProductRecommendationContentsUiModel
    private val appLocale = getAppLocale()
    private val contentDescriptor = ProductItemContentDescriptor()

    /**
     * Listeners are registered once per holder instead of on every bind, because they read the
     * current model when they fire.
     */
    init {
        setupClickListeners()
    }

    fun bind(
        recommendationContentsUIModel: ProductRecommendationContentsUiModel,
    ) {
        this.recommendationContentsUIModel = recommendationContentsUIModel
        val context = itemView.context
        startShimmer()
        loadProductImage()
        setupPriceText(context)
        setupTitle()
        setupFavouriteButton()
    }

    private fun setupClickListeners() = with(binding) {
        root.debounceClick {
            onProductClicked()
        }
        imageProduct.debounceClick {
            onProductClicked()
        }
        buttonFavorite.debounceClick {
            recommendationContentsUIModel.let {
                val productItem = it.productRecommendationItem
                val sourceCarousel = it.productSourceCarousel
                // A null flag counts as not favorite, so the flip makes it true.
                productItem.isFavorite = productItem.isFavorite != true
                // Rebinding this position runs setupFavouriteButton again, so the icon and
                // description reflect the flipped flag before the callback is notified.
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                onFavoriteClick?.invoke(productItem, sourceCarousel)
            }
        }
    }

    /**
     * Root and image taps both send the item, the brand from BrandManager mapped to the domain
     * Brand, and the source carousel.
     */
    private fun onProductClicked() = with(recommendationContentsUIModel) {
        onProductClick.invoke(
            productRecommendationItem,
            BrandManager.INSTANCE.currentBrand.getDomainBrand(),
            productSourceCarousel,
        )
    }

    /**
     * The image URL is IMAGE_SERVER_DOMAIN followed by the item's imageURL.
     */
    private fun loadProductImage() {
        binding.imageProduct.let {
            val imageUrl = IMAGE_SERVER_DOMAIN + recommendationContentsUIModel.productRecommendationItem.imageURL
            val currentBrand = BrandManager.INSTANCE.currentBrand
            // Holds a dimension resource id for the image corner radius on GAP and OldNavy, and
            // null for any other brand.
            val isFeatherProduct = if (
                currentBrand == com.valvirex.velmedex.framework.utils.Brand.GAP ||
                currentBrand == com.valvirex.velmedex.framework.utils.Brand.OldNavy
            ) {
                R.dimen.featured_product_carousel_image_radius
            } else {
                null
            }
            it.loadImageFromUrlWithShimmering(
                imageUrl,
                binding.shimmerImage,
                isFeatherProduct,
            )
        }

        // Runs on every bind and replaces the previous long-click listener. The menu's callback
        // redraws the row and forwards the same item and source carousel to onFavoriteClick.
        binding.imageProduct.debounceLongClick {
            recommendationContentsUIModel.let {
                val productRecommendationItem = it.productRecommendationItem
                showImageLongPressContextMenuRenneMex(
                    binding.root.context,
                    productRecommendationItem,
                ) {
                    bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                    onFavoriteClick?.invoke(
                        productRecommendationItem,
                        recommendationContentsUIModel.productSourceCarousel,
                    )
                }
            }
        }
    }

    private fun setupPriceText(context: Context) {
        recommendationContentsUIModel.productRecommendationItem.let {
            val currentPrice = dollarFormat(it.currentPrice)
            // The original price is kept only when it is non-empty and differs from the formatted
            // current price, and it is then formatted. Otherwise it is null, which makes the row a
            // non-sale price.
            val originalPrice = it.originalPrice
                .takeIf { price -> price.isNotEmpty() && price != currentPrice }
                ?.let(::dollarFormat)
            val productPrice = getPriceRange(currentPrice, originalPrice)
            // The accessibility description is set even when the price text is hidden.
            binding.root.contentDescription = contentDescriptor.invoke(
                it.productName,
                originalPrice,
                currentPrice,
                context = context,
            )

            if (recommendationContentsUIModel.isProductPriceVisible) {
                binding.textPrice.visibility = View.VISIBLE
                // A formatted current price equal to ZERO_PRICE leaves the view visible but empty,
                // so no spanned price is shown.
                binding.textPrice.text = if (productPrice.current.value == ZERO_PRICE) {
                    EMPTY_STRING
                } else {
                    productPrice.spanPriceMyBag(context)
                }
            } else {
                binding.textPrice.gone()
            }
        }
    }

    /**
     * For example, current "$20.00" with original "$30.00" gives a SALE current price, a
     * STRIKE_THROUGH original and a SPACE separator. A null original gives a NORMAL current price
     * with no original and no separator.
     */
    private fun getPriceRange(currentPrice: String, originalPrice: String?): PriceRange {
        val isSale = originalPrice != null && currentPrice != originalPrice

        val priceStyle = if (isSale) {
            PriceStyle.SALE
        } else {
            PriceStyle.NORMAL
        }

        val currentPriceModel = Price(
            value = currentPrice,
            priceStyle,
        )

        val originalPriceModel =
            if (originalPrice != null && isSale) {
                Price(
                    value = originalPrice,
                    style = PriceStyle.STRIKE_THROUGH,
                )
            } else {
                null
            }

        val priceSeparator = if (isSale) {
            PriceSeparator.SPACE
        } else {
            null
        }

        return PriceRange(
            current = currentPriceModel,
            original = originalPriceModel,
            rangeSeparator = priceSeparator,
        )
    }

    /**
     * Uppercases only a lowercase first character with the app locale, so "denim jacket" becomes
     * "Denim jacket" before toCase runs. An empty name stays empty.
     */
    private fun setupTitle() {
        binding.textTitle.text = recommendationContentsUIModel.productRecommendationItem.productName
            .mapIndexed { index, char ->
                if (index == 0 && char.isLowerCase()) {
                    char.titlecase(appLocale)
                } else {
                    char.toString()
                }
            }.joinToString(separator = "")
            .toCase(CaseType.SENTENCE)
    }

    /**
     * Makes the shimmer visible and starts it before the image load, which receives the same
     * shimmer view.
     */
    private fun startShimmer() = with(binding.shimmerImage) {
        visibility = View.VISIBLE
        startShimmer()
    }

    /**
     * Visibility is written only when it changes. Only an isFavorite value of true counts as
     * selected.
     */
    private fun setupFavouriteButton() = with(binding) {
        buttonFavorite.apply {
            if (recommendationContentsUIModel.isFavoritesIconVisible) {
                if (this.visibility != View.VISIBLE) {
                    this.visibility = View.VISIBLE
                }

                val isSelected =
                    recommendationContentsUIModel.productRecommendationItem.isFavorite == true
                setImageResource(getFavoriteImage(isSelected))
                contentDescription = getMyFavoritesDescriptionText(isSelected)
            } else {
                if (this.visibility == View.VISIBLE) {
                    this.visibility = View.GONE
                }
            }
        }
    }
}
