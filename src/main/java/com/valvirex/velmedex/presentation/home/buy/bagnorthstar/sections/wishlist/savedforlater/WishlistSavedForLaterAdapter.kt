/*
 * Shows saved-for-later wishlist product cards in a RecyclerView and forwards their click actions.
 * Assigning items calls autoNotify with the old and new lists, and assigning favorites rebinds
 * every row, so callers replace whole lists rather than changing them in place. Each holder is
 * built with the four callbacks and bound with its item plus the full favorites list.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.savedforlater

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemWishlistSavedForLaterNorthStarBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.ui.extensions.inflater

import kotlin.properties.Delegates

class WishlistSavedForLaterAdapter(
    private var onItemClick: ((MyBagUIModel.MyBagUIProductItem) -> Unit)? = null,
    private val onMoveToBagClick: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onDeleteItemClick: (MyBagUIModel.MyBagUIProductItem, Boolean) -> Unit,
    private val onUpdateFavoritesFromWishlistClick: (MyBagUIModel.FavoritePropertiesWishlist) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    /**
     * Entries with equal hash codes are treated as the same entry by autoNotify.
     */
    var items: List<MyBagUIModel.MyBagShippingNorthStarProductCardItem> by Delegates.observable(
        emptyList(),
    ) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n ->
            o.hashCode() == n.hashCode()
        }
    }

    /**
     * Every row binds with the full favorites list, so a change rebinds every row rather than
     * diffing the favorite ids against the product rows.
     */
    var favorites: List<String> by Delegates.observable(emptyList(), ) {
            _, _, _ -> notifyItemRangeChanged(0, itemCount)
    }

    /**
     * There is only one view type, so viewType is ignored and every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemWishlistSavedForLaterNorthStarBinding.inflate(
            parent.inflater,
            parent,
            false,
            )
            // onItemClick may be null, and the holder receives it as it is.
            return WishlistSavedForLaterNorthStarViewHolder(
            binding,
            onItemClick,
            onMoveToBagClick,
            onDeleteItemClick,
            onUpdateFavoritesFromWishlistClick,
            )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as WishlistSavedForLaterNorthStarViewHolder)
            .bind(items[position], favorites)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
