/*
 * Binds a quarterly bonus row with its description, its duration title and a points-tracker link
 * that shows only when the bonus is achieved. The member's tier line is set in bold. The link's
 * click handler is attached once in init and calls viewPointsTrackerAction.
 */
package app.rewards.viewholders

import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemWalletQuarterlyBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

class QuarterlyViewHolder(
  private val binding: ItemWalletQuarterlyBinding,
  private val viewPointsTrackerAction: () -> Unit
): RecyclerView.ViewHolder(binding.root) {

  init {
    binding.viewPointsTrackerTitle.setDebouncedClickListener { viewPointsTrackerAction() }
  }

  /**
   * The match ignores case. "icon" bolds the icon line and un-bolds the enthusiast line, and the
   * reverse happens for "ENTHUSIAST". Any other status leaves both typefaces as an earlier bind of
   * this holder set them.
   */
  private fun applyTierTypeface(tierStatus: String){
    if (tierStatus.equals("ENTHUSIAST", true)) {
        binding.enthusiastMemberPoints.setTypeface(null, BOLD)
        binding.iconMemberPointsText.setTypeface(null, NORMAL)
    } else if (tierStatus.equals("ICON", true)) {
        binding.enthusiastMemberPoints.setTypeface(null, NORMAL)
        binding.iconMemberPointsText.setTypeface(null, BOLD)
    }
  }

  fun bind(item: MyRewardsEarnAndRedeemItem.QuarterlyItem) {
    applyTierTypeface(item.tierStatus)
    // Both branches are needed because holders are reused, so visibility must be reset on every
    // bind.
    if (item.isQuarterlyBonusAchieved) {
      binding.viewPointsTrackerTitle.showView()
    } else {
      binding.viewPointsTrackerTitle.hideView()
    }

    binding.textQuarterlyDescription.text = item.description
    binding.quarterDurationTitle.text = item.durationTitle
  }
}
