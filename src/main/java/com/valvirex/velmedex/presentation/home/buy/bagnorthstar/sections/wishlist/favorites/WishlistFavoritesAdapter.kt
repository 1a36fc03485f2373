/*
 * Shows wishlist favorites in a RecyclerView, where every row is a
 * WishlistFavoritesNorthStarViewHolder built with the same product-click and favorite-update
 * callbacks and carousel source string. Assigning a new list to items passes the old and new lists
 * to autoNotify together with the id comparison, so list updates come from that property rather
 * than from manual notify calls. Binding hands the model at each position to its holder.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWishlistFavoritesNorthStarBinding
import brand.Brand
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.ui.extensions.inflater
import kotlin.properties.Delegates

class WishlistFavoritesAdapter(
    private val onProductClick: (String, Brand, String) -> Unit,
    private val onUpdateFavoritesFromWishlistClick: (MyBagUIModel.FavoritePropertiesWishlist) -> Unit,
    private val productSourceCarousel: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    // Items are matched by favorite id when computing list updates
    var items: List<WishlistFavoriteUIModel> by Delegates.observable(mutableListOf()) { _, old, new ->
        autoNotify(old, new) { o, n ->
            o.item.id == n.item.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WishlistFavoritesNorthStarViewHolder(
            ItemWishlistFavoritesNorthStarBinding.inflate(
                parent.inflater,
                parent,
                false
            ),
            onProductClick,
            onUpdateFavoritesFromWishlistClick,
            productSourceCarousel
        )

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only ever builds this one holder type, whatever
     * the viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WishlistFavoritesNorthStarViewHolder).bind(items[position])
    }
}
