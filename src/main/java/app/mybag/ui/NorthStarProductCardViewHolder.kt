/*
 * Binds one shopping-bag product card item to a recycled list row and forwards taps on the row to
 * callbacks supplied by the owning adapter. Setup runs once per view holder: it applies the
 * strikethrough paint flag, creates the notifications adapter and installs click listeners. Each
 * bind call then stores the item and shows or hides every optional field. The click listeners read
 * the stored item when tapped, so they always act on the most recently bound item. Rebinding also
 * resets images, visibility and the notifications list, so no state carries over from a previously
 * bound item.
 */
package app.mybag.ui

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.mybag2.ProductNotificationAdapter
import app.ui.common2.BrandConfig
import app.ui.extensions.loadImageWithCallbacks
import com.fullstory.FS
import com.valvirex.velmedex.databinding.ItemNorthStarProductCardBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

/**
 * Null optional callbacks make the matching taps do nothing, while the popup menu and saving
 * callbacks must always be supplied.
 */
class NorthStarProductCardViewHolder(
    private val binding: ItemNorthStarProductCardBinding,
    private val onProductCardPopUpMenuClick: (View, MyBagUIModel.MyBagShippingNorthStarProductCardItem, List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>) -> Unit,
    private val onSavingClick: (View, String) -> Unit,
    private val onItemQtyClick: ((MyBagUIModel.MyBagUIProductItem) -> Unit)?,
    private val onPromoCodesClick: (() -> Unit)?,
    private val onProductClick: ((MyBagUIModel.MyBagUIProductItem) -> Unit)?,
    private val onInfoActionClicked: (() -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Guards the item decoration because a recycled holder binds many times and each
     * addItemDecoration call would add another copy; only the first non-null item's decoration is
     * ever attached.
     */
    private var notificationDecorationAdded = false
    private lateinit var notificationsAdapter: ProductNotificationAdapter
    /**
     * Assigned only in bind, so the click listeners installed in init depend on bind having run
     * before any tap.
     */
    private lateinit var item: MyBagUIModel.MyBagShippingNorthStarProductCardItem

    /**
     * setupViews must run before the first bind, since bindNotifications submits to the adapter it
     * creates.
     */
    init {
        setupViews()
        setupClickListeners()
    }
    fun bind(item: MyBagUIModel.MyBagShippingNorthStarProductCardItem) {
        this.item = item
        binding.apply {
            ivBrandLogo.apply {
                // Visibility is set on every bind, including the null case, so a recycled row
                // never keeps a logo from an earlier item.
                visibility = if (item.brandIcon != null) View.VISIBLE else View.GONE
                item.brandIcon?.let { FS.Resources_setImageResource(ivBrandLogo, it.toInt()) }
            }
            tvProductCount.text = item.quantityText

            ivProductName.text = item.productName
            tvColorSize.text = item.sizeAndColorText
        }
        bindProductImage(item.productImage)
        bindSellerText(item.sellerText)
        bindAppliedPromos(item.appliedPromosText)
        bindProductPriceNormal(item.productPriceNormal)
        bindPriceStrikethrough(item.productPriceStrikethrough)
        bindSaving(item.saving)
        bindProductTotalPrice(item.productTotalPrice)
        bindNotifications(item.productNotifications)
    }

    private fun setupViews() {
        binding.tvPriceStrikethrough.apply {
            // Set once at creation; or-ing the flag keeps the view's existing paint flags instead
            // of replacing them.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        notificationsAdapter = ProductNotificationAdapter(onInfoActionClicked)
        binding.recyclerNotifications.adapter = notificationsAdapter
    }

    private fun bindProductImage(productImage: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductImage?) {
        productImage?.let {
            binding.ivProductImage.apply {
                loadImageWithCallbacks(
                    url = it.url,
                    cornerRadius = it.cornerRadius
                )
            }
        } ?: binding.ivProductImage.setImageDrawable(null)
    }

    private fun bindSellerText(sellerText: String?) {
        // A blank seller such as "  " is treated like null and hides the view.
        val hasSeller = !sellerText.isNullOrBlank()
        binding.tvSeller.apply {
            if (hasSeller) {
                text = sellerText
                showView()
            } else {
                hideView()
            }
        }
    }

    private fun bindAppliedPromos(appliedPromosText: CharSequence?) {
        binding.tvAppliedPromosCount.apply {
            if (!appliedPromosText.isNullOrBlank()) {
                text = appliedPromosText
                showView()
            } else {
                hideView()
            }
        }
    }

    private fun bindProductPriceNormal(productPriceNormal: String?) {
        binding.tvPriceNormal.apply {
            // Only null hides the normal price, so an empty string still shows an empty, visible
            // view, unlike the blank checks used for seller and promos.
            if (productPriceNormal != null) {
                text = productPriceNormal
                showView()
            } else {
                hideView()
            }
        }
    }

    private fun bindPriceStrikethrough(priceStrikethrough: String?) {
        binding.tvPriceStrikethrough.apply {
            if (priceStrikethrough != null) {
                text = priceStrikethrough
                showView()
            } else {
                hideView()
            }
        }
    }

    private fun bindSaving(saving: MyBagUIModel.MyBagShippingNorthStarProductCardItem.Saving?) {
        binding.tvSaving.apply {
            // Hidden when the text is null or blank, or whenever the default brand config is that
            // one brand, regardless of the text.
            if (saving?.savingsText.isNullOrBlank() || BrandConfig.getDefault().brand == Brand.Athleta) {
                hideView()
            } else {
                text = saving?.savingsText
                showView()
            }
        }
    }

    private fun bindProductTotalPrice(productTotalPrice: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductTotalPrice) {
        binding.tvTotalPrice.apply {
            text = productTotalPrice.formattedPrice
            // The color field is applied as a color value, not as a resource id.
            setTextColor(productTotalPrice.color)
        }
    }

    private fun bindNotifications(productNotifications: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications?) {
        productNotifications?.let { notify ->
            if (!notificationDecorationAdded) {
                binding.recyclerNotifications.addItemDecoration(notify.itemDecoration)
                notificationDecorationAdded = true
            }
        }
        // A null notifications value submits null, which empties the list while leaving any
        // decoration already added in place.
        notificationsAdapter.submitList(productNotifications?.productNotificationItems)
    }

    private fun setupClickListeners() {
        // Listeners are attached once and read the field item at tap time, so rebinding needs no
        // new listeners.
        binding.root.setDebouncedClickListener {
            onProductClick?.invoke(item)
        }

        binding.tvProductCount.setDebouncedClickListener {
            onItemQtyClick?.invoke(item)
        }

        binding.tvAppliedPromosCount.setDebouncedClickListener {
            onPromoCodesClick?.invoke()
        }

        binding.buttonThreeDots.setDebouncedClickListener {
            onProductCardPopUpMenuClick(
                binding.buttonThreeDots,
                item,
                item.menuOptions
            )
        }
        binding.tvSaving.setDebouncedClickListener {
            // Taps with blank or missing details do nothing, so the orEmpty fallback is only a
            // type conversion and never sends an empty string.
            if (hasSavingDetails()) {
                onSavingClick(
                    binding.tvSaving,
                    item.saving?.savingDetailsHtml.orEmpty()
                )
            }
        }
    }

    /**
     * A missing saving or missing HTML yields false rather than null.
     */
    private fun hasSavingDetails() =
        item.saving?.savingDetailsHtml?.isNotBlank() ?: false
}
