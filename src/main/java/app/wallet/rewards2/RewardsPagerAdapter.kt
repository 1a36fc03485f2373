/*
 * Shows a fixed list of reward options as ViewPager pages, one reward widget per item.
 * instantiateItem inflates a page, fills its texts and colour bar, and adds it to the container.
 * It returns the page's root view as the page key, so isViewFromObject can match by equality and
 * destroyItem can remove that same view.
 */
package app.wallet.rewards2

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ext.setDebouncedClickListener
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ItemWalletRewardsWidgetBinding
import com.valvirex.velmedex.presentation.home.shared.WalletItem

class RewardsPagerAdapter(
    val items: List<WalletItem.RewardOption>,
    val onItemClick: ((WalletItem.RewardOption) -> Unit)?,
) : PagerAdapter() {
    override fun getCount() = items.size

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with no parent; the root is attached by the addView call below.
        val binding = ItemWalletRewardsWidgetBinding.inflate(container.getInflater())
        binding.run {
            val item = items[position]

            textRewardAmount.text = item.amount
            textRewardExpires.text = item.subtitle
            textRewardType.text = item.title
            viewRewardsType.background = ColorDrawable(item.barColor)

            // A null onItemClick makes taps do nothing; otherwise the option at this page's
            // position is passed on.
            root.setDebouncedClickListener {
                onItemClick?.invoke(items[position])
            }
        }
        container.addView(binding.root)
        return binding.root
    }

    /**
     * element is always the root view returned by instantiateItem, so the cast to View holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, element: Any) =
        container.removeView(element as View)
}
