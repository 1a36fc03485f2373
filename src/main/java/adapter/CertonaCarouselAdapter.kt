/*
 * Shows a horizontal list of recommended product Items, choosing the holder layout from the
 * app-wide brand setting instead of a per-item view type. Each holder gets a click lambda that
 * maps a clicked position back to the current Item and reports its id, favorite flag and position
 * through onProductIdAndPositionSelected. Items are matched by id, and full equality decides
 * whether a row is redrawn.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.featured.ProductRecommendationViewHolder
import app.product.viewholder.RecommendationViewHolder
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ViewHolderFeaturedRenneMexBinding
import com.valvirex.velmedex.databinding.ViewHolderFeaturedRenneMexDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

class CertonaCarouselAdapter(
    private val imageCornerRadius: Int?,
    private val onFavoriteClicked: ((Item) -> Unit)?,
    private val certonaATDerivationsMap: Map<String, String>,
    private val certonaCarouselNumber: String,
    val onProductIdAndPositionSelected: (String, Boolean?, Int) -> Unit,
    private val certonaPriceRatingDisplayKey: String
) : ListAdapter<Item, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductRecommendationViewHolder -> holder.bind(currentList[position])
            is RecommendationViewHolder -> holder.bind(currentList[position])
        }
    }

    /**
     * viewType is not consulted; the branch depends only on the brand in BrandConfig at the moment
     * the holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (BrandConfig.instance.brand == Brand.BananaRepublic) {
        RecommendationViewHolder(
            ViewHolderFeaturedRenneMexDarkBinding.inflate(
                parent.getInflater(),
                parent, false
            ), {
                // The position arrives at click time and is checked against the list as it is
                // then, since the list may have been replaced after the holder was bound;
                // out-of-range clicks are dropped.
                if (it >= 0 && it < currentList.size) {
                    // This dark layout passes null for the favorite flag, while the other branch
                    // passes the item's isFavorite.
                    onProductIdAndPositionSelected(currentList[it].id, null, it)
                }
            }
        )
    } else {
        // The standard layout also receives the corner radius, the favorite handler and the three
        // display settings, which this adapter stores only to pass them on.
        ProductRecommendationViewHolder(
            ViewHolderFeaturedRenneMexBinding.inflate(
                parent.getInflater(),
                parent, false
            ), imageCornerRadius, {
                if (it >= 0 && currentList.size > 0 && it < currentList.size) {
                    onProductIdAndPositionSelected(
                        currentList[it].id,
                        currentList[it].isFavorite,
                        it
                    )
                }
            },
            onFavoriteClicked, certonaATDerivationsMap, certonaCarouselNumber, certonaPriceRatingDisplayKey
        )
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<Item>() {

        override fun areItemsTheSame(
            oldItem: Item,
            newItem: Item
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: Item,
            newItem: Item
        ): Boolean {
            return oldItem == newItem
        }
    }
}
