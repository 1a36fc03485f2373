/*
 * Binds one recommendation Scheme as a titled, dark-style carousel of items. bind sets the title
 * and creates a RenneMexDarkAdapter with the scheme's items the first time it runs.
 * It then restores the saved scroll position and reports the first visible position through
 * onScroll as the list scrolls. The nested recycler uses a RecycledViewPool passed in by the
 * caller, attached once at construction.
 */
package com.valvirex.velmedex.presentation.productrecommendation.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemRenneMexDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile
import com.valvirex.velmedex.presentation.productrecommendation.ProductRecommendationPDPABTest
import com.valvirex.velmedex.presentation.productrecommendation.adapter.RenneMexDarkAdapter

private const val ZERO = 0

@Suppress("LongParameterList")
class ProductRecommendationSectionDarkViewHolder(
    private val binding: ItemRenneMexDarkBinding,
    private val onProductSelected: (String, String, String, String, String) -> Unit,
    private val onFavoriteClicked: (Item) -> Unit,
    recyclerViewPool: RecyclerView.RecycledViewPool,
    private val showSpecialTile: Boolean,
    private val specialTile: SpecialProductTile? = null,
    private val activeVariant: ProductRecommendationPDPABTest,
    private val scrollPosition: Int,
    private val onScroll: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the first bind and is reused after that, so its click callback keeps the
     * Scheme from that first bind.
     */
    private var recommendationsAdapter: RenneMexDarkAdapter? = null

    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        binding.recycler.setRecycledViewPool(recyclerViewPool)
    }

    fun bind(recommendation: Scheme) {
        binding.textTitle.setText(recommendation.boxTitle)

        if (recommendationsAdapter == null) {
            // Each click becomes five strings: the item id, the scheme id, the position as text,
            // the box title and the scheme id again.
            recommendationsAdapter = RenneMexDarkAdapter(
                showSpecialTile = showSpecialTile,
                specialTile = specialTile,
                activeVariant = activeVariant,
                onProductIdAndPositionSelected = { id, position ->
                    onProductSelected(
                        id,
                        recommendation.id,
                        position.toString(),
                        recommendation.boxTitle,
                        recommendation.id,
                    )
                },
                onFavoriteClicked = onFavoriteClicked,
            )
            recommendationsAdapter?.submitList(recommendation.items)
            binding.recycler.adapter = recommendationsAdapter
        }
        // Zero is skipped because a newly attached list already starts at the first position.
        if (scrollPosition != ZERO) {
            binding.recycler.scrollToPosition(scrollPosition)
        }
        scrollListener?.let { binding.recycler.removeOnScrollListener(it) }
        binding.recycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The cast assumes the recycler uses a LinearLayoutManager, and any other
                    // manager throws ClassCastException here.
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    // When no item is visible this returns RecyclerView.NO_POSITION (-1), which is
                    // passed on unchanged.
                    val position = manager.findFirstVisibleItemPosition()
                    onScroll(position)
                }
            }.also { scrollListener = it },
        )
    }
}
