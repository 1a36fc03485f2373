/*
 * Renders one left-aligned product card in the bag list and forwards taps on it to the optional
 * callbacks passed in at construction. The constructor creates the notification adapter, sets the
 * strike-through paint and registers every click listener once. bind then stores the current item
 * and fills each view from it, so each recycle only swaps data and visibility. The listeners read
 * the stored item when they fire, so they always act on the most recently bound card.
 */
package app.mybag.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.capitalizeWords
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.mybag2.ProductNotificationAdapter
import app.ui.extensions.loadImageWithCallbacks
import app.ui.extensions2.setHtmlText
import com.fullstory.FS
import com.valvirex.velmedex.databinding.ItemNorthStarLeftAlignedProductCardBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper.ProductCardMenuOption
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem.SavingLeftAligned
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductImage
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductTotalPrice
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem

class LeftAlignedProductCardViewHolder(
    private val binding: ItemNorthStarLeftAlignedProductCardBinding,
    private val onProductCardPopUpMenuClick: (
        anchor: View,
        item: MyBagShippingNorthStarLeftAlignedProductCardItem,
        menuOptions: List<ProductCardMenuOption>
    ) -> Unit,
    private val onItemQtyClick: ((MyBagUIProductItem) -> Unit)?,
    private val onProductClick: ((MyBagUIProductItem) -> Unit)?,
    private val onInfoActionClicked: (() -> Unit)?,
    private val onSavingsLeftAlignedClick: ((SavingLeftAligned) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind; the listeners registered in init read it only when tapped, so bind must run
     * before any click is delivered.
     */
    private lateinit var item: MyBagShippingNorthStarLeftAlignedProductCardItem
    /**
     * Guards against stacking decorations, because the same holder is rebound many times as the
     * list scrolls.
     */
    private var notificationDecorationAdded = false

    private lateinit var notificationsAdapter: ProductNotificationAdapter

    init {
        setupViews()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.root.setDebouncedClickListener {
            onProductClick?.invoke(item)
        }
        binding.tvProductCount.setDebouncedClickListener {
            onItemQtyClick?.invoke(item)
        }
        binding.tvSaving.setDebouncedClickListener {
            item.saving?.let { onSavingsLeftAlignedClick?.invoke(it) }
        }
        binding.expandIcon.setDebouncedClickListener {
            item.saving?.let { onSavingsLeftAlignedClick?.invoke(it) }
        }
        binding.buttonThreeDots.setDebouncedClickListener {
            onProductCardPopUpMenuClick(binding.buttonThreeDots, item, item.menuOptions)
        }
    }

    private fun setupViews() {

        // OR-ing in the flag keeps the view's existing paint flags; done once here because later
        // binds only change the text.
        binding.tvPriceStrikethrough.paintFlags =
            binding.tvPriceStrikethrough.paintFlags or
                    android.graphics.Paint.STRIKE_THRU_TEXT_FLAG

        // One adapter lives for the holder's lifetime, and each bind only submits a new list to
        // it.
        notificationsAdapter = ProductNotificationAdapter(onInfoActionClicked)
        binding.recyclerNotifications.adapter = notificationsAdapter
    }

    private fun bindProductImage(productImage: ProductImage?) {
        // With no image, the ImageView is cleared.
        productImage?.let {
            binding.ivProductImage.loadImageWithCallbacks(
                url = it.url,
                cornerRadius = it.cornerRadius
            )
        } ?: binding.ivProductImage.setImageDrawable(null)
    }

    private fun bindTotalPrice(productTotalPrice: ProductTotalPrice) {
        with(binding.tvTotalPrice) {
            text = productTotalPrice.formattedPrice
            setTextColor(productTotalPrice.color)
        }
    }

    private fun bindNotifications(productNotifications: ProductNotifications?) {
        productNotifications?.let {
            // Only the first non-null decoration is added; decorations from later items are
            // ignored for this holder.
            if (!notificationDecorationAdded) {
                binding.recyclerNotifications.addItemDecoration(it.itemDecoration)
                notificationDecorationAdded = true
            }
        }
        // A null notifications model submits null, which empties the list shown by a recycled
        // holder.
        notificationsAdapter.submitList(productNotifications?.productNotificationItems)
    }

    private fun bindPriceStrikethrough(priceStrikethrough: String?) {
        with(binding.tvPriceStrikethrough) {
            priceStrikethrough?.let {
                text = it
                showView()
            } ?: hideView()
        }
    }

    private fun bindSavings(saving: SavingLeftAligned?) {
        with(binding.tvSaving) {
            val savingsString: String? = saving?.savingsText
            // Null, empty or whitespace-only text hides the row, so a blank savings string never
            // leaves an empty gap.
            val isValidSaving = !savingsString.isNullOrBlank()

            if (isValidSaving) {
                // Formatting with no arguments still processes escapes such as %% before the text
                // is rendered as HTML.
                val formattedSavings = String.format(savingsString, *emptyArray<Any>())
                setHtmlText(formattedSavings)
                showView()

            } else {
                hideView()
            }
        }
    }

    private fun bindSellerText(sellerText: String?) {
        with(binding.tvSeller) {
            // A null or blank seller is treated the same way and hides the view.
            if (sellerText.isNullOrBlank()) {
                hideView()
            } else {
                text = sellerText
                showView()
            }
        }
    }

    fun bind(item: MyBagShippingNorthStarLeftAlignedProductCardItem) {
        this.item = item

        // Visibility is set on every bind, but the drawable is replaced only when an icon exists,
        // so a card without one just hides the old image.
        binding.ivBrandLogo.visibility = if (item.brandIcon != null) View.VISIBLE else View.GONE
        item.brandIcon?.let {
            FS.Resources_setImageResource(binding.ivBrandLogo, it)
        }
        binding.tvProductCount.text = item.quantityText
        binding.ivProductName.text = item.productName
        // The whole string is lowercased before capitalizeWords runs; a null value leaves the view
        // with empty text.
        binding.tvColorSize.text = item.sizeAndColorText?.lowercase()?.capitalizeWords()

        bindProductImage(item.productImage)
        bindSellerText(item.sellerText)
        bindPriceStrikethrough(item.productPriceStrikethrough)
        bindSavings(item.saving)
        bindTotalPrice(item.productTotalPrice)
        bindNotifications(item.productNotifications)
    }

}
