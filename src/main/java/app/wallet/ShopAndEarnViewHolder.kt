/*
 * Binds the shop-and-earn row: a description plus three pairs of icon and footer text. Its join
 * button sends the stored join action code and a null item to onItemClick.
 */
package app.wallet

import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ItemWalletShopAndEarnBinding
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import kotlin.properties.Delegates

class ShopAndEarnViewHolder(
    private val binding: ItemWalletShopAndEarnBinding,
    private val onItemClick: (Int, WalletItem?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reading this before bind throws IllegalStateException, so the join button only works after a
     * bind.
     */
    private var joinActionCode by Delegates.notNull<Int>()

    init {
        // Lets links inside the description text respond to taps; it is set once because it does
        // not depend on the item.
        binding.textShopAndEarnDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.buttonJoin.setDebouncedClickListener {
            onItemClick(joinActionCode, null)
        }
    }

    fun bind(item: WalletItem.ShopAndEarnOption) = with(binding) {
        joinActionCode = item.joinActionCode
        textShopAndEarnDescription.text = item.description
        imageFirstIcon.setImageResource(item.firstIconRes)
        textFirstFooter.setText(item.firstTextRes)
        imageSecondIcon.setImageResource(item.secondIconRed)
        textSecondFooter.setText(item.secondTextRes)
        imageThirdIcon.setImageResource(item.thirdIconRes)
        textThirdFooter.setText(item.thirdTextRes)
    }

}
