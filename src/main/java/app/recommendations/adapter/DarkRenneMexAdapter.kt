/*
 * Shows one dark-style row per Scheme and keeps the favourite flags of their items in step with a
 * list of product ids. Every row is a RenneMexDarkViewHolder built from the same settings,
 * callbacks and shared view pool, and is bound to sections[position]. updateFavorites edits the
 * items in place and then requests rebinds of the rows that hold them.
 */
package app.recommendations.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemRenneMexDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile
import productrecommendation.ProductDisplayMode
import shop.recommendations.RenneMexDarkViewHolder

class DarkRenneMexAdapter(
    private val showSpecialTile: Boolean,
    private val specialTile: SpecialProductTile?,
    private val sections: List<Scheme>,
    private val activeVariant: ProductDisplayMode,
    private val scrollPosition: Int,
    private val onScroll: (Int) -> Unit,
    private val onProductSelected: (String, String, String, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One pool per adapter, handed to every holder it creates.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun getItemCount() = sections.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? RenneMexDarkViewHolder)?.bind(sections[position])
    }

    /**
     * An id without a dash is compared whole, so "123-blue" and "123" both match "123". Each
     * touched item triggers its own notifyItemChanged, so a section is notified once per matched
     * or cleared item, even when the item was already a favourite.
     */
    fun updateFavorites(productIds: List<String>) {
        sections.forEachIndexed { sectionIndex, scheme ->
            scheme.items.forEach { item ->
                // Favorites are matched on the part of the id before the first dash
                if (productIds.contains(item.id.substringBefore("-", item.id))) {
                    item.isFavorite = true
                    notifyItemChanged(sectionIndex)
                } else if (item.isFavorite == true) {
                    item.isFavorite = false
                    notifyItemChanged(sectionIndex)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RenneMexDarkViewHolder(
            ItemRenneMexDarkBinding.inflate(parent.inflater, parent, false),
            onProductSelected,
            viewPool,
            showSpecialTile,
            specialTile,
            activeVariant,
            scrollPosition,
            onScroll
        )
    }
}
