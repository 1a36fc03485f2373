/*
 * Renders the toggle row that expands or collapses the accelerated list. bind sets its icon and
 * text, and a tap calls a parameterless callback. The holder keeps no state of its own, so the
 * owner of the callback decides the new state.
 */
package checkout.accelerated.chooser

import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemAcceleratedShowOrHideAllBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem

class ShowOrHideAllAcceleratedViewHolder(
    private val binding: ItemAcceleratedShowOrHideAllBinding,
    private val onShowOrHideAllClicked: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setDebouncedClickListener {
            onShowOrHideAllClicked()
        }
    }

    fun bind(item: ChooserItem.ChooserItemShowOrHideAllAccelerated) {
        binding.ivShowOrHideIcon.setImageResource(item.icon)
        binding.tvShowOrHideText.text = item.description
    }
}
