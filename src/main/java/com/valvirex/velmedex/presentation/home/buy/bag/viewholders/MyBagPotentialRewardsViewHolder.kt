/*
 * Shows the sign-in or create-account prompt with a potential points message in the bag list. The
 * sign-in callback and the zeroed root margins are set once when the holder is created. After
 * that, bind only replaces the points text.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyBagPotentialRewardsBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.setMargins

private const val ZERO_MARGIN = 0

class MyBagPotentialRewardsViewHolder(
    private val binding: ItemMyBagPotentialRewardsBinding,
    onSignInClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.myBagSignInOrCreateAccountButton.debounceClick { onSignInClicked() }
        binding.root.setMargins(ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN)
    }
    fun bind(item: MyBagUIModel.MyBagPotentialRewardsItem) {
        binding.textMyBagEarnUpPoints.text = item.potentialPointsCopy
    }
}
