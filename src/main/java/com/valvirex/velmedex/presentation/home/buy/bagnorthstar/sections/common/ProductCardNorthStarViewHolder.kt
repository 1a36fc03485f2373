/*
 * Renders one product card in the bag's shipping list and passes user taps to callbacks the
 * adapter supplies. The constructor sets up the views and click listeners once. bind() then stores
 * the current item and fills each view, and the listeners read that stored item when tapped, so a
 * tap before the first bind would reach an uninitialized lateinit property. Optional fields are
 * shown when present and hidden otherwise, which resets views left over from a previously bound
 * item. Product notifications appear in a nested list whose adapter is created once per holder and
 * fed on every bind.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.common

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemNorthStarProductCardBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.MyBagNorthStarProductNotificationsAdapter
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageCroppedFromUrl
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class ProductCardNorthStarViewHolder(
    private val binding: ItemNorthStarProductCardBinding,
    private val onProductCardPopUpMenuClick: (
        targetView: View,
        cardItem: MyBagUIModel.MyBagShippingNorthStarProductCardItem,
        menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>
    ) -> Unit,
    private val onSavingClick: ((View, String) -> Unit)?,
    private val onItemQtyClick: ((MyBagUIModel.MyBagUIProductItem) -> Unit)?,
    private val onPromoCodesClick: (() -> Unit)?,
    private val onProductClick: ((MyBagUIModel.MyBagUIProductItem) -> Unit)?,
    private val onInfoActionClicked: (() -> Unit)?,
    private val onDropshipItemInfoIconClick: (() -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind. The click lambdas read this property when they fire rather than
     * capturing a value, so they always act on the most recently bound item.
     */
    private lateinit var item: MyBagUIModel.MyBagShippingNorthStarProductCardItem
    private lateinit var notificationsAdapter: MyBagNorthStarProductNotificationsAdapter
    /**
     * Ensures the notifications list gets an item decoration only once per holder. RecyclerView
     * keeps every decoration it is given, so adding one on each rebind would stack them.
     */
    private var isDecorationAdded: Boolean = false

    /**
     * Runs once when the holder is created, before any bind, so listeners are attached once
     * instead of on every rebind.
     */
    init {
        setUpViews()
        setUpClickListeners()
    }

    private fun setUpViews() {
        with(binding) {
            // Apply strike-through paint flags
            tvPriceStrikethrough.paintFlags = tvPriceStrikethrough.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Set initial text size based on resources
            tvPriceStrikethrough.setTextSizeBasedOnScale(
                root.context.resources.getDimension(R.dimen.xxxxs_text_size)
            )
            tvPriceNormal.setTextSizeBasedOnScale(
                root.context.resources.getDimension(R.dimen.xxxxs_text_size)
            )

            // Created once and reused across binds. Only its list contents change, through
            // submitList in bindNotifications.
            notificationsAdapter =
                MyBagNorthStarProductNotificationsAdapter(onInfoActionClicked)
            recyclerNotifications.adapter = notificationsAdapter
        }
    }

    private fun setUpClickListeners() {
        with(binding) {
            root.debounceClick {
                onProductClick?.invoke(item)
            }
            tvProductCount.debounceClick {
                onItemQtyClick?.invoke(item)
            }
            tvAppliedPromosCount.debounceClick {
                onPromoCodesClick?.invoke()
            }
            // Passes the button itself as the view to anchor the popup to, together with the
            // current item and that item's own menu options.
            buttonThreeDots.debounceClick {
                onProductCardPopUpMenuClick.invoke(
                    buttonThreeDots,
                    item,
                    item.menuOptions
                )
            }
            tvSaving.debounceClick {
                // Check if the tv tooltip contains any information to be shown before invoking the callback
                if(canShowTooltipPopup())
                    onSavingClick?.invoke(tvSaving, item.saving?.savingDetailsHtml.orEmpty())
            }
            tvSeller.debounceClick{
                onDropshipItemInfoIconClick?.invoke()
            }
        }
    }

    /**
     * Returns false when saving is null, when the html is null, or when it is empty or whitespace
     * only. For example, "  " gives false, so tapping the saving text does nothing.
     */
    private fun canShowTooltipPopup(): Boolean {
        // Check if the item has saving details and the html string is not null or blank
        return item.saving?.savingDetailsHtml?.isNotBlank() == true
    }

    fun bind(
        item: MyBagUIModel.MyBagShippingNorthStarProductCardItem
    ) {
        this.item = item
        with(binding) {
            // The logo is hidden when brandIcon is null. Otherwise its integer value is used as a
            // drawable resource id.
            ivBrandLogo.isVisible = item.brandIcon != null
            item.brandIcon?.toInt()?.let { ivBrandLogo.setImageResource(it) }
            tvProductCount.text = item.quantityText
            ivProductName.text = item.productName
            tvColorSize.text = item.sizeAndColorText

            bindMainImage(item.productImage)
            bindSellerName(item.soldAndShippedByText, item.sellerText)
            bindAppliedPromosCount(item.appliedPromosText)
            bindPriceNormal(item.productPriceNormal)
            bindPriceStrikethrough(item.productPriceStrikethrough)
            bindSavingsText(item.saving)
            bindTotalPrice(item.productTotalPrice)
            bindNotifications(item.productNotifications)
            // Runs on every bind, so the count background follows the brand that is current at
            // bind time rather than at holder creation.
            bindProductCountBg(tvProductCount)
        }
    }

    private fun bindProductCountBg(tvProductCount: TextView) {
        // The GAP brand gets a flat white background. Every other brand gets the ripple drawable,
        // so the count keeps touch feedback there.
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
            tvProductCount.setBackgroundColor(
                binding.root.context.resources.getColor(R.color.white_color)
            )
        } else {
            tvProductCount.background = ResourcesCompat.getDrawable(
                binding.root.context.resources,
                R.drawable.ripple_product_card_count_background,
                null
            )
        }
    }

    private fun bindMainImage(
        productImage: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductImage?
    ) {
        productImage?.let {
            binding.ivProductImage.loadImageCroppedFromUrl(it.url, cornerRadius = it.cornerRadius)
        }
        if (productImage == null) binding.ivProductImage.setImageDrawable(null)
    }

    private fun bindSellerName(
        soldAndShippedByText: String?,
        sellerText: String?
    ) {
        with(binding) {
            // isNullOrBlank().not() treats null, "" and whitespace-only text the same way, so the
            // label is hidden in all three cases.
            if (soldAndShippedByText.isNullOrBlank().not()) {
                tvSoldAndShippedBy.text = soldAndShippedByText
                tvSoldAndShippedBy.visible()
            } else {
                tvSoldAndShippedBy.gone()
            }
            // Optional seller name text
            if (sellerText.isNullOrBlank().not()) {
                tvSeller.text = sellerText
                tvSeller.visible()
                // The sold and shipped by text becomes clickable when a seller name is shown
                tvSoldAndShippedBy.debounceClick {
                    onDropshipItemInfoIconClick?.invoke()
                }
            } else {
                tvSeller.gone()
                tvSoldAndShippedBy.setOnClickListener(null)
            }
        }
    }

    private fun bindAppliedPromosCount(appliedPromosText: CharSequence?) {
        with(binding.tvAppliedPromosCount) {
            if (appliedPromosText.isNullOrBlank().not()) {
                text = appliedPromosText
                visible()
            } else {
                gone()
            }
        }
    }

    private fun bindPriceNormal(productPriceNormal: String?) {
        with(binding.tvPriceNormal) {
            // Only null hides the price. An empty string still leaves the view visible, unlike the
            // seller and promo fields, which also hide on blank text.
            if (productPriceNormal != null) {
                text = productPriceNormal
                visible()
            } else {
                gone()
            }
        }
    }

    private fun bindPriceStrikethrough(productPriceStrikethrough: String?) {
        with(binding.tvPriceStrikethrough) {
            if (productPriceStrikethrough != null) {
                text = productPriceStrikethrough
                visible()
            } else {
                gone()
            }
        }
    }

    private fun bindSavingsText(saving: MyBagUIModel.MyBagShippingNorthStarProductCardItem.Saving?) {
        with(binding.tvSaving) {
            // Shown only when the savings text is non-blank and the current brand is not Athleta.
            // Athleta therefore never shows the saving text, even when it is present.
            if (saving?.savingsText.isNullOrBlank().not() &&
                BrandManager.INSTANCE.currentBrand != Brand.Athleta) {
                text = saving?.savingsText
                visible()
            } else {
                gone()
            }
        }
    }

    /**
     * The total price is not nullable, so this view is always filled. The color is passed straight
     * to setTextColor as a color value.
     */
    private fun bindTotalPrice(productTotalPrice: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductTotalPrice) {
        with(binding.tvTotalPrice) {
            text = productTotalPrice.formattedPrice
            setTextColor(productTotalPrice.color)
        }
    }

    private fun bindNotifications(productNotifications: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications?) {
        // The decoration comes from the first item bound with non-null notifications. Decorations
        // carried by items bound later are ignored because the flag stays set for the life of the
        // holder.
        if (productNotifications != null && !isDecorationAdded) {
            binding.recyclerNotifications.addItemDecoration(productNotifications.itemDecoration)
            isDecorationAdded = true
        }
        // Called even when notifications are null, so the nested list is always given this item's
        // contents and does not keep a previous item's notifications.
        notificationsAdapter.submitList(productNotifications?.productNotificationItems)
    }
}
