/*
 * Shows one recommendation scheme as a dark-styled row, with a title over a horizontal product
 * list. bind sets the title, builds the list adapter on the first call only, restores the
 * constructor's scroll position and swaps in a fresh scroll listener. Product taps go through a
 * wrapper that adds the scheme id, the position as a string and the box title before reaching
 * onProductSelected. Scroll changes go out through onScroll.
 */
package shop.recommendations

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recommendations.adapter.DarkRenneMexListAdapter
import com.valvirex.velmedex.databinding.ItemRenneMexDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile
import productrecommendation.ProductDisplayMode

class RenneMexDarkViewHolder(
    private val binding: ItemRenneMexDarkBinding,
    private val onProductSelected: (productId: String, recSchemeID: String, position: String, recommendationName: String) -> Unit,
    recyclerViewPool: RecyclerView.RecycledViewPool,
    private val showSpecialTile: Boolean,
    private val specialTile: SpecialProductTile?,
    private val activeVariant: ProductDisplayMode,
    private val scrollPosition: Int,
    private val onScroll: (scrollPosition: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, then kept, so later binds reuse the list and click wrapper built
     * from that first scheme.
     */
    private var adapter: DarkRenneMexListAdapter? = null

    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        // Sharing the pool lets rows of this kind reuse each other's item views.
        binding.recycler.setRecycledViewPool(recyclerViewPool)
    }

    fun bind(recommendation: Scheme) {
        binding.textTitle.text = recommendation.boxTitle
        if (adapter == null) {
            adapter = DarkRenneMexListAdapter(
                showSpecialTile,
                specialTile,
                activeVariant = activeVariant
            ) { productId: String, position: Int ->
                onProductSelected(
                    productId,
                    recommendation.id,
                    position.toString(),
                    recommendation.boxTitle
                )
            }.apply {
                submitList(recommendation.items)
            }

            binding.recycler.adapter = adapter
        }

        // Zero is skipped, since a fresh list already starts at its first item.
        if (scrollPosition != 0) {
            binding.recycler.scrollToPosition(scrollPosition)
        }

        // Removing the previous listener first stops each rebind from stacking another listener
        // that would also call onScroll.
        scrollListener?.let { binding.recycler.removeOnScrollListener(it) }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Reports the value m2() returns. The cast throws if the list's layout manager is
                // not a LinearLayoutManager.
                onScroll((rv.layoutManager as LinearLayoutManager).m2())
            }
        }.also { scrollListener = it })
    }
}
