/*
 * Writes a recommendation header's title and subtitle into its two text views; the adapter uses
 * this holder for every row that is not product content.
 */
package com.valvirex.velmedex.presentation.home.shared.recommendations.certona

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.EmptyRenneMexLeftHeaderBinding
import com.valvirex.velmedex.presentation.home.shared.model.ProductRecommendationUiModel.ProductRecommendationHeaderUiModel

class EmptyRenneMexLeftHeaderViewHolder(
    private val binding: EmptyRenneMexLeftHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs on each rebind, so both texts are overwritten when a recycled view is reused.
     */
    fun bind(header: ProductRecommendationHeaderUiModel) {
        with(binding) {
            titleText.setText(header.title)
            subtitleText.setText(header.subtitle)
        }
    }
}
