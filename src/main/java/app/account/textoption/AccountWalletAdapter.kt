/*
 * Shows wallet entries of two kinds, a sign-in tile and card tiles, through a ListAdapter that
 * diffs each submitted list with BarclaysDiffCallback. getItemViewType maps the model subtype to 1
 * or 2. onCreateViewHolder then builds the matching view-binding holder with the constructor's
 * callbacks. onBindViewHolder passes in either the sign-in model or the card wrapped inside a card
 * model.
 */
package app.account.textoption

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.getInflater
import account.barclays.BarclaysSignInViewHolder
import app.wallet.BarclaysCardViewHolder
import com.valvirex.velmedex.databinding.AccountBarclaysTileLayoutBinding
import com.valvirex.velmedex.databinding.AccountCardComponentBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.AccountWalletUiModel
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OnBarclaysDeepLinkNavStatus
import com.valvirex.velmedex.presentation.home.shared.WalletItem

class AccountWalletAdapter(

    private val onItemClick: (position: Int, card: WalletItem.BarclaysCardItem) -> Unit,

    private val onSignInClick: (OnBarclaysDeepLinkNavStatus) -> Unit
) : ListAdapter<AccountWalletUiModel, RecyclerView.ViewHolder>(BarclaysDiffCallback()) {

    override fun getItemCount() = currentList.size

    /**
     * This when has no else branch, so it must cover every AccountWalletUiModel subtype. A new
     * subtype needs a code here and a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (currentList[position]) {
        is AccountWalletUiModel.BarclaysSignIn -> 1
        is AccountWalletUiModel.BarclaysCardUiModel -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = currentList[position]
        // A separate holder class would silently get no binding here.
        when (holder) {
            is BarclaysSignInViewHolder -> holder.bind(model as AccountWalletUiModel.BarclaysSignIn)
            is BarclaysCardViewHolder -> holder.bind((model as AccountWalletUiModel.BarclaysCardUiModel).card)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = parent.getInflater()
        return when (viewType) {
            1 -> {
                val binding: AccountCardComponentBinding =
                    AccountCardComponentBinding.inflate(inflater, parent, false)
                BarclaysSignInViewHolder(binding, onSignInClick = onSignInClick)
            }

            2 -> {
                val binding = AccountBarclaysTileLayoutBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
                BarclaysCardViewHolder(binding, onBarclaysCardClick = onItemClick)
            }

            else -> throw IllegalArgumentException("${AccountWalletAdapter::class.java.name} view type: $viewType not supported")
        }
    }

    /**
     * Any card model counts as the same item as any other card model, because only the class is
     * compared. A changed card is therefore reported as a content change, not as a removal and
     * insertion, and areContentsTheSame uses equals to decide whether to rebind.
     */
    class BarclaysDiffCallback : DiffUtil.ItemCallback<AccountWalletUiModel>() {
        override fun areItemsTheSame(
            oldItem: AccountWalletUiModel,
            newItem: AccountWalletUiModel
        ): Boolean {
            return oldItem::class.java == newItem::class.java
        }

        override fun areContentsTheSame(
            oldItem: AccountWalletUiModel,
            newItem: AccountWalletUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
