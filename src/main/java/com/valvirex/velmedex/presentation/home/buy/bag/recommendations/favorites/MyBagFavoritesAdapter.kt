/*
 * Feeds a list of favorite products into a RecyclerView, one row per item, and each row is built
 * by EmptyBagFavoritesViewHolder. The click callbacks and carousel label given to the constructor
 * go to every new holder. The locale and content descriptor are created once and passed in on
 * every bind. Assigning a new list to items calls autoNotify with the old and new lists, so
 * callers update rows by replacing the list, not by mutating it.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.recommendations.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.RowFavoriteProductBinding
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.presentation.home.buy.bag.recommendations.favorites.viewholder.EmptyBagFavoritesViewHolder
import com.valvirex.velmedex.presentation.home.shared.ProductItemContentDescriptor
import com.valvirex.wallet.barclays.app.presentation.utils.AutoUpdatableAdapter
import java.util.Locale
import kotlin.properties.Delegates

class MyBagFavoritesAdapter(
    private val onProductClick: (String, Brand, String?) -> Unit,
    private val onFavoriteIconClick: (String) -> Unit,
    private val productSourceCarousel: String,
) : RecyclerView.Adapter<EmptyBagFavoritesViewHolder>(), AutoUpdatableAdapter {
    private val appLocale: Locale = com.valvirex.common.utils.extensions.appLocale
    private val contentDescriptor = ProductItemContentDescriptor()
    /**
     * Rows are matched by id alone, so an item that keeps its id is treated as the same row across
     * updates even if its other fields changed.
     */
    var items: List<FavoritesUiItemModel> by Delegates.observable(emptyList()) { _, oldItems, newItems ->
        autoNotify(oldItems, newItems) { oldItem, newItem ->
            oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyBagFavoritesViewHolder {
        return EmptyBagFavoritesViewHolder(
            binding = RowFavoriteProductBinding.inflate(LayoutInflater.from(parent.context)),
            onProductClick = onProductClick,
            onFavoriteIconClick = onFavoriteIconClick,
            productSourceCarousel = productSourceCarousel
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holderFavorites: EmptyBagFavoritesViewHolder, position: Int) {
        holderFavorites.bind(items[position], contentDescriptor, appLocale)
    }
}
