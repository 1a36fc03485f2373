/*
 * Shows a Certona recommendations carousel inside a RecyclerView row. The constructor attaches a
 * lazily built MyBagRecommendationsAdapter, which carries both click callbacks, to the nested
 * product list. Each bind passes the item's title and recommendation list to
 * buildBestSellersCarousel, which sets the title, submits the list and makes the price text and
 * the carousel visible.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemBagNortstarCertonaCarouselBinding
import com.valvirex.velmedex.databinding.RowFavoriteProductBinding
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel
import com.valvirex.velmedex.presentation.home.buy.bag.recommendations.certona.MyBagRecommendationsAdapter
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.visible

class CertonaSectionNorthStarViewHolder(
    private val binding: ItemBagNortstarCertonaCarouselBinding,
    private val rowFavoriteProductBinding: RowFavoriteProductBinding,
    onCertonaProductClick: (String, Brand, String, String) -> Unit,
    onFavoriteClick: (Item, String) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The first access happens in the init block, so this one adapter instance is attached to the
     * nested list and receives every later submitList.
     */
    val recommendationsAdapter by lazy {
        MyBagRecommendationsAdapter(onCertonaProductClick, onFavoriteClick)
    }

    init {
        with(binding) {
            recyclerRenneMexSection.apply {
                adapter = recommendationsAdapter
            }
        }
        rowFavoriteProductBinding.imageProduct.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    /**
     * A null item changes nothing, so the row keeps whatever it showed before.
     */
    fun bind(bestSellerRecommendationsItem: MyBagUIModel.MyBagUICertonaRecommendationsItem?) {
        bestSellerRecommendationsItem?.apply {
            buildBestSellersCarousel(
                this.boxTitle,
                recommendationUIModelList
            )
        }
    }

    private fun buildBestSellersCarousel(
        bestSellerTitle: String,
        recommendationUIModelList: List<BagRecommendationUIModel.BagRecommendationContentsUIModel>
    ) {
        // An empty list returns before anything is written, so a recycled holder keeps the title,
        // items and visibility from its previous bind.
        if (recommendationUIModelList.isEmpty()) {
            return
        }
        with(binding) {
            textBagBestSellersSectionTitle.text = bestSellerTitle
            textBagBestSellersSectionTitle.setTextSizeBasedOnScale(root.context.resources.getDimension(R.dimen.small_text_size))
            recommendationsAdapter.submitList(recommendationUIModelList)

            // These views are only made visible here, and nothing in this class hides them again.
            rowFavoriteProductBinding.textPrice.visible()
            recyclerRenneMexSection.visible()
        }
    }
}
