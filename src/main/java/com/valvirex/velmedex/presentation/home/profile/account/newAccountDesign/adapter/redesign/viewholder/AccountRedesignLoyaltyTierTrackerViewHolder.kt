/*
 * Binds one loyalty tier tracker card: the title, description, call-to-action text and a progress
 * bar are filled from an AccountRedesignTierTrackerUiInfo. Clicks on the whole card and on its
 * call-to-action go to two separate callbacks. The listeners are attached once in init and capture
 * no item data, so bind only has to refresh the views and sizes each time the holder is reused.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter.redesign.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemAccountRedesignTierTrackerBinding
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation.AccountRedesignTierTrackerUiInfo
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick

class AccountRedesignLoyaltyTierTrackerViewHolder(
    private val binding: ItemAccountRedesignTierTrackerBinding,
    private val onItemClick: () -> Unit,
    private val onTierTrackerDetailClick: () -> Unit
): RecyclerView.ViewHolder(binding.root){

    init {
        with(itemView) {
            debounceClick {
                onItemClick()
            }
        }
        with(binding.cardCallToAction) {
            debounceClick {
                onTierTrackerDetailClick()
            }
        }
    }

    fun bind(tierTrackerUiInfo: AccountRedesignTierTrackerUiInfo) {
        with(tierTrackerUiInfo) {
            binding.cardTitle.text = tierTitle
            binding.cardDescription.text = tierDescription
            binding.cardCallToAction.text = tierCallToAction
            // The maximum is set before the progress because ProgressBar clamps progress to its
            // current max. With an old max of 100 and new values of 300 out of 500, setting the
            // progress first would store 100.
            binding.progressBarTier.max = tierProgress.max
            binding.progressBarTier.progress = tierProgress.progress
            // Adjust text sizes based on the scale
            binding.cardTitle.setTextSizeBasedOnScale(
                binding.root.context.resources.getDimension(R.dimen.card_promotion_description_text_size)
            )
            binding.cardDescription.setTextSizeBasedOnScale(
                binding.root.context.resources.getDimension(R.dimen.line_spacing_all_8)
            )
            binding.cardCallToAction.setTextSizeBasedOnScale(
                binding.root.context.resources.getDimension(R.dimen.card_promotion_description_text_size)
            )
        }
    }
}
