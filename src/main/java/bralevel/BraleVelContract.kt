/*
 * Marker interface grouping three shapes of the rewards points redemption selector: what is shown,
 * the full selector and dialog state, and a wrapper holding one such value.
 */
package bralevel

import android.graphics.drawable.Drawable
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem

interface BraleVelContract {

    interface BraleVelDisplay : BraleVelContract {
        val isRedeemSelectorEnabled: Boolean
        val remainingBalancePoints: CharSequence
        val backgroundSelector: Int
        val rewardsCheckboxDrawable: Drawable?
        val selectedItemLabel: CharSequence
    }

    /**
     * Declares all of BraleVelDisplay's properties plus the PointsConversionItem choices, the
     * preselected entry and dialog values, yet does not extend BraleVelDisplay, so a state cannot
     * be passed where a display is expected.
     */
    interface BraleVelState : BraleVelContract {
        val isRedeemSelectorEnabled: Boolean
        val amountsList: List<PointsConversionItem>
        val preselection: PointsConversionItem
        val arePointsApplied: Boolean
        val remainingBalancePoints: CharSequence
        val backgroundSelector: Int
        val itemPointLayout: Int
        val titleDialog: Int
        val positiveButtonDialog: Int
        val negativeButtonDialog: Int
        val rewardsCheckboxDrawable: Drawable?
        val selectedItemLabel: CharSequence
    }

    interface BraleVelWrapper : BraleVelContract {
        /**
         * Typed as the base contract, so it may hold a display, a state or another wrapper, and
         * readers must check which.
         */
        val rewardsStateItem: BraleVelContract
    }
}
