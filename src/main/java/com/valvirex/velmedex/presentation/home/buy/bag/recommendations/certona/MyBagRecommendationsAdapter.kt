/*
 * Fills a RecyclerView with a mixed list of recommendation headers and product rows, picking a
 * view holder for each item subclass. getItemViewType maps each entry to a type constant,
 * onCreateViewHolder inflates the binding for that constant, and onBindViewHolder casts the holder
 * back using the same item subclass, so the three methods must stay in step. Both click callbacks
 * are handed unchanged to every product holder. ListAdapter diffs list updates through the private
 * callback below.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.recommendations.certona

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.RowCartProductRecommendationBinding
import com.valvirex.velmedex.databinding.RowEmptyBagFavoriteLeftHeaderBinding
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel.BagRecommendationContentsUIModel
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel.BagRecommendationHeaderUIModel
import com.valvirex.velmedex.presentation.home.buy.bag.recommendations.certona.viewholder.EmptyBagRecommendationsLeftHeaderViewHolder
import com.valvirex.velmedex.presentation.home.buy.bag.recommendations.certona.viewholder.EmptyBagRecommendationsViewHolder

/**
 * getItemViewType returns these ids; onCreateViewHolder treats any value other than
 * PRODUCT_VIEW_TYPE as a header.
 */
private const val HEADER_VIEW_TYPE = 1
private const val PRODUCT_VIEW_TYPE = 2

class MyBagRecommendationsAdapter(
    private val onProductClick: (String, Brand, String, String) -> Unit,
    private val onFavoriteClick: (Item, String) -> Unit
) : ListAdapter<BagRecommendationUIModel, RecyclerView.ViewHolder>(RecommendationsDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type except PRODUCT_VIEW_TYPE falls through to the header branch, so a new item
        // subclass needs its own check here as well as in getItemViewType.
        return if (viewType == PRODUCT_VIEW_TYPE) {
            EmptyBagRecommendationsViewHolder(
                RowCartProductRecommendationBinding.inflate(LayoutInflater.from(parent.context)),
                onProductClick,
                onFavoriteClick
            )
        } else {
            EmptyBagRecommendationsLeftHeaderViewHolder(
                RowEmptyBagFavoriteLeftHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    )
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when is an expression with no else branch, so the language requires the model type
        // to be sealed, and adding a subclass makes the compiler flag this spot and
        // onBindViewHolder.
        return when (currentList[position]) {
            is BagRecommendationUIModel.BagRecommendationContentsUIModel -> {
                PRODUCT_VIEW_TYPE
            }

            is BagRecommendationUIModel.BagRecommendationHeaderUIModel -> {
                HEADER_VIEW_TYPE
            }
        }
    }

    override fun onBindViewHolder(holderFavorites: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only because getItemViewType chose the holder from the same item
        // subclass; if the two disagree, this throws ClassCastException.
        when (val model = currentList[position]) {
            is BagRecommendationUIModel.BagRecommendationContentsUIModel -> {
                (holderFavorites as EmptyBagRecommendationsViewHolder)
                    .run {
                        bind(model)
                    }
            }

            is BagRecommendationUIModel.BagRecommendationHeaderUIModel -> {
                (holderFavorites as EmptyBagRecommendationsLeftHeaderViewHolder)
                    .run {
                        bind(model)
                    }
            }
        }
    }

    /**
     * Products match on item id and headers on title, and a product never matches a header, so a
     * product whose other fields change keeps its row identity and is then checked by
     * areContentsTheSame.
     */
    private class RecommendationsDiffUtilCallback : DiffUtil.ItemCallback<BagRecommendationUIModel>() {

        override fun areItemsTheSame(oldItem: BagRecommendationUIModel, newItem: BagRecommendationUIModel): Boolean {
            return when {
                oldItem is BagRecommendationContentsUIModel &&
                        newItem is BagRecommendationContentsUIModel -> {
                    oldItem.productItem.id == newItem.productItem.id
                }

                oldItem is BagRecommendationHeaderUIModel &&
                        newItem is BagRecommendationHeaderUIModel -> {
                    oldItem.title == newItem.title
                }

                else -> false
            }
        }

        /**
         * Uses equals on the models, so what counts as changed content depends on how the model
         * classes define equality.
         */
        override fun areContentsTheSame(oldItem: BagRecommendationUIModel, newItem: BagRecommendationUIModel): Boolean {
            return oldItem == newItem
        }
    }
}
