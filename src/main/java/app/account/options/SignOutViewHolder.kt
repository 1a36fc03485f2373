/*
 * Shows the sign-out row and reports taps on its button through the adapter's shared id callback.
 */
package app.account.options

import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemAccountRedesignSignOutBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.SignOutOptionObject

class SignOutViewHolder(
    private val binding: ItemAccountRedesignSignOutBinding,
    private val onClickAction: (id: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindSignOut(option: SignOutOptionObject) {
        // Each bind replaces the button's listener. A tap always reports the fixed id 10, whatever
        // the bound option holds, so the receiver of onItemClick must treat 10 as the sign-out
        // action.
        binding.signOutButton.setDebouncedClickListener {
            onClickAction(10)
        }
    }
}
