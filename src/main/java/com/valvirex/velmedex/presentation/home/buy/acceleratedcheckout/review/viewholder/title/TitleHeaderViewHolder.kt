/*
 * Binds a plain string into the header text of a review list row; it keeps no state between binds.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.title

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemReviewTitleHeaderAcceleratedBinding

class TitleHeaderViewHolder(
    private val binding: ItemReviewTitleHeaderAcceleratedBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: String) {
        binding.titleText.text = item
    }
}
