/*
 * Binds one saved-for-later product into a RecyclerView row and passes taps on the row, the
 * move-to-bag button, the remove button and the stock info icon to the callbacks given at
 * construction. The click listeners are set once in init and read the item field, which bind sets
 * before it fills the name, brand logo, size and colour, image, prices and stock message. Until
 * bind runs, item is null, so a tap on the row or either button does nothing. The stock message
 * branch also sets the info icon and the move-to-bag button, and each branch sets every one of
 * these views so a recycled row keeps none of the previous item's state.
 */
package bag.saveforlater

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.extensions.loadImageWithCallbacks
import com.fullstory.FS
import com.valvirex.velmedex.databinding.ItemSaveForLaterBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem
import com.valvirex.mobile.bananarepublic.R

class SaveForLaterViewHolder(
    private val binding: ItemSaveForLaterBinding,
    private val onLowStockInfoClick: (() -> Unit)?,
    private var onItemClick: ((MyBagUIModel.MyBagUIProductItem) -> Unit)?,
    private var onMoveToBagClick: ((MyBagUIModel.MyBagUIProductItem, Boolean) -> Unit)?,
    private var onDeleteThisItemClick: ((MyBagUIModel.MyBagUIProductItem, Boolean) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved once per holder, on the first out-of-stock bind.
     */
    private val redErrorColor by lazy {
        ContextCompat.getColor(binding.root.context, R.color.red_error)
    }

    /**
     * The stock message's own text colours, captured before any bind.
     */
    private val defaultStockMessageColors = binding.tvStockMessage.textColors

    init {
        with(binding.tvPriceStrikethrough) {
            // The strikethrough flag is added only here, and bind only changes this view's text
            // and visibility, so the flag stays on across recycling.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // The callback takes no arguments, so it is not told which row's icon was tapped.
        binding.imgStockInfo.setDebouncedClickListener { onLowStockInfoClick?.invoke() }

        // Each listener reads item when it is tapped, not when it is set, so it always acts on the
        // item most recently bound to this row.
        binding.root.setDebouncedClickListener {
            item?.let {
                onItemClick?.invoke(it)
            }
        }
        // Passes false as the Boolean argument, as the remove button does.
        binding.moveToBagButton.setDebouncedClickListener {
            item?.let {
                onMoveToBagClick?.invoke(it, false)
            }
        }
        binding.removeButton.setDebouncedClickListener {
            item?.let {
                onDeleteThisItemClick?.invoke(it, false)
            }
        }

    }

    /**
     * The init lambdas only read this field later, on click, so declaring it below init is
     * harmless.
     */
    private var item: MyBagUIModel.MyBagUIProductItem? = null

    private fun bindProductImage(productImage: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductImage?) {
        productImage?.let {
            binding.ivProductImage.loadImageWithCallbacks(
                url = it.url,
                cornerRadius = it.cornerRadius
            )
        } ?: binding.ivProductImage.setImageDrawable(null)
    }

    private fun bindPriceStrikethrough(priceStrikethrough: String?) {
        with(binding.tvPriceStrikethrough) {
            if (priceStrikethrough != null) {
                text = priceStrikethrough
                showView()
            } else {
                hideView()
            }
        }
    }

    private fun bindStockMessage(productNotificationItems: List<ProductNotificationItem>) {
        // The first notification that is out of stock or low stock wins. For example, with
        // [lowStock, outOfStock] the low-stock text is shown in the default colours, with the info
        // icon.
        val productNotificationItem = productNotificationItems.firstOrNull {
            it.isOutOfStock || it.isLowStock
        }
        if (productNotificationItem != null) {
            with(binding.tvStockMessage) {
                text = productNotificationItem.firstLine
                // The default colours are restored in the other case so a recycled row that was
                // red turns back.
                if (productNotificationItem.isOutOfStock)
                    setTextColor(redErrorColor)
                else
                    setTextColor(defaultStockMessageColors)
                showView()
            }
            // The icon shows only for low stock. If one notification has both flags, its text is
            // red, the icon shows and move-to-bag is hidden.
            binding.imgStockInfo.isVisible = productNotificationItem.isLowStock
            if (productNotificationItem.isOutOfStock) {
                binding.moveToBagButton.hideView()
            } else {
                binding.moveToBagButton.showView()
            }
        } else {
            binding.tvStockMessage.hideView()
            binding.imgStockInfo.hideView()
            binding.moveToBagButton.showView()
        }
    }

    private fun bindTotalPrice(productTotalPrice: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductTotalPrice) {
        binding.tvTotalPrice.text = productTotalPrice.formattedPrice
        binding.tvTotalPrice.setTextColor(productTotalPrice.color)
    }

    fun bind(item: MyBagUIModel.MyBagShippingNorthStarProductCardItem) {
        // Stored first, so the click listeners refer to this item.
        this.item = item

        with(binding) {
            ivProductName.text = item.productName

            // The logo view is hidden when brandIcon is null, so a recycled row never keeps an old
            // logo.
            ivBrandLogo.isVisible = item.brandIcon != null
            item.brandIcon?.let {
                FS.Resources_setImageResource(ivBrandLogo, it)
            }
            tvColorSize.text = item.sizeAndColorText
        }

        bindProductImage(item.productImage)
        bindTotalPrice(item.productTotalPrice)
        bindPriceStrikethrough(item.productPriceStrikethrough)
        // When productNotifications is null, the stock views are reset as for an item with no
        // stock notification.
        bindStockMessage(item.productNotifications?.productNotificationItems.orEmpty())
    }
}
