/*
 * Supplies ViewPager pages for a list of reward options. Each page is an inflated widget showing
 * the amount, subtitle, title and a colored bar. The inflated root view is both what
 * instantiateItem returns as the page key and what isViewFromObject compares against.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.adapter

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.valvirex.velmedex.databinding.ItemWalletRewardsWidgetBinding
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.common.ui.extensions.inflater
import com.valvirex.common.utils.extensions.debounceClick

class RewardWidgetAdapter(
    val items: List<WalletItem.RewardOption>,
    val onItemClick: ((WalletItem.RewardOption) -> Unit)? = null
) : PagerAdapter() {

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemWalletRewardsWidgetBinding.inflate(container.inflater)
        val item = items[position]
        binding.textRewardAmount.text = item.amount
        binding.textRewardExpires.text = item.subtitle
        binding.textRewardType.text = item.title
        binding.viewRewardsType.background = ColorDrawable(item.barColor)
        // Clicks are debounced, and they do nothing when no callback was passed. The item is
        // looked up by the captured position when the tap happens.
        binding.root.debounceClick { onItemClick?.invoke(items[position]) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, element: Any) {
        // The element is the root view that instantiateItem added and returned, so the cast holds
        // for every page this adapter creates.
        container.removeView(element as View)
    }
}
