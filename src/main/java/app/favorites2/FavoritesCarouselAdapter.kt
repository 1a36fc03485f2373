/*
 * Shows favorite-product UI models as RecyclerView rows. Assigning `items` goes through an
 * observable delegate, which hands the old and new lists to `dispatchUpdates` with an id-based
 * sameness check. The RecyclerView then builds holders in `onCreateViewHolder` and fills them in
 * `onBindViewHolder`. Each holder gets the same click callbacks and carousel source string, and
 * all bindings share one locale and one `AccessibilityDescriber`.
 */
package app.favorites2

import home.shell.AccessibilityDescriber
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brand.Brand
import com.valvirex.velmedex.databinding.RowFavoriteProductBinding
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import app.ui.common.ListDiffing
import app.favorites.products.FavoriteProductViewHolder
import localization.getUsLocale
import java.util.Locale
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A [RecyclerView.Adapter] to display [FavoritesUiItemModel]s.
 */
class FavoritesCarouselAdapter(
    private val onProductClick: (String, Brand, String) -> Unit,
    private val onFavoriteIconClick: (String) -> Unit,
    private val productSourceCarousel: String
) : RecyclerView.Adapter<FavoriteProductViewHolder>(), ListDiffing {
    /**
     * Fetched once when the adapter is built, so every row it binds uses the same locale.
     */
    private val locale: Locale = getUsLocale()
    /**
     * One instance is shared by every holder on each bind rather than created per row.
     */
    private val favoritesHelper = AccessibilityDescriber()

    /** The list of [items] to show in the UI from RecyclerView */
    var items: List<FavoritesUiItemModel> by ItemsObservableProperty(emptyList(), this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteProductViewHolder {
        val binding = RowFavoriteProductBinding.inflate(LayoutInflater.from(parent.context))
        return FavoriteProductViewHolder(
            binding = binding,
            onProductClick = onProductClick,
            onFavoriteIconClick = onFavoriteIconClick,
            productSourceCarousel
        )
    }

    override fun onBindViewHolder(holderFavorites: FavoriteProductViewHolder, position: Int) {
        // Reads the current `items`, so `position` must fall within the list that was last
        // assigned.
        holderFavorites.bind(
            favoritesUiItem = items[position],
            favoritesHelper,
            locale = locale
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Dispatches the changes of [items] to the adapter, using the
     * [FavoritesUiItemModel.id] value to determine if two items are the same.
     * See [FavoritesItemIdComparator] for the comparison.
     */
    class ItemsObservableProperty(
        value: List<FavoritesUiItemModel>,
        private val adapter: FavoritesCarouselAdapter
    ) : ObservableProperty<List<FavoritesUiItemModel>>(value) {
        /**
         * Runs after every assignment to `items`, even when the same list is assigned again, once
         * the delegate already holds `newValue`.
         */
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<FavoritesUiItemModel>,
            newValue: List<FavoritesUiItemModel>
        ) {
            adapter.dispatchUpdates(
                adapter,
                oldValue,
                newValue,
                areItemsTheSame = FavoritesItemIdComparator
            )
        }
    }

    object FavoritesItemIdComparator : (FavoritesUiItemModel, FavoritesUiItemModel) -> Boolean {
        /**
         * Two models count as the same row when their ids are equal, even if their other fields
         * differ.
         */
        override fun invoke(ov: FavoritesUiItemModel, nv: FavoritesUiItemModel): Boolean {
            return ov.id == nv.id
        }
    }
}
