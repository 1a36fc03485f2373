/*
 * Shows the potential-rewards row with its points copy. The sign-in button listener and the root
 * margins are set once at construction, so bind only updates the text.
 */
package app.bag

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemMyBagPotentialRewardsBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

import app.ext.setDebouncedClickListener
import app.ext.setMarginsDp

class PotentialRewardsViewHolder(
    private val binding: ItemMyBagPotentialRewardsBinding,
    onSignInClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.myBagSignInOrCreateAccountButton.setDebouncedClickListener {
            onSignInClicked()
        }
        // All four margins are zero, so the unit the helper converts from makes no difference
        // here.
        binding.root.setMarginsDp(0, 0, 0, 0)
    }

    fun bind(item: MyBagUIModel.MyBagPotentialRewardsItem) {
        with(binding) {
            textMyBagEarnUpPoints.text = item.potentialPointsCopy
        }
    }
}
