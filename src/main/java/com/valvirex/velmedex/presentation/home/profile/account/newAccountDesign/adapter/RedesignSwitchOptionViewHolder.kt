/*
 * Binds a toggle option row, showing the title and the model's checked state, and sends taps on an
 * overlay view to onSwitchItemClick. The overlay takes the tap instead of the switch itself. The
 * callback gets the option id, the already flipped value and setSwitchValue, so it can set the
 * switch to another value later.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountRedesignSwitchOptionBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.SwitchOptionModel
import com.valvirex.common.utils.extensions.debounceClick

class RedesignSwitchOptionViewHolder(
    val binding: ItemAccountRedesignSwitchOptionBinding,
    private val onSwitchItemClick: (id: Int, value: Boolean, setSwitchValue: (isChecked: Boolean) -> Unit) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(option: SwitchOptionModel) {
        binding.textSimpleOption.setText(option.title)
        binding.switchOption.isChecked = option.isChecked

        // The listener is set on every bind and captures the option passed to that bind, so the id
        // it sends matches the current model.
        binding.viewSwitchActionOverlay.debounceClick {
            // The switch flips at once; the callback can set it back through setSwitchValue
            binding.switchOption.isChecked = !binding.switchOption.isChecked
            onSwitchItemClick(option.id, binding.switchOption.isChecked, ::setSwitchValue)
        }
    }

    /**
     * Passed as a function reference, so callers can set the switch without access to the binding.
     */
    private fun setSwitchValue(value: Boolean) {
        binding.switchOption.isChecked = value
    }
}
