/*
 * Shows product items in a horizontal carousel followed by one trailing view-all tile, so adapter
 * positions run one past the submitted list. Each position maps to a view type and each type to a
 * holder; products are bound with the showPrice flag, while the trailing tile is created with
 * onProductCarouselLastSelected and never bound. Items are matched by id when diffing.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.featured.ProductItemViewHolder
import app.featured.ViewAllViewHolder
import app.product.viewholder.ProductCarouselViewHolder
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ProductCarouselViewAllBinding
import com.valvirex.velmedex.databinding.RecyclerDarkProductCarouselBinding
import com.valvirex.velmedex.databinding.RecyclerProductCarouselBinding
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel.ProductItemUiModel

/**
 * Adapter class that controls the display of views for each product item under a product category
 */
class ProductCarouselAdapter(
    private val onProductCarouselItemSelected: (String, Boolean, Int?) -> Unit,
    private val onProductCarouselLastSelected: () -> Unit,
    private val onFavoriteClicked: (ProductItemUiModel) -> Unit,
    private val showPrice: Boolean?,
    private val carouselIndex: Int?
) : ListAdapter<ProductItemUiModel, RecyclerView.ViewHolder>(ProductItemDiffCallback()) {

    /**
     * Read once when the adapter is built, so a later brand change does not switch layouts for
     * this adapter.
     */
    private val isBananaRepublic = BrandConfig.instance.brand == Brand.BananaRepublic

    /**
     * The extra count is the view-all tile; with an empty list the carousel still shows that one
     * tile.
     */
    override fun getItemCount() = currentList.size + 1

    // View types: 0 = product item, 1 = trailing "view all" item, 2 = dark product item
    override fun getItemViewType(position: Int): Int {

        // Any position up to lastIndex is a product. Example: with three items lastIndex is 2, so
        // positions 0 to 2 get type 2 when the brand flag is set or type 0 otherwise, and position
        // 3 gets type 1. The brand case must come first, or type 2 would never be returned.
        return when {
            (position <= currentList.lastIndex) && isBananaRepublic -> 2
            position <= currentList.lastIndex -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()
        // Type 1 and any unknown type fall through to the view-all holder.
        return when (viewType) {
            0 -> ProductItemViewHolder(
                RecyclerProductCarouselBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onProductCarouselItemSelected,
                onFavoriteClicked,
                carouselIndex
            )
            2 -> ProductCarouselViewHolder(
                RecyclerDarkProductCarouselBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onProductCarouselItemSelected,
                carouselIndex
            )
            else -> ViewAllViewHolder(
                ProductCarouselViewAllBinding.inflate(inflater, parent, false),
                onProductCarouselLastSelected
            )
        }
    }

    /**
     * The view-all holder matches neither branch, so position currentList.size is never used to
     * index the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductItemViewHolder -> holder.bind(currentList[position], showPrice)
            is ProductCarouselViewHolder -> holder.bind(currentList[position], showPrice)
        }
    }

    private class ProductItemDiffCallback : DiffUtil.ItemCallback<ProductItemUiModel>() {

        override fun areItemsTheSame(
            oldItem: ProductItemUiModel,
            newItem: ProductItemUiModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ProductItemUiModel,
            newItem: ProductItemUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
