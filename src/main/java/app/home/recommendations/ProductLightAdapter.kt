/*
 * RecyclerView adapter that shows Item rows through RecommendedProductViewHolder and passes the
 * item-click and favorite-click callbacks it is built with to every holder. Lists are given
 * through ListAdapter's submitList, and ProductLightDiffCallback lets it work out changes by id
 * and then by equality.
 */
package app.home.recommendations

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.RowProductLightBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.common.ui.extensions.getInflater
import app.product.recommended.RecommendedProductViewHolder

class ProductLightAdapter(
    private val onItemClick: (item: Item) -> Unit,
    private val onFavoriteClick: ((item: Item) -> Unit)
) : ListAdapter<Item, RecyclerView.ViewHolder>(ProductLightDiffCallback()) {

    /**
     * The cast relies on onCreateViewHolder returning only RecommendedProductViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecommendedProductViewHolder).bind(currentList[position])
    }

    override fun getItemCount() = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowProductLightBinding.inflate(parent.getInflater(), parent, false)
        return RecommendedProductViewHolder(binding, onItemClick = onItemClick, onFavoriteClick = onFavoriteClick)
    }

    class ProductLightDiffCallback : DiffUtil.ItemCallback<Item>() {
        /**
         * A matching id marks the same row, so a changed item is rebound in place rather than
         * removed and reinserted; the == check below then decides whether that rebind is needed.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }
}
