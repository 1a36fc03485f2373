/*
 * Binds a carousel section of product recommendations: its title with an optional color, an inner
 * list of products and an optional call-to-action button. The product and favorite callbacks are
 * passed straight to the inner adapter, so product taps reach the same handlers given to this
 * holder.
 */
package app.productrecommendation

import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.showView
import app.ui.decoration.SpacingItemDecoration
import brand.Brand
import com.valvirex.velmedex.databinding.ItemCarouselProductRecommendationBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationCarouselUiModel
import rennemex.RenneMexAdapter

class ProductCarouselViewHolder(
    private val binding: ItemCarouselProductRecommendationBinding,
    private val onProductClick: (Item, Brand, String) -> Unit,
    private val onFavoriteClick: ((Item, String) -> Unit)? = null,
    private val onCtaClick: (() -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProductRecommendationCarouselUiModel) {
        binding.sectionTitle.text = item.carouselTitleText
        item.carouselTitleColor?.let { binding.sectionTitle.setTextColor(it) }
        with(binding.recyclerRenneMex) {
            // A new adapter is built on every bind, so the inner list always shows this carousel's
            // items.
            adapter =
                RenneMexAdapter(onProductClick, onFavoriteClick).apply {
                    setItems(item.productRecommendationContentsUiModels)
                }
            item.firstItemMarginValue?.let {
                // Decorations pile up across rebinds of a recycled holder, so spacing is added
                // only when none exists yet.
                if (itemDecorationCount == 0) addItemDecoration(SpacingItemDecoration(it))
            }
        }

        binding.sectionGroup.showView()

        // Without CTA text the button is hidden. With text it is shown, and taps go to onCtaClick,
        // which may be null.
        item.carouselCtaText?.let {
            binding.sectionCallToAction.showView()
            binding.sectionCallToAction.text = it
            binding.sectionCallToAction.setOnClickListener {
                onCtaClick?.invoke()
            }
        } ?: binding.sectionCallToAction.hideView()
        item.carouselCtaColor?.let {
            binding.sectionCallToAction.setTextColor(it)
        }
    }
}
