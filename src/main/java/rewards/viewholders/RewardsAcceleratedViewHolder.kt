/*
 * Shows the rewards-points redemption row: a remaining balance, an amount selector and a redeem
 * checkbox. bind picks one of two paths by the type of the BraleVelContract. BraleVelState stores
 * the preselected points and the amount list that the click handlers read, and it sets the
 * checkbox state. BraleVelDisplay only refreshes labels and enabled flags. Under CompactFlow the
 * root margins are also cleared. The handlers read selectedPoints and pointsAmountList, which only
 * the BraleVelState path assigns.
 */
package rewards.viewholders

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.setDebouncedClickListener
import app.ext.setMarginsDp
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemRewardsAcceleratedBinding
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import bralevel.BraleVelContract

class RewardsAcceleratedViewHolder constructor(
    private val binding: ItemRewardsAcceleratedBinding,
    private val onInfoIconClick: () -> Unit,
    private val showRewardsPointsDialog: () -> Unit,
    private val onRedeemOrRemoveRewards: (PointsConversionItem, Boolean) -> Unit,
    private val rewardsFlow: RewardsFlow,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var pointsAmountList: List<PointsConversionItem>
    private lateinit var selectedPoints: PointsConversionItem

    init {
        binding.imageInfoIcon.setDebouncedClickListener { onInfoIconClick() }
        binding.textInputAmount.setDebouncedClickListener {
            // With no amounts to pick from, tapping the selector does nothing.
            if (pointsAmountList.isNotEmpty()) {
                showRewardsPointsDialog()
            }
        }

        binding.checkboxRedeemMyRewards.setOnCheckedChangeListener { buttonView, isChecked ->
            onRedeemCheckedChanged(buttonView, isChecked)
        }
    }

    private fun onRedeemCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed is true only for a user touch, so setting isChecked from bindFullRewards does
        // not fire a redeem or remove call.
        if (buttonView.isPressed) {
            onRedeemOrRemoveRewards(selectedPoints, isChecked)
        }
    }

    private fun updateMarginIfNeeded() {
        // The safe cast gives null for layout params without margins, and then nothing changes.
        // Margins are reset only when the left margin is nonzero, which saves a layout request on
        // rebinds.
        val layoutParams = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null && layoutParams.leftMargin != 0) {
            binding.root.setMarginsDp(0, 0, 0, 0)
        }
    }

    private fun renderRedeemSelector(
        backgroundSelector: Int,
        isRedeemSelectorEnabled: Boolean,
        selectedItemLabel: CharSequence,
        rewardsCheckboxDrawable: Drawable?
    ) {
        binding.run {
            val textInputEditTextCopy: TextView = textInputAmount
            checkboxRedeemMyRewards.setButtonDrawable(rewardsCheckboxDrawable)
            // For every brand except OldNavy the background is replaced. Padding is read before
            // and restored after, because a new background drawable can overwrite the view's
            // padding.
            if (BrandConfig.getInstance().brand != Brand.OldNavy) {
                val paddingBottom = textInputEditTextCopy.paddingBottom
                val paddingTop = textInputEditTextCopy.paddingTop
                val paddingEnd = textInputEditTextCopy.paddingEnd
                val paddingStart = textInputEditTextCopy.paddingStart
                textInputEditTextCopy.setBackgroundResource(backgroundSelector)
                textInputEditTextCopy.setPadding(
                    paddingStart,
                    paddingTop,
                    paddingEnd,
                    paddingBottom
                )
            }
            // This enables the selector with the same flag used for the checkbox enablement set by
            // the callers.
            textInputEditTextCopy.isEnabled = isRedeemSelectorEnabled
            textInputEditTextCopy.text = selectedItemLabel
        }
    }

    private fun bindFullRewards(item: BraleVelContract.BraleVelState) {
        selectedPoints = item.preselection
        pointsAmountList = item.amountsList
        binding.checkboxRedeemMyRewards.isEnabled = item.isRedeemSelectorEnabled
        binding.tvRemainingBalance.text = item.remainingBalancePoints
        binding.checkboxRedeemMyRewards.isChecked = item.arePointsApplied

        renderRedeemSelector(
            item.backgroundSelector,
            item.isRedeemSelectorEnabled,
            item.selectedItemLabel,
            item.rewardsCheckboxDrawable
        )
    }

    private fun bindLimitedRewards(item: BraleVelContract.BraleVelDisplay) {
        binding.checkboxRedeemMyRewards.isEnabled = item.isRedeemSelectorEnabled
        binding.tvRemainingBalance.text = item.remainingBalancePoints

        renderRedeemSelector(
            item.backgroundSelector,
            item.isRedeemSelectorEnabled,
            item.selectedItemLabel,
            item.rewardsCheckboxDrawable
        )

    }

    fun bind(item: BraleVelContract) {
        // Only CompactFlow touches margins. StandardFlow keeps whatever margins the layout has.
        if (rewardsFlow is RewardsFlow.CompactFlow) {
            updateMarginIfNeeded()
        }
        // Any other BraleVelContract type leaves the views unchanged.
        if (item is BraleVelContract.BraleVelState) {
            bindFullRewards(item)
        } else if (item is BraleVelContract.BraleVelDisplay) {
            bindLimitedRewards(item)
        }
    }

    /**
     * These are stateless markers, so the type check in bind is enough to tell the layout variants
     * apart.
     */
    sealed class RewardsFlow {
        object StandardFlow : RewardsFlow()
        object CompactFlow : RewardsFlow()
    }
}
