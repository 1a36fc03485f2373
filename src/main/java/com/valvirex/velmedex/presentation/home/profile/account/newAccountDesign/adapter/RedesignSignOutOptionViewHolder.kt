/*
 * Shows the sign-out row, labelled from a string resource converted to sentence case. A click
 * sends a fixed option number to the callback that the adapter shares with its other option rows.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemAccountRedesignSignOutBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.SignOutOptionObject
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.debounceClick

class RedesignSignOutOptionViewHolder(
    val binding: ItemAccountRedesignSignOutBinding,
    private val onClickAction: (optionNumber: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(option: SignOutOptionObject) {
        // The listener is set again on every bind, and the callback always receives 10, which is
        // how the shared handler can recognise this row.
        binding.signOutButton.debounceClick { onClickAction.invoke(10) }
        binding.signOutButton.text = binding.root.context.getString(R.string.option_sign_out).toCase(CaseType.SENTENCE)
    }
}
