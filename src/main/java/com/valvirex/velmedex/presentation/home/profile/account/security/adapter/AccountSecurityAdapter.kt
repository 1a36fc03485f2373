/*
 * Shows AccountSecurityDevice items as RecyclerView rows: each row inflates its own item binding,
 * wraps it in a view holder and binds the device at its position. GenericDiffUtil, built from the
 * item class, compares the old and new lists when a list is submitted.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.valvirex.velmedex.databinding.ItemAccountSecurityDeviceBinding
import com.valvirex.velmedex.presentation.home.profile.account.security.adapter.viewholder.AccountSecurityViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.security.model.AccountSecurityDevice
import com.valvirex.common.ui.adapter.utils.GenericDiffUtil

class AccountSecurityAdapter :
    ListAdapter<AccountSecurityDevice, AccountSecurityViewHolder>(GenericDiffUtil(AccountSecurityDevice::class)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountSecurityViewHolder {
        // Inflated with attachToParent false because RecyclerView adds the row view itself.
        val binding = ItemAccountSecurityDeviceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AccountSecurityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountSecurityViewHolder, position: Int) {
        holder.bind(currentList[position])
    }
}
