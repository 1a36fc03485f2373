/*
 * Binds one product to a dark carousel card in a RecyclerView and sends clicks and long presses
 * back through constructor callbacks. The init block wires debounced click handlers once per
 * holder. Those handlers read the product and id that bind stores, so taps do nothing until bind
 * has run. A tap reports the id, favorite flag and carousel index. A long press opens a context
 * menu whose action refreshes this row and then passes the product to the favorite callback.
 */
package com.valvirex.velmedex.presentation.home.shop.featured.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.RecyclerDarkProductCarouselBinding
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.presentation.extensions.spanPriceDarkFeaturePage
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.dialog.showImageLongPressContextMenuCertonas
import com.valvirex.velmedex.presentation.utils.extensions.loadImageNoCropFromUrlWithShimmering
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.debounceLongClick
import com.valvirex.common.utils.extensions.visible

class FeaturedProductCarouselDarkItemViewHolder(
    private val binding: RecyclerDarkProductCarouselBinding,
    private val onProductCarouselItemSelected: (itemId: String, isFavorite: Boolean, itemPosition: Int?) -> Unit,
    private val onFavoriteClicked: (productItem: ProductUiModel.ProductItemUiModel) -> Unit,
    private val carouselIndex: Int?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until bind sets it. Both handlers do nothing while it is null, which also keeps the
     * lateinit product from being read before it is set.
     */
    private var productId: String? = null
    private lateinit var product: ProductUiModel.ProductItemUiModel

    init {
        with(binding) {
            root.debounceClick { onProductCarouselDarkItemSelected() }
            imgProductDark.debounceClick { onProductCarouselDarkItemSelected() }
            imgProductDark.debounceLongClick { onProductCarouselDarkItemLongPressed() }
        }
    }

    private fun onProductCarouselDarkItemLongPressed() {
        productId?.run {
            binding.root.context.showImageLongPressContextMenuCertonas(product) {
                // Asks the adapter to rebind this row before the favorite callback runs. When the
                // holder has no adapter, the safe call skips the refresh.
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                onFavoriteClicked(product)
            }
        }
    }

    private fun onProductCarouselDarkItemSelected() {
        productId?.run {
            // Passes the stored id as the receiver, together with the favorite flag and the fixed
            // carousel index, which may be null.
            onProductCarouselItemSelected(
                this,
                product.isFavorite,
                carouselIndex
            )
        }
    }

    fun bind(productItem: ProductUiModel.ProductItemUiModel, showPrice: Boolean?) {
        product = productItem

        productId = productItem.id
        // Image loading and the shimmer start are skipped entirely when imageUrl is null.
        if (productItem.imageUrl == null) binding.imgProductDark.setImageDrawable(null)
        productItem.imageUrl?.let { imageUrl ->
            with(binding) {
                imgProductDark.loadImageNoCropFromUrlWithShimmering(imageUrl, shimmerImgDark)
                shimmerImgDark.apply {
                    visibility = View.VISIBLE
                    startShimmer()
                }
            }
        }

        binding.txtLabelNameDark.text = productItem.name
        // A null showPrice counts as false, so the price view is made visible and filled only for
        // an explicit true.
        if (showPrice == true) {
            binding.txtPriceDark.apply {
                visible()
                text = productItem.priceRange.spanPriceDarkFeaturePage(binding.root.context)
            }
        } else {
            binding.txtPriceDark.visibility = View.GONE
        }
    }
}
