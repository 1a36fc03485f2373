/*
 * Shows one favourited product as a row, with an image and shimmer, a title, a price and an
 * accessibility description. Taps on the row and on the filled favourite icon go to the callbacks.
 * Listeners are set once in init and read the product stored by the latest bind, so a recycled
 * holder reports the item it currently shows.
 */
package app.favorites.products

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand as CoreBrand
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.price.PriceSpannables
import app.ui.common2.BrandConfig
import app.ui.extensions.loadCenterCropWithShimmer
import brand.Brand
import com.valvirex.velmedex.databinding.RowFavoriteProductBinding
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.mobile.bananarepublic.R
import home.shell.AccessibilityDescriber
import java.util.Locale

internal class FavoriteProductViewHolder(
    private val binding: RowFavoriteProductBinding,
    private val onProductClick: (productId: String, brand: Brand, productSourceCarousel: String) -> Unit,
    private val onFavoriteIconClick: (productId: String) -> Unit,
    private val productSourceCarousel: String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind; a click before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var product: FavoritesUiItemModel

    init {
        binding.root.setDebouncedClickListener {
            onProductClick(product.id, product.brand, productSourceCarousel)
        }
        // Every row here is already a favourite, so the icon is always visible and shown as
        // selected; tapping it passes only the product id.
        binding.buttonFavorite.run {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_favorite_selected)
            setDebouncedClickListener {
                onFavoriteIconClick(product.id)
            }
        }
    }

    fun bind(
        product: FavoritesUiItemModel,
        contentDescriptor: AccessibilityDescriber,
        appLocale: Locale,
    ) {
        this.product = product
        val context = binding.root.context

        // Clears any image a recycled holder may still show when this product has none.
        if (product.imageUrl == null) binding.imageProduct.setImageDrawable(null)
        product.imageUrl?.let { image ->
            val radius = R.dimen.featured_product_carousel_image_radius.takeIf {
                when (BrandConfig.instance.brand) {
                    CoreBrand.OldNavy, CoreBrand.GAP -> true
                    else -> false
                }
            }
            binding.imageProduct.loadCenterCropWithShimmer(
                url = image,
                shimmerLayout = binding.shimmerImage,
                radiusDimen = radius
            )
        }

        binding.root.contentDescription = contentDescriptor.describe(
            productName = product.name,
            priceRegularValue = product.priceRange.regular?.value,
            priceCurrentValue = product.priceRange.current.value,
            productDescription = product.description,
            reviewScore = product.reviewScore,
            reviewCount = product.reviewCount,
            context = context,
        )
        binding.textTitle.text = product.name.capitalize(appLocale)
        binding.textPrice.text =
            if (product.priceRange.current.value != "$0.00") {
                PriceSpannables.buildPriceRangeText(
                    priceRange = product.priceRange,
                    context = context
                )
            } else ""

        // Products with an image show the shimmer view; without one the shimmer is stopped.
        if (product.imageUrl != null) binding.shimmerImage.run {
            showView()
            d()
        } else binding.shimmerImage.stopShimmer()
    }
}
