/*
 * Shows saved-for-later product cards in a RecyclerView, with a single row layout and view holder
 * type. Callers assign whole new items and favorites lists, and each assignment goes through an
 * observable delegate that notifies this adapter. A new items list is passed with the old one to
 * dispatchDiffUpdates along with a hash-code comparison. A new favorites list rebinds every row.
 * The four click callbacks go to each view holder when it is created.
 */
package app.mybag.ui2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ListDiffing
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ItemWishlistSavedForLaterNorthStarBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

public class WishlistSavedAdapter(

    private var onItemClick: ((MyBagUIModel.MyBagUIProductItem) -> Unit)?,
    private val onMoveToBagClick: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onDeleteItemClick: (MyBagUIModel.MyBagUIProductItem, shouldSatisfySimilarCondition: Boolean) -> Unit,
    private val onUpdateFavoritesFromWishlistClick: (MyBagUIModel.FavoritePropertiesWishlist) -> Unit,

) : ListDiffing, RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a new list triggers an update, because the delegate reacts to the setter and
     * does not see mutations made inside the list.
     */
    var items by ItemsDelegate(emptyList(), this)
    var favorites by FavoritesDelegate(emptyList(), this)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder creates only WishlistSavedItemViewHolder, and
     * every row receives the whole favorites list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WishlistSavedItemViewHolder).bind(items[position], favorites)
    }

    /**
     * Inflated with attachToRoot false, since RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWishlistSavedForLaterNorthStarBinding.inflate(parent.getInflater(), parent, false)
        return WishlistSavedItemViewHolder(binding, onItemClick, onMoveToBagClick, onDeleteItemClick, onUpdateFavoritesFromWishlistClick)
    }

    private class ItemsDelegate(
        value: List<MyBagUIModel.MyBagShippingNorthStarProductCardItem>,
        private val adapter: WishlistSavedAdapter
    ) : ObservableProperty<List<MyBagUIModel.MyBagShippingNorthStarProductCardItem>>(value) {
        /**
         * Runs after every assignment, even when newValue equals oldValue.
         */
        override fun afterChange(
            property: KProperty<*>,
            oldValue: List<MyBagUIModel.MyBagShippingNorthStarProductCardItem>,
            newValue: List<MyBagUIModel.MyBagShippingNorthStarProductCardItem>
        ) = adapter.dispatchDiffUpdates(adapter, oldValue, newValue, ProductCardItemEquality)
    }

    private class FavoritesDelegate(
        value: List<String>,
        private val adapter: WishlistSavedAdapter
    ) : ObservableProperty<List<String>>(value) {
        /**
         * Every row binds with the full favorites list, so changing favorites rebinds every
         * row of this adapter.
         */
        override fun afterChange(property: KProperty<*>, oldValue: List<String>, newValue: List<String>) = adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    /**
     * Two cards count as the same when their hash codes match, so the result depends on how the
     * card type defines hashCode.
     */
    private object ProductCardItemEquality : Function2<MyBagUIModel.MyBagShippingNorthStarProductCardItem, MyBagUIModel.MyBagShippingNorthStarProductCardItem, Boolean> {
        override fun invoke(
            ov: MyBagUIModel.MyBagShippingNorthStarProductCardItem,
            nv: MyBagUIModel.MyBagShippingNorthStarProductCardItem
        ): Boolean {
            return ov.hashCode() == nv.hashCode()
        }
    }
}
