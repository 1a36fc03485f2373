/*
 * Holds the views for a community content row, and its bind does not change any view.
 */
package app.featured

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedCommunityContentBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class FeaturedCommunityContentViewHolder(
    private val binding: ItemFeaturedCommunityContentBinding
) : RecyclerView.ViewHolder(binding.root) {
    
    fun bind(data: FeaturedItem.CommunityContentItem) {
    }
}
