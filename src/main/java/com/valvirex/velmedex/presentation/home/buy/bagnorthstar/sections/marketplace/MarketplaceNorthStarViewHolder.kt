/*
 * Binds a marketplace product card in the bag list. The constructor sets up the notifications list
 * and the quantity and three-dots click handlers once. bind then fills the quantity, name, image,
 * reward points, notifications and count background for each item. The handlers read the item
 * stored by the latest bind, so bind must run before any click arrives.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.marketplace

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMarketplaceProductCardBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.MyBagNorthStarProductNotificationsAdapter
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper.ProductCardMenuOption
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagMarketplaceProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageCroppedFromUrl
import com.valvirex.common.utils.extensions.debounceClick

class MarketplaceNorthStarViewHolder(
    private val binding: ItemMarketplaceProductCardBinding,
    private val onProductCardPopUpMenuClick: (
        anchorView: View,
        item: MyBagUIProductItem,
        menuOptions: List<ProductCardMenuOption>
    ) -> Unit,
    private val onItemQtyClick: (MyBagUIProductItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Makes sure the notifications decoration is added only once for this holder's lifetime,
     * because the holder is reused across items and adding it on every bind would stack one more
     * decoration each time.
     */
    private var isDecorationAdded = false
    /**
     * Set by bind. The click listeners read it at click time, so a click before the first bind
     * would throw on the uninitialized lateinit.
     */
    private lateinit var item: MyBagUIModel.MyBagMarketplaceProductCardItem
    private lateinit var notificationsAdapter: MyBagNorthStarProductNotificationsAdapter
    /**
     * Resolved once per holder from the root's context rather than on every bind.
     */
    private val whiteColor: Int =
        ContextCompat.getColor(binding.root.context, R.color.white_color)
    /**
     * Loaded once and reused as the quantity badge background for every item this holder binds.
     */
    private val rippleDrawable = ResourcesCompat.getDrawable(
        binding.root.context.resources,
        R.drawable.ripple_product_card_count_background,
        null
    )

    init {
        setUpViews()
        setUpClickListeners()
    }

    private fun setUpViews() {
        notificationsAdapter = MyBagNorthStarProductNotificationsAdapter()
        binding.recyclerNotifications.adapter = notificationsAdapter
    }

    private fun setUpClickListeners() {
        binding.tvProductCount.debounceClick {
            onItemQtyClick(item)
        }

        // Passes the button itself as the popup anchor, along with the menu options carried by the
        // current item.
        binding.buttonThreeDots.debounceClick {
            onProductCardPopUpMenuClick(
                binding.buttonThreeDots,
                item,
                item.menuOptions
            )
        }


    }

    fun bind(item: MyBagMarketplaceProductCardItem) {
        this.item = item

        binding.tvProductCount.text = item.quantityText
        binding.ivProductName.text = item.productName
        bindMainImage(item.productImage)
        bindRewardPoints(item.rewardPoints)
        bindNotifications(item.productNotifications)
        // Runs on every bind, so a change of current brand shows the next time cards rebind.
        bindProductCountBg(binding.tvProductCount)

    }

    private fun bindProductCountBg(tvProductCount: TextView) {
        // GAP gets a flat white background, and every other brand gets the ripple drawable.
        if(BrandManager.INSTANCE.currentBrand == Brand.GAP){
            tvProductCount.setBackgroundColor(whiteColor)
        } else {
            tvProductCount.background = rippleDrawable
        }
    }

    private fun bindMainImage(
        productImage: MyBagShippingNorthStarProductCardItem.ProductImage?
    ) {
        // When productImage is null nothing is loaded, and the image view keeps whatever it showed
        // before.
        productImage?.let {
            binding.ivProductImage.loadImageCroppedFromUrl(
                productImage.url, cornerRadius = productImage.cornerRadius
            )
        }
    }

    private fun bindRewardPoints(rewardPoints: String?) {
        binding.tvRewardPoints.text = rewardPoints
    }

    private fun bindNotifications(
        productNotifications: MyBagShippingNorthStarProductCardItem.ProductNotifications?
    ) {
        // Only the first non-null notifications' itemDecoration is ever added, and decorations on
        // later items are ignored.
        if (productNotifications != null && !isDecorationAdded) {
            binding.recyclerNotifications.addItemDecoration(productNotifications.itemDecoration)
            isDecorationAdded = true
        }

        // Submitted on every bind, with null when the item has no notifications, rather than only
        // when a list exists.
        notificationsAdapter.submitList(productNotifications?.productNotificationItems)
    }
}
