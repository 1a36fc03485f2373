/*
 * Shows wishlist favorites in a RecyclerView with one row type. Assigning items goes through
 * ItemsObserver, which hands the old and new lists to applyDiff with an id-based comparator.
 * Callers, including the row's favorite button, therefore update the list by reassigning it rather
 * than mutating it.
 */
package app.wishlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.dialog.ListDiffing
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemWishlistFavoritesNorthStarBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class WishlistFavoritesAdapter(
    private val onProductClick: (String, Brand, String) -> Unit,
    private val onUpdateFavoritesFromWishlistClick: (MyBagUIModel.FavoritePropertiesWishlist) -> Unit,
    private val productSourceCarousel: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListDiffing {

    /**
     * Starts from an empty list; the observer keeps the adapter reference so it can dispatch
     * changes.
     */
    private val observer = ItemsObserver(ArrayList(), this)
    var items: List<WishlistFavoriteUIModel> by observer

    // Dispatches a diff between the old and new list whenever items is reassigned
    class ItemsObserver(
        initialValue: List<WishlistFavoriteUIModel>,
        private val adapter: WishlistFavoritesAdapter,
    ) : ObservableProperty<List<WishlistFavoriteUIModel>>(initialValue) {
        /**
         * Runs after every assignment, including one with an equal list.
         */
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<WishlistFavoriteUIModel>,
            newValue: List<WishlistFavoriteUIModel>,
        ) {
            adapter.applyDiff(adapter, oldValue, newValue,
                comparator = WishlistIdComparator,
            )
        }
    }

    /**
     * Every holder gets the same callbacks and carousel label that were passed to the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WishlistFavoriteViewHolder(
            ItemWishlistFavoritesNorthStarBinding.inflate(parent.inflater, parent, false),
            onProductClick,
            onUpdateFavoritesFromWishlistClick,
            productSourceCarousel
        )

    override fun getItemCount() = items.size

    /**
     * The cast holds because onCreateViewHolder builds only this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WishlistFavoriteViewHolder).bind(items[position])
    }

    /**
     * Suppresses the warning that ov and nv rename the function type's parameters.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    private object WishlistIdComparator: (WishlistFavoriteUIModel, WishlistFavoriteUIModel) -> Boolean {
        override fun invoke(
            ov: WishlistFavoriteUIModel,
            nv: WishlistFavoriteUIModel
        ): Boolean {
            // Two models count as the same row when their product ids are equal, whatever their
            // other fields hold.
            return ov.item.id == nv.item.id
        }
    }
}
