/*
 * Binds an account toggle row where an overlay view, not the switch itself, takes the clicks. A
 * click flips the switch at once, then passes the option id, the new checked state and
 * setSwitchValue to the callback. The caller can later confirm the switch or set it back.
 */
package app.account.textoption

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountSwitchOptionBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.SwitchOptionModel
import app.ext.setDebouncedClickListener

class SwitchOptionViewHolder(
    view: View,
    private val onSwitchItemClick: (id: Int, isChecked: Boolean, switchNewState: ((Boolean) -> Unit)) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemAccountSwitchOptionBinding.bind(view)

    fun bind(option: SwitchOptionModel) {
        binding.textSimpleOption.text = option.title
        binding.switchOption.isChecked = option.isChecked

        // The listener is set again on each bind, so the closure always holds the id of the option
        // this row now shows.
        binding.viewSwitchActionOverlay.setDebouncedClickListener {
            binding.switchOption.isChecked = !binding.switchOption.isChecked
            onSwitchItemClick(option.id, binding.switchOption.isChecked, ::setSwitchValue)
        }
    }

    private fun setSwitchValue(value: Boolean) {
        binding.switchOption.isChecked = value
    }
}
