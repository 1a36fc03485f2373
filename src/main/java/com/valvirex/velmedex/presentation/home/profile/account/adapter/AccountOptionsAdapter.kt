/*
 * Builds the account options list from a fixed list of option models, one row per entry.
 * getItemViewType maps each model's class to an id in the companion object, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts the model at that position
 * back to the type the holder expects. Simple, text and sign-out rows all report taps through
 * onItemClick, while switch rows use the three-argument onSwitchItemClick.
 */
package com.valvirex.velmedex.presentation.home.profile.account.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.model.SignOutOptionObject
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleOptionModel
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleTextModel
import com.valvirex.velmedex.presentation.home.profile.account.model.SwitchOptionModel
import com.valvirex.velmedex.presentation.home.profile.account.model.TextOptionModel
import com.valvirex.velmedex.presentation.home.profile.account.options.AccountOptionViewType
import com.valvirex.common.ui.extensions.inflate

/**
 * options is read directly on every call and the adapter has no way to replace it, so item count
 * and row types always come from this list as given.
 */
class AccountOptionsAdapter(
    private val options: List<AccountOptionViewType>,
    private val onItemClick: (Int) -> Unit,
    private val onSwitchItemClick: (Int, Boolean, (Boolean) -> Unit) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType comes from getItemViewType, so each branch here must match an id returned there;
     * any id outside 0..5 throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SIMPLE_OPTION_TYPE -> {
                SimpleOptionViewHolder(
                    itemView = parent.inflate(R.layout.item_account_simple_option),
                    onItemClick = onItemClick
                )
            }
            SWITCH_OPTION_TYPE -> {
                SwitchOptionViewHolder(
                    itemView = parent.inflate(R.layout.item_account_switch_option),
                    onSwitchItemClick = onSwitchItemClick
                )
            }
            SIGN_OUT_TYPE -> {
                SignOutOptionViewHolder(
                    itemView = parent.inflate(R.layout.item_account_sign_out),
                    onClickAction = onItemClick
                )
            }
            SEPARATOR_TYPE -> {
                OptionSeparatorViewHolder(itemView = parent.inflate(R.layout.item_account_separator))
            }
            TEXT_OPTION_TYPE -> {
                TextOptionViewHolder(
                    itemView = parent.inflate(R.layout.item_account_text_option),
                    onItemClick = onItemClick
                )
            }
            SIMPLE_TEXT_TYPE -> {
                SimpleTextViewHolder(itemView = parent.inflate(R.layout.item_account_simple_text))
            }

            else -> throw IllegalArgumentException("This is not a valid view type for AccountOptionsAdapter")
        }
    }

    override fun getItemCount(): Int {
        return options.count()
    }

    /**
     * The casts hold because the holder class was chosen from the model type at this same
     * position. Separator holders have nothing to bind and match no branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SimpleOptionViewHolder -> holder.bind(options[position] as SimpleOptionModel)
            is SwitchOptionViewHolder -> holder.bind(options[position] as SwitchOptionModel)
            is TextOptionViewHolder -> holder.bind(options[position] as TextOptionModel)
            is SimpleTextViewHolder -> holder.bind(options[position] as SimpleTextModel)
            is SignOutOptionViewHolder -> holder.bind()
        }
    }

    /**
     * Any model not matched by the first five checks becomes a separator. For example, a list of
     * [SimpleOptionModel, any other model, SignOutOptionObject] gives view types 0, 2 and 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (options[position]) {
            is SimpleOptionModel -> SIMPLE_OPTION_TYPE
            is SwitchOptionModel -> SWITCH_OPTION_TYPE
            is TextOptionModel -> TEXT_OPTION_TYPE
            is SignOutOptionObject -> SIGN_OUT_TYPE
            is SimpleTextModel -> SIMPLE_TEXT_TYPE
            else -> SEPARATOR_TYPE
        }
    }

    companion object {
        const val SIMPLE_OPTION_TYPE = 0
        const val SWITCH_OPTION_TYPE = 1
        const val SEPARATOR_TYPE = 2
        const val SIGN_OUT_TYPE = 3
        const val TEXT_OPTION_TYPE = 4
        const val SIMPLE_TEXT_TYPE = 5
    }
}
