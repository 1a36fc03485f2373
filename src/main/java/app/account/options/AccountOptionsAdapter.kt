/*
 * Shows a list of account options as rows in a RecyclerView, with one of six row layouts for each
 * option model class. getItemViewType maps each option's runtime class to an integer view type.
 * onCreateViewHolder turns that type into an inflated binding and its holder, handing the plain id
 * callback to simple, sign-out and text rows and the three-argument switch callback to switch
 * rows. onBindViewHolder then casts the option at the same position to the model class that the
 * holder expects.
 */
package app.account.options

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.options2.AccountOption
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ItemAccountRedesignSeparatorBinding
import com.valvirex.velmedex.databinding.ItemAccountRedesignSignOutBinding
import com.valvirex.velmedex.databinding.ItemAccountRedesignSimpleOptionBinding
import com.valvirex.velmedex.databinding.ItemAccountRedesignSwitchOptionBinding
import com.valvirex.velmedex.databinding.ItemAccountRedesignTextOptionBinding
import com.valvirex.velmedex.databinding.ItemAccountTitleOptionBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.OptionSeparatorObject
import com.valvirex.velmedex.presentation.home.profile.account.model.SignOutOptionObject
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleOptionModel
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleTextModel
import com.valvirex.velmedex.presentation.home.profile.account.model.SwitchOptionModel
import com.valvirex.velmedex.presentation.home.profile.account.model.TextOptionModel

/**
 * options is read but never replaced, so the view type chosen for a position stays valid for later
 * binds. onSwitchItemClick receives the option id, the switch state after the tap, and a function
 * the caller uses to set the switch's final state.
 */
class AccountOptionsAdapter(
    private val options: List<AccountOption>,
    private val onItemClick: (id: Int) -> Unit,
    private val onSwitchItemClick: (id: Int, isChecked: Boolean, onResponse: (Boolean) -> Unit) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = options.size

    /**
     * Any option that is not one of the five listed classes becomes a separator row, so the list
     * must hold only these five classes plus OptionSeparatorObject; any other class would fail the
     * separator cast in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (options[position]) {
            is SimpleTextModel -> VIEW_TYPE_TITLE_OPTION
            is SimpleOptionModel -> VIEW_TYPE_SIMPLE_OPTION
            is SignOutOptionObject -> VIEW_TYPE_SIGN_OUT
            is SwitchOptionModel -> VIEW_TYPE_SWITCH_OPTION
            is TextOptionModel -> VIEW_TYPE_TEXT_OPTION
            else -> VIEW_TYPE_SEPARATOR
        }
    }

    /**
     * The holder's class comes from the view type of this same position, so each cast targets the
     * model class that getItemViewType matched. For example, a SwitchOptionModel gets type 4,
     * which creates a SwitchOptionViewHolder, which takes the bindSwitchOption branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleOptionViewHolder -> holder.bindTitle(options[position] as SimpleTextModel)
            is SimpleOptionViewHolder -> holder.bindSimpleOption(options[position] as SimpleOptionModel)
            is SignOutViewHolder -> holder.bindSignOut(options[position] as SignOutOptionObject)
            is SwitchOptionViewHolder -> holder.bindSwitchOption(options[position] as SwitchOptionModel)
            is TextOptionViewHolder -> holder.bindTextOption(options[position] as TextOptionModel)
            is SeparatorViewHolder -> holder.bindSeparator(options[position] as OptionSeparatorObject)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()
        // Each view type inflates its own binding without attaching it to parent, leaving the
        // attaching to RecyclerView. An integer that is not one of the six constants throws
        // IllegalArgumentException.
        return when (viewType) {
            VIEW_TYPE_TITLE_OPTION -> {
                val binding = ItemAccountTitleOptionBinding.inflate(inflater, parent, false)
                TitleOptionViewHolder(binding)
            }

            VIEW_TYPE_SIMPLE_OPTION -> {
                val binding = ItemAccountRedesignSimpleOptionBinding.inflate(inflater, parent, false)
                SimpleOptionViewHolder(binding, onItemClick)
            }

            VIEW_TYPE_SIGN_OUT -> {
                val binding = ItemAccountRedesignSignOutBinding.inflate(inflater, parent, false)
                SignOutViewHolder(binding, onItemClick)
            }

            VIEW_TYPE_SWITCH_OPTION -> {
                val binding = ItemAccountRedesignSwitchOptionBinding.inflate(inflater, parent, false)
                SwitchOptionViewHolder(binding, onSwitchItemClick)
            }

            VIEW_TYPE_TEXT_OPTION -> {
                val binding = ItemAccountRedesignTextOptionBinding.inflate(inflater, parent, false)
                TextOptionViewHolder(binding, onItemClick)
            }

            VIEW_TYPE_SEPARATOR -> {
                val binding = ItemAccountRedesignSeparatorBinding.inflate(inflater, parent, false)
                SeparatorViewHolder(binding)
            }

            else -> throw IllegalArgumentException("This is not a valid view type for AccountNewOptionsAdapter")
        }
    }

    /**
     * These values are used only inside this adapter, and each only needs to differ from the
     * others.
     */
    companion object {
        private const val VIEW_TYPE_TITLE_OPTION = 0
        private const val VIEW_TYPE_SIMPLE_OPTION = 1
        private const val VIEW_TYPE_SIGN_OUT = 2
        private const val VIEW_TYPE_SEPARATOR = 3
        private const val VIEW_TYPE_SWITCH_OPTION = 4
        private const val VIEW_TYPE_TEXT_OPTION = 5
    }
}
