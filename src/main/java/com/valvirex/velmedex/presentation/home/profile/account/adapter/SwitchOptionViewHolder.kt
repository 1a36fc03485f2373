/*
 * Holder for a toggle row. bind sets the title and the switch state from the model, and taps land
 * on an overlay view rather than on the switch itself, so every change goes through
 * onSwitchItemClick.
 */
package com.valvirex.velmedex.presentation.home.profile.account.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountSwitchOptionBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.SwitchOptionModel
import com.valvirex.common.utils.extensions.debounceClick

class SwitchOptionViewHolder(
    itemView: View,
    private val onSwitchItemClick: (Int, Boolean, (Boolean) -> Unit) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val binding: ItemAccountSwitchOptionBinding = ItemAccountSwitchOptionBinding.bind(itemView)

    fun bind(option: SwitchOptionModel) {

        with(binding) {
            textSimpleOption.setText(option.title)

            switchOption.isChecked = option.isChecked

            // The switch flips before the callback runs, so the caller receives the new state: for
            // example, off becomes true. The caller also receives setSwitchValue, which it can use
            // to set the final state, such as back to false if the change is refused. The listener
            // is set on every bind and captures the option from that bind.
            viewSwitchActionOverlay.debounceClick {
                switchOption.isChecked = !switchOption.isChecked
                onSwitchItemClick.invoke(option.id, switchOption.isChecked) {
                    setSwitchValue(it)
                }
            }
        }
    }

    private fun setSwitchValue(isChecked: Boolean) {
        binding.switchOption.isChecked = isChecked
    }
}
