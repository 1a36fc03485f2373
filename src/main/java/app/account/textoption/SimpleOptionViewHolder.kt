/*
 * Binds an account option row with its title, icon and an action-required badge and label. A click
 * reports the id of the currently bound option to the callback given at construction.
 */
package app.account.textoption

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountSimpleOptionBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleOptionModel

class SimpleOptionViewHolder(view: View, private val onItemClick: (actionId: Int) -> Unit) : RecyclerView.ViewHolder(view) {

    private lateinit var option: SimpleOptionModel
    private val binding = ItemAccountSimpleOptionBinding.bind(view)

    init {
        // The listener is set once and reads option only at click time, so a recycled row reports
        // its latest id. bind must run before any click, because option is lateinit.
        view.setOnClickListener {
            onItemClick(option.id)
        }
    }

    fun bind(option: SimpleOptionModel) {
        this.option = option
        binding.textSimpleOption.text = option.title
        binding.imageSimpleOption.setImageResource(option.iconId)
        // The badge and the label always share one visibility, both driven by isActionRequired.
        binding.imageActionRequiredBadge.visibility = if (option.isActionRequired) View.VISIBLE else View.GONE
        binding.textActionRequired.visibility = if (option.isActionRequired) View.VISIBLE else View.GONE
    }
}
