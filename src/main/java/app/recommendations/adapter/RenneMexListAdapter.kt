/*
 * Shows a flat list of recommended products with favourite support and diffs list updates through
 * ListAdapter by item id and Item equality. Position 0 becomes a special tile when showSpecialTile
 * is set, taking the place of the first entry, and other positions bind currentList at the same
 * index. Clicks report the item's id, its current favourite flag and the position. The optional
 * onFavoriteClicked is handed unchanged to each product holder.
 */
package app.recommendations.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.product.recommended.ProductRecommendationViewHolder
import app.product.recommended.SpecialProductTileViewHolder
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ViewHolderRenneMexBinding
import com.valvirex.velmedex.databinding.ViewHolderSpecialRenneMexTileBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile
import productrecommendation.ProductDisplayMode

internal class RenneMexListAdapter(
    private val showSpecialTile: Boolean,
    private val specialTile: SpecialProductTile?,
    private val onFavoriteClicked: ((Item) -> Unit)?,
    private val activeVariant: ProductDisplayMode,
    val onProductIdAndPositionSelected: (String, Boolean?, Int) -> Unit

) : ListAdapter<Item, RecyclerView.ViewHolder>(RenneMexDiffCallback()) {

    private class RenneMexDiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }

    override fun getItemCount() = currentList.size

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && showSpecialTile) VIEW_TYPE_SPECIAL_TILE else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_ITEM -> (holder as? ProductRecommendationViewHolder)?.bindProduct(currentList[position])
            // A null specialTile is bound as a default SpecialProductTile.
            VIEW_TYPE_SPECIAL_TILE -> (holder as? SpecialProductTileViewHolder)?.bindTile(specialTile ?: SpecialProductTile())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only VIEW_TYPE_SPECIAL_TILE gets a tile holder; any other type falls through to a
        // product holder.
        if (viewType == VIEW_TYPE_SPECIAL_TILE) {
            val binding = ViewHolderSpecialRenneMexTileBinding.inflate(parent.inflater, parent, false)
            return SpecialProductTileViewHolder(binding)
        }

        val binding = ViewHolderRenneMexBinding.inflate(parent.inflater, parent, false)
        return ProductRecommendationViewHolder(binding, activeVariant, { position ->
            if (position in 0..(currentList.size - 1) && currentList.size > 0) {
                onProductIdAndPositionSelected(currentList[position].id, currentList[position].isFavorite, position)
            }
        }, onFavoriteClicked)
    }

    companion object {
        private const val VIEW_TYPE_SPECIAL_TILE = 1
        private const val VIEW_TYPE_ITEM = 0
    }
}
