/*
 * Displays a saved-for-later product card and forwards taps on the card, the move-to-bag button,
 * the remove button and the stock-info icon to optional callbacks. Listeners are attached once in
 * init and read the item stored by the latest bind call, so each tap acts on the item currently
 * shown. The bind method fills in the name, brand logo, size and color text, image, prices and
 * stock message. Stock state decides the message color, whether the info icon shows, and whether
 * the move-to-bag button shows.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.saveforlater

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemSaveForLaterBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem
import com.valvirex.velmedex.presentation.utils.extensions.loadImageCroppedFromUrl
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class SaveForLaterViewHolder(
    private val binding: ItemSaveForLaterBinding,
    private val onLowStockInfoClick: (() -> Unit)?,
    private var onItemClick: ((MyBagUIModel.MyBagUIProductItem) -> Unit)? = null,
    private var onMoveToBagClick: ((MyBagUIModel.MyBagUIProductItem, Boolean) -> Unit)? = null,
    private var onDeleteThisItemClick: ((MyBagUIModel.MyBagUIProductItem, Boolean) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Written by bind and read by the click listeners. It is null until the first bind, and until
     * then every click does nothing.
     */
    private var itemMyBagUIProductItem: MyBagUIModel.MyBagUIProductItem? = null

    /**
     * The color is resolved from the view's context on first use and reused for every later
     * out-of-stock notification.
     */
    private val errorRedColor by lazy {
        ContextCompat.getColor(binding.root.context, R.color.red_error)
    }

    /**
     * The stock message's own text colors, captured before any bind.
     */
    private val defaultStockMessageColors = binding.tvStockMessage.textColors

    init {
        // The flag is OR'd into the existing flags so other paint flags stay set. Doing this once
        // here keeps the strikethrough across rebinds.
        binding.tvPriceStrikethrough.paintFlags = binding.tvPriceStrikethrough.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.imgStockInfo.debounceClick {
            onLowStockInfoClick?.invoke()
        }
        binding.root.debounceClick {
            itemMyBagUIProductItem?.let { onItemClick?.invoke(it) }
        }
        binding.moveToBagButton.debounceClick {
            itemMyBagUIProductItem?.let { onMoveToBagClick?.invoke(it, false) }
        }
        binding.removeButton.debounceClick {
            itemMyBagUIProductItem?.let { onDeleteThisItemClick?.invoke(it, false) }
        }
    }

    fun bind(item: MyBagUIModel.MyBagShippingNorthStarProductCardItem) {
        // The item is stored as a MyBagUIProductItem because that is the type the click callbacks
        // receive.
        this.itemMyBagUIProductItem = item as MyBagUIModel.MyBagUIProductItem

        with(binding) {
            ivProductName.text = item.productName
            ivBrandLogo.isVisible = item.brandIcon != null
            item.brandIcon?.let {
                FS.Resources_setImageResource(ivBrandLogo, it)
            }
            tvColorSize.text = item.sizeAndColorText

            bindMainImage(item.productImage)
            bindTotalPrice(item.productTotalPrice)
            bindPriceStrikethrough(item.productPriceStrikethrough)
            bindStockNotification(item.productNotifications?.productNotificationItems.orEmpty())
        }
    }

    private fun bindStockNotification(productNotificationItems: List<ProductNotificationItem>) {
        // Only the first flagged notification is shown. For example, with a normal, a low-stock
        // and an out-of-stock entry in that order, the low-stock entry wins: its message shows
        // with the info icon, and move-to-bag stays visible.
        val notification = productNotificationItems.firstOrNull { it.isOutOfStock || it.isLowStock }
        if (notification != null) {
            binding.tvStockMessage.text = notification.firstLine
            if (notification.isOutOfStock) {
                binding.tvStockMessage.setTextColor(errorRedColor)
            } else {
                binding.tvStockMessage.setTextColor(defaultStockMessageColors)
            }
            binding.tvStockMessage.visible()
            binding.imgStockInfo.isVisible = notification.isLowStock
            // An out-of-stock item hides the move-to-bag button. Any other flagged item shows it.
            if (notification.isOutOfStock) {
                binding.moveToBagButton.gone()
            } else {
                binding.moveToBagButton.visible()
            }
        } else {
            binding.tvStockMessage.gone()
            binding.imgStockInfo.gone()
            binding.moveToBagButton.visible()
        }
    }

    private fun bindMainImage(productImage: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductImage?) {
        productImage?.let {
            binding.ivProductImage.loadImageCroppedFromUrl(
                url = it.url,
                cornerRadius = it.cornerRadius
            )
        } ?: binding.ivProductImage.setImageDrawable(null)
    }

    /**
     * A null price hides the strikethrough view, and any other value shows it with that text.
     */
    private fun bindPriceStrikethrough(priceStrikethrough: String?) {
        priceStrikethrough?.let {
            binding.tvPriceStrikethrough.text = it
            binding.tvPriceStrikethrough.visible()
        } ?: run {
            binding.tvPriceStrikethrough.gone()
        }
    }

    /**
     * The text color comes straight from the model and is passed to setTextColor as a color int.
     */
    private fun bindTotalPrice(productTotalPrice: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductTotalPrice) {
        binding.tvTotalPrice.text = productTotalPrice.formattedPrice
        binding.tvTotalPrice.setTextColor(productTotalPrice.color)
    }
}
