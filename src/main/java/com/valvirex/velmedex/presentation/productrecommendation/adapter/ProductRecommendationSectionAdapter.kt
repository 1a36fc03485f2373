/*
 * Adapts a list of recommendation sections, Scheme objects, into a vertical list with one row per
 * section. Each row is a ProductRecommendationSectionViewHolder that receives every constructor
 * setting: callbacks, special tile, variant, scroll position and the internal flag. All holders
 * share one recycled view pool. refreshFavoriteProducts changes the favorite flags on the section
 * items in place and asks for rows to be redrawn.
 */
package com.valvirex.velmedex.presentation.productrecommendation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemRenneMexBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile
import com.valvirex.velmedex.presentation.productrecommendation.ProductRecommendationPDPABTest
import com.valvirex.velmedex.presentation.productrecommendation.adapter.viewholder.ProductRecommendationSectionViewHolder
import com.valvirex.common.ui.extensions.inflater

private const val HYPHEN = "-"

class ProductRecommendationSectionAdapter(
    private val onFavoriteClicked: (Item) -> Unit,
    private val sections: List<Scheme>,
    private val showSpecialTile: Boolean,
    private val specialTile: SpecialProductTile,
    private val activeVariant: ProductRecommendationPDPABTest,
    private val scrollPosition: Int,
    private val isInternalRecommendation: Boolean,
    private val onScroll: (Int) -> Unit,
    private val onProductSelected: (String, String, String, String, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once per adapter and passed to every section view holder, so their inner lists can
     * draw from the same recycled item views.
     */
    private val recyclerViewPool = RecyclerView.RecycledViewPool()

    override fun getItemCount(): Int = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductRecommendationSectionViewHolder(
            ItemRenneMexBinding.inflate(parent.inflater, parent, false),
            onProductSelected, recyclerViewPool, onFavoriteClicked, showSpecialTile, specialTile,
            activeVariant, scrollPosition, onScroll, isInternalRecommendation
        )

    /**
     * The safe cast skips binding for any other holder type; onCreateViewHolder only creates
     * section holders, so in practice every row is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ProductRecommendationSectionViewHolder)?.bind(sections[position])
    }

    /**
     * Runs through every item of every section: an item whose base id is in productIds is marked
     * favorite, and an item that was true but is no longer listed is cleared. Items that are
     * already null or false and not listed are left alone and trigger no notification.
     */
    fun refreshFavoriteProducts(productIds: List<String>) {
        sections.forEachIndexed { sectionIndex, section ->
            section.items.forEach { item ->
                if (productIds.contains(item.id.substringBefore((HYPHEN), item.id))) {
                    item.isFavorite = true
                    notifyItemChanged(sectionIndex)
                } else if (item.isFavorite == true) {
                    item.isFavorite = false
                    notifyItemChanged(sectionIndex)
                }
            }
        }

    }
}
