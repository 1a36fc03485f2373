/*
 * Shows the featured benefits row: titles, shipping text and an optional bonus block, with a
 * learn-more button that reports clicks to the callback given at construction. The click handler
 * is attached once at creation, while bind fills the texts and toggles the bonus views each time
 * the holder is reused.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMembershipFeaturedBenefitsBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipItem
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.removeLineBreaks
import com.valvirex.common.utils.extensions.visible

class MembershipFeaturedBenefitsViewHolder(
    private val binding: ItemMembershipFeaturedBenefitsBinding,
    private val onLearnMoreCallback: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set once here rather than in bind, because the callback takes no item data and is the same
     * for every row.
     */
    init {
        binding.buttonBenefitsLearnMore.debounceClick { onLearnMoreCallback() }
    }

    fun bind(item: MembershipItem.FeaturedBenefitsItem) {
        with(binding) {
            textBenefitPointsTitle.text = item.pointsPerSpentTitle
            textBenefitsTitle.text = item.featureBenifitsTitle
            textBenefitsShippingTitle.text = item.featureBenifitsShippingTitle
            textBenefitsBonusTitle.text = item.bonusTitle
            buttonBenefitsLearnMore.text = item.learnMoreTitle
            val shippingDescValue = item.freeShippingDescription
            // Screen readers get the shipping text without line breaks, while the visible text
            // keeps them.
            textBenefitsShippingDesc.contentDescription = shippingDescValue.removeLineBreaks()
            textBenefitsShippingDesc.text = shippingDescValue

            val featuredBenefitBonus = item.featuredBenefitsBonus
            // The bonus block shows only when both name and details are non-empty; a null bonus
            // also fails, since the safe call yields null and null counts as empty. Both branches
            // set visibility, so a reused holder never keeps the previous row's state.
            if (featuredBenefitBonus?.bonusName.isNullOrEmpty() || featuredBenefitBonus?.bonusDetails.isNullOrEmpty()) {
                imageBenefitsBonus.gone()
                textBenefitsBonusTitle.gone()
                textBenefitsBonusDesc.gone()
            } else {
                imageBenefitsBonus.visible()
                // The check above means the bonus is non-null in this branch; 0 is used only when
                // it has no icon resource.
                imageBenefitsBonus.setImageResource(featuredBenefitBonus?.bonusIconRes ?: 0)
                textBenefitsBonusTitle.visible()
                textBenefitsBonusTitle.text = featuredBenefitBonus?.bonusName
                textBenefitsBonusDesc.visible()
                textBenefitsBonusDesc.text = featuredBenefitBonus?.bonusDetails
            }
        }
    }

}
