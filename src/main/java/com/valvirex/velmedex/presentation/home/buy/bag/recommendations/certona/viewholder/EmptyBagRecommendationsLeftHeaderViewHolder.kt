/*
 * Binds a recommendations header row by copying the model's title and subtitle into the two text
 * views; it keeps no state beyond the binding and has no click handling.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.recommendations.certona.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.RowEmptyBagFavoriteLeftHeaderBinding
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel

class EmptyBagRecommendationsLeftHeaderViewHolder(
    private val binding: RowEmptyBagFavoriteLeftHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: BagRecommendationUIModel.BagRecommendationHeaderUIModel) {
        with(binding) {
            textTitle.text = header.title
            textSubtitle.text = header.subtitle
        }
    }
}
