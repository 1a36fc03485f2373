/*
 * Binds an out-of-stock product card in the bag list. Construction strikes through and sizes the
 * old-price text, attaches the notifications adapter and registers three click handlers once: the
 * whole card, the three-dots menu and shop similar. bind then stores the item and fills the brand
 * logo, name, color and size, shop-similar button, image, seller, prices and notifications, hiding
 * views whose data is absent. Every handler reads the item from the latest bind, so bind must run
 * before any click.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.outofstock

import android.graphics.Paint
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemNorthStarOutOfStockBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.MyBagNorthStarProductNotificationsAdapter
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper.ProductCardMenuOption
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem
import com.valvirex.velmedex.presentation.utils.extensions.loadImageCroppedFromUrl
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class OutOfStockItemViewHolder(
    private val binding: ItemNorthStarOutOfStockBinding,
    private val onProductCardPopUpMenuClick: (
        anchorView: View,
        item: MyBagOutOfStockNorthStarProductCardItem,
        menuOptions: List<ProductCardMenuOption>
    ) -> Unit,
    private val onProductClick: (MyBagUIProductItem) -> Unit,
    private val onShopSimilarClick: (MyBagOutOfStockNorthStarProductCardItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Makes sure the notifications decoration is added once per holder, since the holder is reused
     * and repeated adds would stack decorations.
     */
    private var isDecorationAdded = false
    /**
     * Set by bind and read by the click handlers at click time, so a click before the first bind
     * would throw on the uninitialized lateinit.
     */
    private lateinit var item: MyBagOutOfStockNorthStarProductCardItem
    private lateinit var notificationsAdapter: MyBagNorthStarProductNotificationsAdapter

    init {
        setUpViews()
        setUpClickListeners()
    }

    private fun setUpViews() {
        with(binding.tvPriceStrikethrough) {
            // ORs the strike-through flag into the existing paint flags so other flags stay set.
            // This is done once because the same view persists across binds.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The size comes from the xxs_text_size dimension, passed through
            // setTextSizeBasedOnScale.
            setTextSizeBasedOnScale(
                resources.getDimension(R.dimen.xxs_text_size)
            )
        }
        notificationsAdapter = MyBagNorthStarProductNotificationsAdapter()
        binding.recyclerNotifications.adapter = notificationsAdapter
    }

    private fun setUpClickListeners() {
        // A tap on the whole card opens the product, while the three-dots and shop-similar buttons
        // have their own listeners.
        binding.root.debounceClick {
            onProductClick(item)
        }

        binding.buttonThreeDots.debounceClick {
            onProductCardPopUpMenuClick(
                binding.buttonThreeDots,
                item,
                item.menuOptions,
            )
        }

        binding.btnShopSimilar.debounceClick {
            onShopSimilarClick(item)
        }
    }

    fun bind(item: MyBagOutOfStockNorthStarProductCardItem) {
        // "Shop similar" is offered only when the item belongs to the current brand
        val displayBrand = item.currentBrand == item.brand
        this.item = item

        // The logo is hidden when brandIcon is null, and its previous image is left in place
        // rather than cleared.
        binding.ivBrandLogo.isVisible = item.brandIcon != null
        item.brandIcon?.let {
            // Sets the drawable through FullStory's FS wrapper for setImageResource.
            FS.Resources_setImageResource(binding.ivBrandLogo, it)
        }
        binding.ivProductName.text = item.productName
        binding.tvColorSize.text = item.sizeAndColorText

        with(binding.btnShopSimilar) {
            if (displayBrand) {
                // The text is updated only when the button is shown, so a hidden button keeps its
                // previous text.
                text = item.shopSimilarSpannable
                isVisible = true
            } else {
                isVisible = false
            }
        }
        bindMainImage(item.productImage)
        bindSellerName(item.sellerText)
        bindPriceStrikethrough(item.productPriceStrikethrough)
        // The color comes from productTotalPrice, while the text comes from discountedPrice
        // formatted with dollarFormat.
        bindTotalPrice(
            item.productTotalPrice.color,
            item.discountedPrice?.dollarFormat() ?: ""
        )
        bindNotifications(item.productNotifications)
    }

    private fun bindMainImage(
        productImage: MyBagOutOfStockNorthStarProductCardItem.ProductImage?
    ) {
        // When productImage is null nothing is loaded, and the view keeps its previous image.
        productImage?.let {
            binding.ivProductImage.loadImageCroppedFromUrl(
                productImage.url,
                cornerRadius = productImage.cornerRadius
            )
        }
    }

    private fun bindSellerName(sellerText: String?) {
        with(binding.tvSeller) {
            // Null, empty and whitespace-only seller text all hide the row; for example, "  "
            // leaves it gone.
            if (sellerText.isNullOrBlank()) {
                gone()
            } else {
                text = sellerText
                visible()
            }
        }
    }

    private fun bindPriceStrikethrough(priceStrikethrough: String?) {
        with(binding.tvPriceStrikethrough) {
            // Only null hides the old price. Unlike the seller row's blank check, an empty string
            // still shows a visible, empty view.
            if (priceStrikethrough != null) {
                text = priceStrikethrough
                visible()
            } else {
                gone()
            }
        }
    }

    private fun bindTotalPrice(color: Int, price: String) {
        with(binding.tvTotalPrice) {
            text = price
            setTextColor(color)
        }
    }

    private fun bindNotifications(
        productNotifications: MyBagOutOfStockNorthStarProductCardItem.ProductNotifications?
    ) {
        // Only the first non-null notifications' itemDecoration is ever added, and later items'
        // decorations are ignored.
        if (productNotifications != null && !isDecorationAdded) {
            binding.recyclerNotifications.addItemDecoration(productNotifications.itemDecoration)
            isDecorationAdded = true
        }

        // Submitted on every bind, with null when the item has no notifications.
        notificationsAdapter.submitList(productNotifications?.productNotificationItems)
    }
}
