/*
 * Shows one recommendation scheme as a titled horizontal product list whose look depends on the
 * configured brand. bind puts the title in sentence case, applies brand-specific text styles and
 * layout, builds the list adapter on the first call only, restores the constructor's scroll
 * position and swaps in a fresh scroll listener. The adapter's click callback drops its Boolean
 * argument and adds the scheme id, the position as a string and the box title before calling
 * onProductSelected. Favorite taps go straight to onFavoriteClicked.
 */
package shop.recommendations

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintSet
import app.recommendations.adapter.RenneMexListAdapter
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import com.valvirex.common.utils.extensions.setMargins
import com.valvirex.velmedex.databinding.ItemRenneMexBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SpecialProductTile
import com.valvirex.mobile.bananarepublic.R
import productrecommendation.ProductDisplayMode

class RenneMexViewHolder(
    private val binding: ItemRenneMexBinding,
    private val onProductSelected: (productId: String, recSchemeID: String, position: String, recommendationName: String) -> Unit,
    recyclerViewPool: RecyclerView.RecycledViewPool,
    private val onFavoriteClicked: (Item?) -> Unit,
    private val showSpecialTile: Boolean,
    private val specialTile: SpecialProductTile,
    private val activeVariant: ProductDisplayMode,
    private val scrollPosition: Int,
    private val onScroll: (scrollPosition: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on the first bind and then kept, so later binds keep the first scheme's items and
     * click wrapper.
     */
    private var adapter: RenneMexListAdapter? = null

    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        binding.recycler.setRecycledViewPool(recyclerViewPool)
    }

    fun bind(recommendation: Scheme) {
        binding.textTitleRecommendations.text =
            recommendation.boxTitle.formatByCaseType(HeadingStyle.SENTENCE)

        // Athleta gets its own title style. Other brands keep the layout's default, except Banana
        // Republic, whose block below overrides it.
        if (BrandConfig.instance.brand == Brand.Athleta) {
            binding.textTitleRecommendations.setTextAppearance(R.style.TextAppearance_Carousel_Title_AT)
        }

        if (adapter == null) {
            adapter = RenneMexListAdapter(
                showSpecialTile,
                specialTile,
                onFavoriteClicked,
                activeVariant
            ) { productId: String, _: Boolean?, position: Int ->
                onProductSelected(
                    productId,
                    recommendation.id,
                    position.toString(),
                    recommendation.boxTitle
                )
            }.apply {
                // The list is submitted only here, when the adapter is first made.
                submitList(recommendation.items)
            }

            binding.recycler.adapter = adapter
        }

        // For Banana Republic this runs on every bind and applies a dark background, a title
        // stretched to the parent's end, no list padding, zero title margins and a title style of
        // its own.
        if (BrandConfig.instance.brand == Brand.BananaRepublic) {
            binding.root.setBackgroundResource(R.color.banana_republic_dark_background_color)
            // Adds a constraint linking the title's end to the parent's end. p and i are each
            // called with the root, before and after that constraint.
            ConstraintSet().apply {
                p(binding.root)
                connect(
                    binding.textTitleRecommendations.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                i(binding.root)
            }
            // With all padding at zero, the tiles reach the list's edges.
            binding.recycler.setPadding(0, 0, 0, 0)
            binding.textTitleRecommendations.setMargins(0)
            binding.textTitleRecommendations.setTextAppearance(R.style.TextAppearance_FeaturedBRRecommendation_Title)
        }

        // A nonzero constructor position is applied again on every bind, and zero is left alone.
        if (scrollPosition != 0) {
            binding.recycler.scrollToPosition(scrollPosition)
        }

        // Dropping the last listener first stops each rebind from adding another caller of
        // onScroll.
        scrollListener?.let { binding.recycler.removeOnScrollListener(it) }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Sends the value m2() returns. The cast throws if the list's layout manager is
                // not a LinearLayoutManager.
                onScroll((rv.layoutManager as LinearLayoutManager).m2())
            }
        }.also { scrollListener = it })
    }
}
