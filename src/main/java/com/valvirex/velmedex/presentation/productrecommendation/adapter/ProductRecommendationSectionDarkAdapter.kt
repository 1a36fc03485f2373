/*
 * The dark-theme version of the section adapter, with one
 * ProductRecommendationSectionDarkViewHolder row per Scheme section. It has no
 * internal-recommendation flag, and by default it shows no special tile and passes a null tile.
 * Every holder shares one recycled view pool. refreshFavoriteProducts changes the favorite flags
 * on the items in place and notifies the affected indexes.
 */
package com.valvirex.velmedex.presentation.productrecommendation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemRenneMexDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile
import com.valvirex.velmedex.presentation.productrecommendation.ProductRecommendationPDPABTest
import com.valvirex.velmedex.presentation.productrecommendation.adapter.viewholder.ProductRecommendationSectionDarkViewHolder
import com.valvirex.common.ui.extensions.inflater

private const val HYPHEN = "-"

@SuppressWarnings("LongParameterList")
class ProductRecommendationSectionDarkAdapter(
    private val onFavoriteClicked: (Item) -> Unit,
    private val showSpecialTile: Boolean = false,
    private val specialTile: SpecialProductTile? = null,
    private val sections: List<Scheme>,
    private val activeVariant: ProductRecommendationPDPABTest,
    private val scrollPosition: Int,
    private val onScroll: (Int) -> Unit,
    private val onProductSelected: (String, String, String, String, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One pool per adapter, handed to each dark section holder so they can reuse the same recycled
     * item views.
     */
    private val recyclerViewPool = RecyclerView.RecycledViewPool()

    /**
     * Row count equals the number of sections; an empty list shows nothing.
     */
    override fun getItemCount() = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductRecommendationSectionDarkViewHolder(
            ItemRenneMexDarkBinding.inflate(parent.inflater, parent, false),
            onProductSelected, onFavoriteClicked, recyclerViewPool, showSpecialTile, specialTile,
            activeVariant, scrollPosition, onScroll
        )

    /**
     * Only dark section holders are created, so the safe cast always succeeds and each row binds
     * the section at its position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ProductRecommendationSectionDarkViewHolder)?.bind(sections[position])
    }

    /**
     * An item gets isFavorite = true when its base id is in productIds. An item that was true and
     * is no longer listed becomes false. Null or false items that are not listed are left alone
     * and not notified.
     */
    fun refreshFavoriteProducts(productIds: List<String>) {
        sections.forEachIndexed { sectionIndex, section ->
            section.items.forEach { item ->
                if (productIds.contains(item.id.substringBefore((HYPHEN),item.id))) {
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
