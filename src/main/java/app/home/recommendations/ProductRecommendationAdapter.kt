/*
 * Adapter for a product recommendation carousel whose rows are ProductCarouselViewHolder instances
 * bound to ProductRecommendationCarouselUiModel. Assigning items calls ListDiffing.autoNotify with
 * the old and new lists, so callers only set the property and do not call notify methods
 * themselves.
 */
package app.home.recommendations

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brand.Brand
import com.valvirex.velmedex.databinding.ItemCarouselProductRecommendationBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationCarouselUiModel
import app.ui.dialog.ListDiffing
import extensions2.getInflater
import app.productrecommendation.ProductCarouselViewHolder
import kotlin.properties.Delegates

class ProductRecommendationAdapter(
    private val onProductClick: (item: Item, brand: Brand, imageRatio: String) -> Unit,
    private val onFavoriteClick: ((product: Item, brand: String) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListDiffing {

    /**
     * The comparison passed to autoNotify matches models by hashCode alone; the observer runs on
     * every assignment, even when the same list is assigned again.
     */
    var items: List<ProductRecommendationCarouselUiModel> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { ov, nv -> ov.hashCode() == nv.hashCode() }
    }

    /**
     * The cast relies on onCreateViewHolder returning only ProductCarouselViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductCarouselViewHolder).bind(items[position])
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCarouselProductRecommendationBinding.inflate(parent.getInflater(), parent, false)
        return ProductCarouselViewHolder(binding, onProductClick, onFavoriteClick)
    }
}
