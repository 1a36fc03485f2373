/*
 * Shows a flat dark-style list of recommended products and diffs list updates through ListAdapter.
 * When showSpecialTile is set, position 0 is drawn as a special tile instead of a product, and
 * every other position binds the Item at the same index of currentList. A product click reports
 * the clicked item's id and position, looked up in currentList when the click happens.
 */
package app.recommendations.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.product.recommended.ProductRecommendationDarkViewHolder
import app.product.recommended.SpecialProductTileDarkViewHolder
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ViewHolderRenneMexDarkBinding
import com.valvirex.velmedex.databinding.ViewHolderSpecialRenneMexTileDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile
import productrecommendation.ProductDisplayMode

class DarkRenneMexListAdapter(
    private val showSpecialTile: Boolean,
    private val specialTile: SpecialProductTile?,
    private val activeVariant: ProductDisplayMode,
    val onProductIdAndPositionSelected: (String, Int) -> Unit
) : ListAdapter<Item, RecyclerView.ViewHolder>(DarkRenneMexDiffCallback()) {

    /**
     * Rows count as the same product when their ids match, and they are redrawn when Item equality
     * says the contents differ.
     */
    private class DarkRenneMexDiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }

    override fun getItemCount() = currentList.size

    override fun getItemViewType(position: Int): Int {
        // The tile replaces the first entry rather than being added to the list: with three items
        // and the tile on, position 0 shows the tile and currentList[0] is never bound.
        return if (position == 0 && showSpecialTile) VIEW_TYPE_SPECIAL_TILE else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_ITEM -> (holder as? ProductRecommendationDarkViewHolder)?.bindProduct(currentList[position])
            // A missing tile is bound as a default SpecialProductTile.
            VIEW_TYPE_SPECIAL_TILE -> (holder as? SpecialProductTileDarkViewHolder)?.bindTile(specialTile ?: SpecialProductTile())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_SPECIAL_TILE) {
            val binding = ViewHolderSpecialRenneMexTileDarkBinding.inflate(parent.inflater, parent, false)
            SpecialProductTileDarkViewHolder(binding)
        } else {
            val binding = ViewHolderRenneMexDarkBinding.inflate(parent.inflater, parent, false)
            ProductRecommendationDarkViewHolder(binding, activeVariant) { position ->
                onProductIdAndPositionSelected(currentList[position].id, position)
            }
        }

    companion object {
        /**
         * View type ids only need to differ from each other.
         */
        private const val VIEW_TYPE_SPECIAL_TILE = 1
        private const val VIEW_TYPE_ITEM = 0
    }
}
