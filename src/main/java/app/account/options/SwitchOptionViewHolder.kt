/*
 * Shows a row with a switch. A tap on an overlay flips the switch at once and hands the new state
 * to the adapter's switch callback, along with a function that lets the caller set the switch's
 * final state.
 */
package app.account.options

import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemAccountRedesignSwitchOptionBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.SwitchOptionModel

class SwitchOptionViewHolder(
    private val binding: ItemAccountRedesignSwitchOptionBinding,
    private val onSwitchItemClick: (id: Int, isChecked: Boolean, onResponse: (Boolean) -> Unit) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindSwitchOption(option: SwitchOptionModel) {
        binding.textSimpleOption.text = option.title
        binding.switchOption.isChecked = option.isChecked
        // Taps are taken by the overlay view, not by the switch itself. The switch is flipped
        // before the callback runs, so it shows the requested state until the caller passes the
        // confirmed state back through setSwitchValue.
        binding.viewSwitchActionOverlay.setDebouncedClickListener {
            binding.switchOption.isChecked = !binding.switchOption.isChecked
            onSwitchItemClick(option.id, binding.switchOption.isChecked, ::setSwitchValue)
        }
    }

    /**
     * Passed as onResponse. It writes the caller's chosen state onto the switch, which can undo
     * the flip made on tap.
     */
    private fun setSwitchValue(value: Boolean) {
        binding.switchOption.isChecked = value
    }
}
