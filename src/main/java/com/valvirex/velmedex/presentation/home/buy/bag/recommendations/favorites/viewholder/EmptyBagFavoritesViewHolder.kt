/*
 * Shows one favorite product row and sends its taps back to the caller. The click listeners are
 * set once in the constructor and read the product field. Because bind replaces that field each
 * time the row is reused, a tap reports the item that was bound last. bind fills in the image,
 * accessible description, title and price, then shows and starts the image shimmer when the
 * product has an image address.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.recommendations.favorites.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.RowFavoriteProductBinding
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.presentation.extensions.spanPrice
import com.valvirex.velmedex.presentation.home.shared.ProductItemContentDescriptor
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrlWithShimmering
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.visible
import java.util.Locale

class EmptyBagFavoritesViewHolder(
    private val binding: RowFavoriteProductBinding,
    private val onProductClick: (String, Brand, String?) -> Unit,
    private val onFavoriteIconClick: (String) -> Unit,
    private val productSourceCarousel: String,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * bind must set this before any tap, since both click listeners read it.
     */
    private lateinit var product: FavoritesUiItemModel

    init {
        binding.root.debounceClick {
            onProductClick.invoke(product.id, Brand.GAP.getBrandCode(product.brand.brandCode), productSourceCarousel)
        }
        // The heart icon is shown filled and visible on every row, and tapping it passes only the
        // product id.
        binding.buttonFavorite.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_favorite_selected)
            debounceClick { onFavoriteIconClick.invoke(product.id) }
        }
    }

    fun bind(
        product: FavoritesUiItemModel,
        contentDescriptor: ProductItemContentDescriptor,
        appLocale: Locale
    ) {
        this.product = product
        val context = itemView.context
        if (product.imageUrl == null) binding.imageProduct.setImageDrawable(null)
        product.imageUrl?.let { url ->
            val currentBrand = BrandManager.INSTANCE.currentBrand
            binding.imageProduct.loadImageFromUrlWithShimmering(
                url = url,
                shimmer = binding.shimmerImage,
                cornerRadius = R.dimen.featured_product_carousel_image_radius.takeIf {
                    currentBrand == com.valvirex.velmedex.framework.utils.Brand.OldNavy ||
                        currentBrand == com.valvirex.velmedex.framework.utils.Brand.GAP
                }
            )
        }
        // Builds one spoken description of the whole row from its name, both prices, description
        // and review data.
        binding.root.contentDescription = contentDescriptor(
            productName = product.name,
            originalPrice = product.priceRange.regular?.value,
            salePrice = product.priceRange.current.value,
            description = product.description,
            reviewScore = product.reviewScore,
            reviewCount = product.reviewCount,
            context = context
        )
        binding.textTitle.text = product.name.capitalize(appLocale)
        // When the current price string equals ZERO_PRICE, the price text is left blank instead of
        // being spanned with the regular price.
        binding.textPrice.text = if (product.priceRange.current.value == ZERO_PRICE) {
            EMPTY_STRING
        } else {
            product.priceRange.spanPrice(context)
        }
        if (product.imageUrl != null) {
            binding.shimmerImage.visible()
            binding.shimmerImage.startShimmer()
        } else {
            binding.shimmerImage.stopShimmer()
        }
    }
}
