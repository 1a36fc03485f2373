/*
 * Shows the action buttons of a return tracker row and reports taps as CtaOptions values through
 * one callback. The barcode button is always wired, while the return button is shown and wired
 * only when the model allows returns.
 */
package app.myorders.visual

import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerReturnBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.CtaOptions
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem.MyOrderDetailsVisualTrackerCtas

class TrackerReturnViewHolder(
    private val binding: ItemMyOrdersVisualTrackerReturnBinding,
    private val onCtaItemClick: (ctaOption: CtaOptions) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set on every bind rather than once, so each bind sets the return button's
     * visibility and listener again.
     */
    fun bindTrackerCtas(myOrderDetailsVisualTrackerReturn: MyOrderDetailsVisualTrackerCtas) {
        binding.buttonBarcode.setDebouncedClickListener {
            onCtaItemClick(CtaOptions.BARCODE)
        }
        if (myOrderDetailsVisualTrackerReturn.showReturn) {
            binding.buttonReturn.showView()
            binding.buttonReturn.setDebouncedClickListener {
                onCtaItemClick(CtaOptions.RETURN)
            }
        } else {
            binding.buttonReturn.hideView()
            // Clearing the listener means a recycled row that hides the return button keeps no
            // listener from an earlier bind that showed it.
            binding.buttonReturn.setOnClickListener(null)
        }
    }
}
