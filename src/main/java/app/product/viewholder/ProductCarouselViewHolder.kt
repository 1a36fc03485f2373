/*
 * Shows one product in a dark-styled RecyclerView carousel. bind stores the product and fills in
 * its image, name and, optionally, its price. The debounced root click listener is set once in
 * init and reads the stored fields at click time, so it always reports the product from the latest
 * bind. It passes the id, the favorite flag and the carousel index given at construction. Before
 * the first bind, clicks do nothing because productId is still null.
 */
package app.product.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.price.buildPriceRangeReversed
import app.price.isDarkPriceDesign
import app.ui.extensions.loadImageWithShimmerAndTransforms
import com.valvirex.velmedex.databinding.RecyclerDarkProductCarouselBinding
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel

@Suppress("MagicNumber")
class ProductCarouselViewHolder(
    private val binding: RecyclerDarkProductCarouselBinding,
    private val onProductCarouselItemSelected: (
        productId: String,
        isFavorite: Boolean,
        exposedPosition: Int?,
    ) -> Unit,
    private val carouselIndex: Int?,
) : RecyclerView.ViewHolder(binding.root) {

    private var productId: String? = null
    private var productItem: ProductUiModel.ProductItemUiModel? = null

    init {
        binding.root.setDebouncedClickListener {
            productId?.let {
                // The favorite flag is false when no product is stored or isFavorite is false.
                onProductCarouselItemSelected(it, productItem?.isFavorite == true, carouselIndex)
            }
        }
    }

    fun bind(
        productItem: ProductUiModel.ProductItemUiModel,
        showPrice: Boolean?,
    ) {
        this@ProductCarouselViewHolder.productItem = productItem
        productId = productItem.id

        // Without an image URL, the image is cleared and the shimmer isn't touched here.
        if (productItem.imageUrl == null) binding.imgProductDark.setImageDrawable(null)
        productItem.imageUrl?.let {
            binding.imgProductDark.loadImageWithShimmerAndTransforms(
                url = it,
                shimmer = binding.shimmerImgDark,
            )
            binding.shimmerImgDark.apply {
                visibility = View.VISIBLE
                startShimmer()
            }
        }

        binding.txtLabelNameDark.text = productItem.name
        // When showPrice is false or null, nothing here hides the price view or clears its text. A
        // recycled holder therefore keeps whatever state the price view had before.
        if (showPrice == true) {
            binding.txtPriceDark.showView()
            binding.txtPriceDark.text = buildPriceRangeReversed(
                range = productItem.priceRange,
                context = binding.root.context,
                useDarkDesign = isDarkPriceDesign,
            )
        }
    }
}
