/*
 * Shows the earn-more-points promotion row, filling its texts and card image from an
 * EarnPointsItem. The apply-now button is attached once in init to applyPromotionAction, which
 * takes no arguments, so tapping it never depends on which item is bound.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWalletEarnMorePointsBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.toUnderLineSpannable

class EarnPointsViewHolder(
    private val binding: ItemWalletEarnMorePointsBinding,
    private val applyPromotionAction: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.apply {
            binding.buttonApplyNow.debounceClick {
                applyPromotionAction()
            }
        }
    }

    fun bind(earnPointsItem: MyRewardsEarnAndRedeemItem.EarnPointsItem) {
        binding
            .apply {
                binding.textOfferDesc.text = earnPointsItem.rewardDescription
                binding.imageCreditCard.setImageResource(earnPointsItem.creditCardImage)
                binding.textOfferTitle.text = earnPointsItem.textOfferTitle
                binding.buttonApplyNow.text = earnPointsItem.applyNowTitle
                binding.textSectionTitle.text = earnPointsItem.earnPointsTitle
                // Under Brand.Athleta the offer title is start-aligned and the button text is
                // underlined. The underline step must follow the text assignment above, because it
                // rewraps whatever text buttonApplyNow currently holds. Other brands keep the
                // layout's gravity and plain text.
                if (BrandManager.INSTANCE.getCurrentBrand() == Brand.Athleta) {
                    binding.textOfferTitle.gravity = Gravity.START
                    binding.buttonApplyNow.text = binding.buttonApplyNow
                        .text.toUnderLineSpannable()
                }
            }
    }
}
