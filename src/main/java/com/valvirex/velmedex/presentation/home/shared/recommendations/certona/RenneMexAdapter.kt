/*
 * Shows a mixed list of recommendation headers and product rows in a RecyclerView. getItemViewType
 * maps each entry of items to a view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts that holder back to bind the entry. The click callbacks given at
 * construction are handed to every product holder, and onFavoriteClick may be null.
 */
package com.valvirex.velmedex.presentation.home.shared.recommendations.certona

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.EmptyRenneMexLeftHeaderBinding
import com.valvirex.velmedex.databinding.RowCartProductRecommendationBinding
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationUiModel
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationUiModel.ProductRecommendationContentsUiModel
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationUiModel.ProductRecommendationHeaderUiModel
import com.valvirex.velmedex.presentation.home.shared.recommendations.certona.viewholder.ProductRecommendationItemViewHolder
import com.valvirex.wallet.barclays.app.presentation.utils.AutoUpdatableAdapter

/**
 * These values tie getItemViewType to onCreateViewHolder; changing one side without the other
 * breaks the casts in onBindViewHolder.
 */
private const val HEADER_VIEW_TYPE = 1
private const val PRODUCT_VIEW_TYPE = 2

class RenneMexAdapter(
    private val onProductClick: (item: Item, brand: Brand, moduleTitle: String) -> Unit,
    private val onFavoriteClick: ((item: Item, moduleTitle: String) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    /**
     * Read on every count, type and bind call; for the list [header, product, product] the view
     * types are 1, 2, 2.
     */
    var items: List<ProductRecommendationUiModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            PRODUCT_VIEW_TYPE -> {
                val binding = RowCartProductRecommendationBinding.inflate(inflater)
                ProductRecommendationItemViewHolder(binding, onProductClick, onFavoriteClick)
            }
            else -> {
                val binding = EmptyRenneMexLeftHeaderBinding.inflate(inflater)
                EmptyRenneMexLeftHeaderViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ProductRecommendationContentsUiModel -> PRODUCT_VIEW_TYPE
        else -> HEADER_VIEW_TYPE
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holderFavorites: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ProductRecommendationContentsUiModel -> {
                // The cast holds because getItemViewType returned PRODUCT_VIEW_TYPE for this
                // position, and onCreateViewHolder answered that type with this holder class.
                holderFavorites as ProductRecommendationItemViewHolder
                holderFavorites.bind(item)
            }
            is ProductRecommendationHeaderUiModel -> {
                holderFavorites as EmptyRenneMexLeftHeaderViewHolder
                holderFavorites.bind(item)
            }
        }
    }
}
