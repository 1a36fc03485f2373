/*
 * Binds one recommendation Scheme as a titled product carousel whose look depends on the current
 * brand from BrandManager. bind sets the title's case and applies brand text styles. On the first
 * bind it creates a RenneMexAdapter with the scheme's items. It then reshapes the
 * layout for Banana Republic, restores the saved scroll position and reports the first visible
 * position through onScroll. The nested recycler uses the caller's RecycledViewPool, attached once
 * at construction.
 */
package com.valvirex.velmedex.presentation.productrecommendation.adapter.viewholder

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemRenneMexBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.productrecommendation.ProductRecommendationPDPABTest
import com.valvirex.velmedex.presentation.productrecommendation.adapter.RenneMexAdapter
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.setMargins

@Suppress("LongParameterList")
class ProductRecommendationSectionViewHolder(
    private val binding: ItemRenneMexBinding,
    private val onProductSelected: (String, String, String, String, String) -> Unit,
    recyclerViewPool: RecyclerView.RecycledViewPool,
    private val onFavoriteClicked: (Item) -> Unit,
    private val showSpecialTile: Boolean,
    private val specialTile: SpecialProductTile,
    private val activeVariant: ProductRecommendationPDPABTest,
    private val scrollPosition: Int,
    private val onScroll: (Int) -> Unit,
    private val isInternalRecommendation: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created only on the first bind and reused after that, so its click callback keeps the Scheme
     * from that first bind.
     */
    private var recommendationsAdapter: RenneMexAdapter? = null

    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        binding.recycler.setRecycledViewPool(recyclerViewPool)
    }

    fun bind(recommendation: Scheme) {
        // GAP titles are put in sentence case only for internal recommendations and are shown as
        // given otherwise. Every other brand always gets sentence case.
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
            if (isInternalRecommendation) {
                binding.textTitleRecommendations.setText(recommendation.boxTitle.toCase(CaseType.SENTENCE))
            } else {
                binding.textTitleRecommendations.setText(recommendation.boxTitle)
            }
        } else {
            binding.textTitleRecommendations.setText(recommendation.boxTitle.toCase(CaseType.SENTENCE))
        }

        // This runs after setText, so Athleta titles keep the case already chosen but take the AT
        // carousel text style.
        if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
            binding.textTitleRecommendations.setTextAppearance(R.style.TextAppearance_Carousel_Title_AT)
        }

        if (recommendationsAdapter == null) {
            // The adapter's click callback passes three values and the middle one is ignored. The
            // other two are expanded to five strings: the product id, the scheme id, the position
            // as text, the box title and the scheme id again.
            recommendationsAdapter =
                RenneMexAdapter(
                    showSpecialTile = showSpecialTile,
                    specialTile = specialTile,
                    onFavoriteClicked = onFavoriteClicked,
                    activeVariant = activeVariant,
                    onProductIdAndPositionSelected = { productId, _, position ->
                        onProductSelected(
                            productId,
                            recommendation.id,
                            position.toString(),
                            recommendation.boxTitle,
                            recommendation.id,
                        )
                    },
                )
            recommendationsAdapter?.submitList(recommendation.items)
            binding.recycler.adapter = recommendationsAdapter
        }

        if (BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic) {
            binding.root.setBackgroundResource(R.color.banana_republic_dark_background_color)
            // Cloning the root's current constraints and adding an end-to-parent-end link keeps
            // the title's other constraints and lets it stretch to the parent's end.
            with(ConstraintSet()) {
                clone(binding.root)
                connect(
                    binding.textTitleRecommendations.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                )
                applyTo(binding.root)
            }
            // Removes the recycler's padding and the title's margins so Banana Republic content
            // reaches the edges of the dark background.
            binding.recycler.setPadding(ZERO, ZERO, ZERO, ZERO)
            binding.textTitleRecommendations.setMargins(NO_MARGIN)
            binding.textTitleRecommendations.setTextAppearance(R.style.TextAppearance_FeaturedBRRecommendation_Title)
        }

        // Zero is skipped because a newly attached list already starts there.
        if (scrollPosition != ZERO) {
            binding.recycler.scrollToPosition(scrollPosition)
        }

        scrollListener?.let { binding.recycler.removeOnScrollListener(it) }
        binding.recycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This needs a LinearLayoutManager on the recycler and the cast throws
                    // otherwise. With no visible item, the call returns NO_POSITION (-1).
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val position = manager.findFirstVisibleItemPosition()
                    onScroll(position)
                }
            }.also { scrollListener = it },
        )
    }
}

/**
 * Both constants are private to this file: NO_MARGIN resets the Banana Republic title margins, and
 * ZERO clears the padding and is used in the scroll check.
 */
private const val NO_MARGIN = 0
private const val ZERO = 0
