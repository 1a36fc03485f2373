/*
 * Shows a text-only option row and reports the option's id through the shared callback.
 */
package app.account.options

import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemAccountRedesignTextOptionBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.TextOptionModel

class TextOptionViewHolder(
    private val binding: ItemAccountRedesignTextOptionBinding,
    val onItemClick: (id: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTextOption(option: TextOptionModel) {
        with(binding) {
            textSimpleOption.text = option.title
            // Listeners on both the text view and the root make a tap on either one report the
            // same id. They are replaced on each bind, so they hold the latest option.
            textSimpleOption.setDebouncedClickListener { onItemClick(option.id) }
            root.setDebouncedClickListener { onItemClick(option.id) }
        }
    }
}
