/*
 * Lists account security devices in a RecyclerView. ListAdapter diffs each submitted list with a
 * KeyedDiffCallback built for AccountSecurityDevice, and every view type inflates the same row
 * layout.
 */
package ui.security.devices

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.valvirex.velmedex.databinding.ItemAccountSecurityDeviceBinding
import com.valvirex.velmedex.presentation.home.profile.account.security.model.AccountSecurityDevice

import app.accountsecurity.AccountSecurityDeviceViewHolder
import app.diff.KeyedDiffCallback

class AccountSecurityDeviceAdapter :
    ListAdapter<AccountSecurityDevice, AccountSecurityDeviceViewHolder>
        (KeyedDiffCallback(AccountSecurityDevice::class)) {

    /**
     * currentList is the list most recently submitted, so the position matches the rows the diff
     * produced.
     */
    override fun onBindViewHolder(holder: AccountSecurityDeviceViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccountSecurityDeviceViewHolder {

        // attachToRoot is false because RecyclerView adds the row itself. The parent still
        // provides the layout params.
        val binding = ItemAccountSecurityDeviceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AccountSecurityDeviceViewHolder(binding)
    }
}
