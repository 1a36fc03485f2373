/*
 * Shows a fixed list of account options as six kinds of row. getItemViewType classifies each
 * option by its model class. onCreateViewHolder inflates the matching holder and hands it the
 * click callback it needs. onBindViewHolder casts the option back to that class before binding it.
 * All three methods must keep the same pairing of class, type id and holder, or binding fails with
 * a cast error.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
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
import com.valvirex.velmedex.presentation.home.profile.account.options.AccountOptionViewType
import com.valvirex.common.ui.extensions.inflater

/**
 * options is only read here and no method changes it, so any change to the list needs a new
 * adapter. The third argument of onSwitchItemClick is passed through unchanged to the switch
 * holder.
 */
internal class AccountRedesignOptionsAdapter(
    private val options: List<AccountOptionViewType>,
    private val onItemClick: (Int) -> Unit,
    private val onSwitchItemClick: (Int, Boolean, (Boolean) -> Unit) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These ids are returned by getItemViewType and matched in onCreateViewHolder, so each value
     * must stay distinct.
     */
    companion object {
        const val TITLE_OPTION_TYPE = 0
        const val SIMPLE_OPTION_TYPE = 1
        const val SIGN_OUT_OPTION_TYPE = 2
        const val SEPARATOR_TYPE = 3
        const val SWITCH_TYPE = 4
        const val TEXT_OPTION_TYPE = 5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.inflater
        return when (viewType) {
            TITLE_OPTION_TYPE -> {
                RedesignTitleOptionViewHolder(ItemAccountTitleOptionBinding.inflate(inflater, parent, false))
            }
            SIMPLE_OPTION_TYPE -> {
                RedesignSimpleOptionViewHolder(ItemAccountRedesignSimpleOptionBinding.inflate(inflater, parent, false), onItemClick)
            }
            SIGN_OUT_OPTION_TYPE -> {
                RedesignSignOutOptionViewHolder(ItemAccountRedesignSignOutBinding.inflate(inflater, parent, false), onItemClick)
            }
            SEPARATOR_TYPE -> {
                RedesignSeparatorOptionViewHolder(ItemAccountRedesignSeparatorBinding.inflate(inflater, parent, false))
            }
            SWITCH_TYPE -> {
                RedesignSwitchOptionViewHolder(ItemAccountRedesignSwitchOptionBinding.inflate(inflater, parent, false), onSwitchItemClick)
            }
            TEXT_OPTION_TYPE -> {
                RedesignTextOptionViewHolder(ItemAccountRedesignTextOptionBinding.inflate(inflater, parent, false), onItemClick)
            }
            else -> {
                // getItemViewType only ever returns ids from the companion, so this branch runs
                // only if the two methods drift apart.
                throw IllegalArgumentException("This is not a valid view type for AccountNewOptionsAdapter")
            }
        }
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class decides the cast. For example, a SwitchOptionModel at position 3
        // yields type 4, gets a RedesignSwitchOptionViewHolder, and is cast back to
        // SwitchOptionModel here.
        when (holder) {
            is RedesignTitleOptionViewHolder -> holder.bind(options[position] as SimpleTextModel)
            is RedesignSimpleOptionViewHolder -> holder.bind(options[position] as SimpleOptionModel)
            is RedesignSignOutOptionViewHolder -> holder.bind(options[position] as SignOutOptionObject)
            is RedesignSwitchOptionViewHolder -> holder.bind(options[position] as SwitchOptionModel)
            is RedesignTextOptionViewHolder -> holder.bind(options[position] as TextOptionModel)
            is RedesignSeparatorOptionViewHolder -> holder.bind(options[position] as OptionSeparatorObject)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any option that is not one of the first five classes falls to SEPARATOR_TYPE and is
        // later cast to OptionSeparatorObject, so the list must hold only these six kinds.
        return when (options[position]) {
            is SimpleTextModel -> TITLE_OPTION_TYPE
            is SimpleOptionModel -> SIMPLE_OPTION_TYPE
            is SignOutOptionObject -> SIGN_OUT_OPTION_TYPE
            is SwitchOptionModel -> SWITCH_TYPE
            is TextOptionModel -> TEXT_OPTION_TYPE
            else -> SEPARATOR_TYPE
        }
    }
}
