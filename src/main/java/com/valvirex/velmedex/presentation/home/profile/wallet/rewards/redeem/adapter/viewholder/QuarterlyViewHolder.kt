/*
 * Binds a quarterly row: it bolds the points label for the member's tier, shows the points-tracker
 * link only when the quarterly bonus is achieved, and fills the description and duration title.
 * The tracker link's debounced click, set once in init, calls the constructor callback with no
 * item data, so it does not depend on bind.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.adapter.viewholder

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWalletQuarterlyBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class QuarterlyViewHolder(
    private val binding: ItemWalletQuarterlyBinding,
    private val viewPointsTrackerAction: () -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.viewPointsTrackerTitle.debounceClick {
            viewPointsTrackerAction.invoke()
        }
    }

    fun bind(item: MyRewardsEarnAndRedeemItem.QuarterlyItem) = with(binding) {
        tierDecider(item.tierStatus)
        // Visibility is set in both branches, so a reused row never keeps the previous item's
        // state.
        if (item.isQuarterlyBonusAchieved) {
            viewPointsTrackerTitle.visible()
        } else {
            viewPointsTrackerTitle.gone()
        }
        textQuarterlyDescription.text = item.description
        quarterDurationTitle.text = item.durationTitle
    }

    // Highlights the points text of the member's current tier in bold
    private fun tierDecider(tierStatus: String?) {
        with(binding) {
            // equals on a nullable String ignores case and is false for null, so a null or
            // unrecognised status leaves both typefaces as they are.
            if (tierStatus.equals("ENTHUSIAST", ignoreCase = true)) {
                enthusiastMemberPoints.setTypeface(null, Typeface.BOLD)
                iconMemberPointsText.setTypeface(null, Typeface.NORMAL)
            } else if (tierStatus.equals("ICON", ignoreCase = true)) {
                enthusiastMemberPoints.setTypeface(null, Typeface.NORMAL)
                iconMemberPointsText.setTypeface(null, Typeface.BOLD)
            }
        }
    }
}
