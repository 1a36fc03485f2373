/*
 * Binds a tracking row for the enthusiast item: a spending progress bar, value and message texts,
 * then an apply section that appears only when the item carries a non-blank apply link. bind fills
 * the fixed texts first and then hands the conditional part to setupApplySection.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.viewholder

import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemTierTrackerProgressDetailBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.velmedex.presentation.utils.extensions.setProgressBarValue

class TrackingDetailLevelViewHolder(
    private val binding: ItemTierTrackerProgressDetailBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MembershipItem.TrackingEnthusiastItem) {
        with(binding) {
            progressSpent.setProgressBarValue(item.progressBarSpent)
            textTierValue.text = item.valuesSpendText
            textEnjoyMessage.text = item.expireDateText
            textTierTitle.text = item.youHaveSpentCTAText
            setupApplySection(item)
        }
    }

    private fun setupApplySection(item: MembershipItem.TrackingEnthusiastItem) {
        // A blank link, empty or only whitespace, hides the link, its description, both dividers
        // and the or label together; every call sets all five, so a reused holder never shows a
        // stale section.
        val isBlankApplyLink = item.applyMessageLink.isBlank()
        binding.apply {
            textTierApplyLink.isVisible = !isBlankApplyLink
            textTierApplyDescription.isVisible = !isBlankApplyLink
            viewDivider.isVisible = !isBlankApplyLink
            viewDivider2.isVisible = !isBlankApplyLink
            textOr.isVisible = isBlankApplyLink.not()
            if (!isBlankApplyLink) {
                textTierApplyLink.text = item.applyMessageLink
                // Makes links inside the text clickable; set only when the section is shown.
                textTierApplyLink.movementMethod = LinkMovementMethod.getInstance()
                textTierApplyDescription.text = item.applyDescription
            }
        }
    }

}
