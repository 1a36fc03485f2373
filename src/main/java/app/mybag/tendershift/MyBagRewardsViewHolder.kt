package app.mybag.tendershift

import android.graphics.drawable.Drawable
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import bralevel.BraleVelContract
import com.valvirex.velmedex.databinding.ItemTendershiftMyBagRewardsBinding
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

/**
 * ViewHolder for the TenderShift Rewards & Points section.
 * Displays the tender shift message, an info icon, points selector,
 * remaining balance, and redeem checkbox.
 */
class MyBagRewardsViewHolder(
    private val binding: ItemTendershiftMyBagRewardsBinding,
    private val onInfoIconClick: () -> Unit,
    private val showRewardsPointsDialog: () -> Unit,
    private val onRedeemOrRemoveRewards: (PointsConversionItem, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both fields are set only in bindPointsState, so the amount click and the redeem toggle rely
     * on a BraleVelState having been bound first.
     */
    private lateinit var pointsAmountList: List<PointsConversionItem>
    private lateinit var selectedPoints: PointsConversionItem

    init {
        binding.imageInfoIcon.setDebouncedClickListener { onInfoIconClick() }
        binding.textInputAmount.setDebouncedClickListener {
            // The dialog opens only when the last bound state offered at least one amount to
            // choose from.
            if (::pointsAmountList.isInitialized && pointsAmountList.isNotEmpty()) {
                showRewardsPointsDialog()
            }
        }
        // The listener stays attached through rebinds and filters out programmatic changes in
        // handleRedeemToggle.
        binding.redeemRewardsCheckbox.setOnCheckedChangeListener { compoundButton, isSelected ->
            handleRedeemToggle(compoundButton, isSelected)
        }
    }

    private fun handleRedeemToggle(compoundButton: CompoundButton, isSelected: Boolean) {
        // Only react to user interaction, not to programmatic setChecked calls
        if (compoundButton.isPressed && ::selectedPoints.isInitialized) {
            // Reports the preselection from the most recent BraleVelState bind, with the new
            // checked state.
            onRedeemOrRemoveRewards(selectedPoints, isSelected)
        }
    }

    fun bind(item: MyBagUIModel.MyBagRewardsTenderShiftItem) {
        val rewardsState = item.rewardsStateItem

        when (rewardsState) {
            is BraleVelContract.BraleVelState -> bindPointsState(rewardsState)
            is BraleVelContract.BraleVelDisplay -> bindRemainingState(rewardsState)
        }

        binding.tenderShiftContent.content.text = item.tenderShiftMessage
    }

    private fun bindPointsState(state: BraleVelContract.BraleVelState) {
        selectedPoints = state.preselection
        pointsAmountList = state.amountsList
        with(binding) {
            with(redeemRewardsCheckbox) {
                isEnabled = state.isRedeemSelectorEnabled
            }
            remainingBalance.text = state.remainingBalancePoints
            // This programmatic change fires the listener without a press, so it never calls
            // onRedeemOrRemoveRewards.
            redeemRewardsCheckbox.isChecked = state.arePointsApplied

            renderRedeemSelector(
                backgroundSelector = state.backgroundSelector,
                isRedeemSelectorEnabled = state.isRedeemSelectorEnabled,
                selectedItemLabel = state.selectedItemLabel,
                rewardsCheckbox = state.rewardsCheckboxDrawable
            )
        }
    }

    /**
     * Leaves the checked state, selection and amounts list as the previous BraleVelState
     * bind left them.
     */
    private fun bindRemainingState(display: BraleVelContract.BraleVelDisplay) {
        with(binding) {
            with(redeemRewardsCheckbox) {
                isEnabled = display.isRedeemSelectorEnabled
            }

            remainingBalance.text = display.remainingBalancePoints

            renderRedeemSelector(
                backgroundSelector = display.backgroundSelector,
                isRedeemSelectorEnabled = display.isRedeemSelectorEnabled,
                selectedItemLabel = display.selectedItemLabel,
                rewardsCheckbox = display.rewardsCheckboxDrawable
            )
        }
    }

    private fun renderRedeemSelector(
        backgroundSelector: Int,
        isRedeemSelectorEnabled: Boolean,
        selectedItemLabel: CharSequence,
        rewardsCheckbox: Drawable
    ) {
        with(binding) {
            with(textInputAmount) {
                // The checkbox drawable is applied for every brand; only the amount background is
                // brand-dependent.
                redeemRewardsCheckbox.buttonDrawable = rewardsCheckbox

                // Old Navy keeps the amount field's existing background; every other brand uses
                // the state's selector.
                if (BrandConfig.get().brand != Brand.OldNavy) {
                    // Setting a background resource resets padding, so keep the current one
                    val bottom = paddingBottom
                    val top = paddingTop
                    val right = paddingEnd
                    val left = paddingStart
                    setBackgroundResource(backgroundSelector)
                    setPadding(left, top, right, bottom)
                }
                isEnabled = isRedeemSelectorEnabled
                text = selectedItemLabel
            }
        }
    }
}
