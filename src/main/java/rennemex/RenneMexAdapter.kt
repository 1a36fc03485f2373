/*
 * Shows a mixed list of recommendation headers and product rows. getItemViewType sorts each entry,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back
 * using the same test on the entry. Product holders receive the click and favorite callbacks given
 * to the constructor.
 */
package rennemex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.productrecommendation.CartProductViewHolder
import app.ui.common.ListDiffing
import brand.Brand
import com.valvirex.velmedex.databinding.EmptyRenneMexLeftHeaderBinding
import com.valvirex.velmedex.databinding.RowCartProductRecommendationBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationUiModel
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationUiModel.ProductRecommendationContentsUiModel
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationUiModel.ProductRecommendationHeaderUiModel

internal class RenneMexAdapter(
    private val onProductClick: (item: Item, brand: Brand, location: String) -> Unit,
    private val onFavoriteClick: ((item: Item, location: String) -> Unit)?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListDiffing {

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_PRODUCT = 2
    }

    /**
     * The item count and the view types come straight from this list, so every position the
     * adapter is asked about must exist in it.
     */
    var items: List<ProductRecommendationUiModel> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a contents model, whether a header or anything else, gets the
        // header view type.
        return if (items[position] is ProductRecommendationContentsUiModel) VIEW_TYPE_PRODUCT else VIEW_TYPE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_PRODUCT) {
            val binding = RowCartProductRecommendationBinding.inflate(inflater)
            // onFavoriteClick may be null and is passed on as given.
            return CartProductViewHolder(binding, onProductClick, onFavoriteClick)
        } else {
            val binding = EmptyRenneMexLeftHeaderBinding.inflate(inflater)
            return ProductRecommendationHeaderViewHolder(binding)
        }

    }

    override fun onBindViewHolder(holderFavorites: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts hold because the view type was chosen by the same contents check. An entry of
        // any other kind gets a header holder that is left unbound.
        if (item is ProductRecommendationContentsUiModel) {
            (holderFavorites as CartProductViewHolder).bind(item)
        } else if (item is ProductRecommendationHeaderUiModel) {
            (holderFavorites as ProductRecommendationHeaderViewHolder).bindHeader(item)
        }
    }
}
