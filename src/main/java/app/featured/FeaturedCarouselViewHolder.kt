/*
 * Binds one horizontal product carousel in the featured list. It sets the title, builds a new
 * ProductCarouselAdapter for the item, submits the products, and applies brand-specific layout and
 * title styling read from BrandConfig. Scroll position leaves through a scroll listener that
 * reports the layout manager's saved state to onCarouselScroll under the carousel's name. It comes
 * back through carouselsSavedStates, a map the caller shares and keys by that same name.
 */
package app.featured

import android.os.Parcelable
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ProductCarouselAdapter
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.common.utils.extensions.setMargins
import app.ext.setMarginsDp
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemFeaturedCarouselBinding
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.adapter.SpaceDecorator
import com.valvirex.mobile.bananarepublic.R

/**
 * carouselsSavedStates is only read here, by showProducts, which looks entries up by carousel
 * name; a null name is a valid key for this map.
 */
class FeaturedCarouselViewHolder(
    private val binding: ItemFeaturedCarouselBinding,
    private val onProductCarouselItemSelected: (productId: String, isFavorite: Boolean, carouselIndex: Int?) -> Unit,
    private val onProductCarouselLastSelected: (carouselCategories: String?) -> Unit,
    private val onFavoriteClicked: (product: ProductUiModel.ProductItemUiModel) -> Unit,
    private val onCarouselScroll: (carouselName: String, state: Parcelable?) -> Unit,
    private val carouselsSavedStates: MutableMap<String?, Parcelable>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced with a new adapter on every bind, so no list state carries over from the item this
     * holder showed before.
     */
    private var adapter: ProductCarouselAdapter? = null
    /**
     * Kept so the next bind can detach it before attaching a listener for the new item.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    fun bind(productCarouselItem: FeaturedItem.ProductCarouselItem) {

        with(binding) {
            textTitle.text = productCarouselItem.carouselName
            adapter = ProductCarouselAdapter(
                onProductCarouselItemSelected,
                { onProductCarouselLastSelected(productCarouselItem.carouselCategoryId) },
                onFavoriteClicked,
                productCarouselItem.showPrice,
                carouselIndex = productCarouselItem.carouselIndex,
            )
            recyclerCarousel.adapter = adapter
            adapter?.submitList(productCarouselItem.products)
            // For the matching brand: the container gets zero margins and a dark background, the
            // carousel gets start and top margins from integer resources plus item spacing, and
            // the title is centered with its own text appearance.
            if (BrandConfig.getInstance().brand == Brand.BananaRepublic) {
                container.setMarginsDp(0)
                container.setBackgroundResource(R.color.banana_republic_dark_background_color)
                recyclerCarousel.setMargins(
                    recyclerCarousel.resources.getInteger(R.integer.margin_8),
                    recyclerCarousel.resources.getInteger(R.integer.margin_32),
                    0,
                    0
                )
                recyclerCarousel.addItemDecoration(
                    SpaceDecorator(
                        0,
                        recyclerCarousel.resources.getDimension(com.paypal.pyplcheckout.R.dimen.margin_2x).toInt(),
                        false
                    )
                )
                textTitle.gravity = Gravity.CENTER_HORIZONTAL
                textTitle.setTextAppearance(R.style.TextAppearance_FeaturedBRCarousel_Title)
            }
        }

        // Without removing the old listener, a recycled holder would keep reporting scrolls under
        // the previous item's name as well as the new one.
        scrollListener?.let { binding.recyclerCarousel.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onCarouselScroll(
                    productCarouselItem.carouselName,
                    binding.recyclerCarousel.layoutManager?.onSaveInstanceState()
                )
            }

        }.also { binding.recyclerCarousel.addOnScrollListener(it) }

        // Runs after the listener is attached, so a restored position is the one later scrolls
        // start from.
        showProducts(productCarouselItem.carouselName, productCarouselItem.products)
        applyAthletaTitleStyle()
    }

    private fun showProducts(
        carouselName: String?,
        products: List<ProductUiModel.ProductItemUiModel>
    ) {
        // When a state is saved under this name, the layout manager is restored to that scroll
        // position; the list was already submitted during bind. The cast requires the carousel's
        // layout manager to be a LinearLayoutManager.
        if (carouselsSavedStates[carouselName] != null) {
            (binding.recyclerCarousel.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                carouselsSavedStates[carouselName]
            )
        } else {
            adapter?.submitList(products)
        }
    }

    private fun applyAthletaTitleStyle() {
        // Runs last in bind, so for this brand it overrides any title appearance set earlier.
        if (BrandConfig.getInstance().brand == Brand.Athleta) {
            binding.textTitle.setTextAppearance(R.style.TextAppearance_CertonaCarousel_Title_Text_AT_New)
        }
    }
}
