/*
 * Binds the earn-more-points offer by setting the description and card image from the item. A tap
 * on apply-now calls applyPromotionAction with no item data.
 */
package app.rewards.viewholders

import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.setDebouncedClickListener
import app.ext.underline
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemWalletEarnMorePointsBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

class EarnMorePointsViewHolder(
    private val binding: ItemWalletEarnMorePointsBinding,
    private val applyPromotionAction: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.buttonApplyNow.setDebouncedClickListener {
            applyPromotionAction.invoke()
        }
    }

    fun bind(earnPointsItem: MyRewardsEarnAndRedeemItem.EarnPointsItem) = with(binding) {
        textOfferDesc.text = earnPointsItem.rewardDescription

        imageCreditCard.setImageResource(earnPointsItem.creditCardImage)

        // For Athleta, the title is start-aligned and the button's current text is underlined.
        // bind never sets that text, so the underline applies to whatever text the button already
        // holds. Other brands keep the layout's values.
        if (BrandConfig.default.brand == Brand.Athleta) {
            textOfferTitle.gravity = Gravity.START
            buttonApplyNow.apply { text = text.underline() }
        }
    }
}
