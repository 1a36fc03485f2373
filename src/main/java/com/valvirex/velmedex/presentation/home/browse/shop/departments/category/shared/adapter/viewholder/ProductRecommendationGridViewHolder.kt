/*
 * Binds a recommended product Item into a light product row. bind stores the item and fills in the
 * title, marketing text, brand icon, favorite icon and price, and it hides the color swatches and
 * the rating. The click handlers are set once in init and read the stored item, so bind must run
 * before any click arrives. Tapping the row or the single pager image sends the item to
 * onItemClick. Tapping the favorite button flips the stored flag, asks the adapter to redraw this
 * row, then reports the item to onFavoriteClick. Prices pass through getPriceRange, which turns
 * two formatted strings into a PriceRange that spanPrice renders.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.adapter.viewholder

import com.fullstory.FS
import com.valvirex.velmedex.databinding.RowProductLightBinding
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.Price
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceSeparator
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceStyle
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.extensions.spanPrice
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.ProductListImagesAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter.ProductListImagesClick
import com.valvirex.velmedex.presentation.home.shared.recommendations.certona.viewholder.ProductRecommendationAbstractViewHolder
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.velmedex.framework.utils.brandShortName
import com.valvirex.velmedex.framework.utils.squareBrandIcon

/**
 * Host prefix added to each item's imageURL to build the absolute image address for the pager.
 */
private const val IMAGE_SERVER_DOMAIN = "https://www.store.example"

class ProductRecommendationGridViewHolder(
    private val binding: RowProductLightBinding,
    private val onItemClick: (Item) -> Unit,
    private val onFavoriteClick: (Item) -> Unit
) : ProductRecommendationAbstractViewHolder(binding.root), ProductListImagesClick {

    /**
     * Created on first use and reused for every later bind of this holder. The holder is passed as
     * the click listener, so image taps arrive at onImageClicked.
     */
    private val imagesAdapter: ProductListImagesAdapter by lazy {
        ProductListImagesAdapter(binding.vpMainImage, null, this)
    }

    /**
     * Assigned by bind. The click lambdas in init read it, so a click delivered before the first
     * bind throws UninitializedPropertyAccessException.
     */
    private lateinit var recommendedProduct: Item

    init {
        itemView.debounceClick {
            onItemClick(recommendedProduct)
        }
        binding.favoriteButton.debounceClick {
            // A null isFavorite counts as not favorite, matching bind, which compares the flag
            // with true, so tapping it sets the flag to true.
            val updatedFavoriteStatus: Boolean? = recommendedProduct.isFavorite != true
            recommendedProduct.isFavorite = updatedFavoriteStatus
            (bindingAdapterPosition).let { bindingAdapter?.notifyItemChanged(it) }
            onFavoriteClick(recommendedProduct)
        }
        binding.imageProductBrand.visible()
    }

    fun bind(recommendedProduct: Item) {
        this.recommendedProduct = recommendedProduct

        with(recommendedProduct) {
            // The pager always receives a one-element list holding the host-prefixed item image.
            imagesAdapter.submitList(mutableListOf(ImagesModel("", IMAGE_SERVER_DOMAIN + imageURL)))
            binding.favoriteButton.setImageResource(getFavoriteImage(this.isFavorite == true))
            binding.favoriteButton.contentDescription = getMyFavoritesDescriptionText(this.isFavorite == true)
            binding.title.text = productName
            binding.description.text = marketingFlag
            FS.Resources_setImageResource(binding.imageProductBrand, getBrandIcon(brandPrefix))
            binding.price.text = getPriceRange(currentPrice.dollarFormat(), originalPrice.dollarFormat())
                .spanPrice(itemView.context, false)
            binding.recyclerViewColorSwatches.gone()
            binding.ratingSection.gone()
        }
    }

    /**
     * Compares brandPrefix exactly with each brand's lowercase short name. A null, unknown or
     * differently cased prefix falls through to Athleta's icon.
     */
    private fun getBrandIcon(brandPrefix: String?): Int {
        val brand: Brand = when (brandPrefix) {
            Brand.OldNavy.brandShortName.lowercase() -> {
                Brand.OldNavy
            }

            Brand.BananaRepublic.brandShortName.lowercase() -> {
                Brand.BananaRepublic
            }

            Brand.GAP.brandShortName.lowercase() -> {
                Brand.GAP
            }

            else -> {
                Brand.Athleta
            }
        }
        return brand.squareBrandIcon
    }

    private fun getPriceRange(currentPrice: String, originalPrice: String): PriceRange {
        // Works on the already formatted strings. If both prices format to the same text, only a
        // NORMAL price is shown. Otherwise the current price is SALE, the original is
        // STRIKE_THROUGH, and the two are joined by a SPACE separator.
        val equalPrices: Boolean = currentPrice == originalPrice

        val priceStyle: PriceStyle = if (equalPrices.not()) PriceStyle.SALE else PriceStyle.NORMAL
        val price = Price(currentPrice, priceStyle)
        val otherPrice: Price? = if (equalPrices.not()) Price(originalPrice, PriceStyle.STRIKE_THROUGH) else null
        val priceSeparator = if (equalPrices.not()) PriceSeparator.SPACE else null

        return PriceRange(price, otherPrice, priceSeparator)
    }

    override fun onImageClicked(image: ImagesModel) {
        onItemClick(recommendedProduct)
    }

    override fun onImageLongClick(image: ImagesModel) {
        // no long-click action for product recommendations
    }
}
