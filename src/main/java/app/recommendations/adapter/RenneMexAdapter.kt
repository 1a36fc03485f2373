/*
 * Shows one row per Scheme, each a RenneMexViewHolder sharing one view pool, the same display
 * settings, and the same scroll and product callbacks. Rows also get a favourite-click handler.
 * updateFavorites flips item flags in place and then requests rebinds of the affected sections.
 */
package app.recommendations.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemRenneMexBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile
import productrecommendation.ProductDisplayMode
import shop.recommendations.RenneMexViewHolder

class RenneMexAdapter(
    private val onFavoriteClicked: (Item) -> Unit,
    private val sections: List<Scheme>,
    private val showSpecialTile: Boolean,
    private val specialTile: SpecialProductTile,
    private val activeVariant: ProductDisplayMode,
    private val scrollPosition: Int,
    private val onScroll: (Int) -> Unit,
    private val onProductSelected: (String, String, String, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once and given to every holder, so all rows share one pool instance.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun getItemCount() = sections.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? RenneMexViewHolder)?.bind(sections[position])
    }

    /**
     * An id with no dash is compared whole. A section is notified once per item set or cleared, so
     * two changed items in one section give two notifications. Matched items that are already
     * favourites are notified too.
     */
    fun updateFavorites(productIds: List<String>) {
        sections.forEachIndexed { schemeIndex, scheme ->
            scheme.items.forEach { item ->
                // Favorites are matched on the part of the id before the first dash
                if (productIds.contains(item.id.substringBefore("-", item.id))) {
                    item.isFavorite = true
                    notifyItemChanged(schemeIndex)
                } else if (item.isFavorite == true) {
                    item.isFavorite = false
                    notifyItemChanged(schemeIndex)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RenneMexViewHolder(
            ItemRenneMexBinding.inflate(parent.inflater, parent, false),
            onProductSelected,
            viewPool,
            { item -> item?.let(onFavoriteClicked) },
            showSpecialTile,
            specialTile,
            activeVariant,
            scrollPosition,
            onScroll
        )
    }
}
