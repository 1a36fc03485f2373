/*
 * Binds one bag product card in the shopping bag list: brand logo, image, name, size and color,
 * seller, prices, savings and a nested list of notifications. Views and click listeners are set up
 * once when the holder is created, and bind then fills them for each item. Because listeners read
 * the item field only when a click happens, a recycled holder always reports the item it currently
 * shows. Every click is passed to a callback from the constructor, and most of these callbacks may
 * be null.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.common

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemNorthStarBagPriceCornProductCardBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.MyBagNorthStarProductNotificationsAdapter
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageCroppedFromUrl
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

/**
 * Only the popup menu callback is required; every other callback may be null, and its click then
 * does nothing.
 */
class ProductCardBagPriceCornNorthStarViewHolder(
    private val binding: ItemNorthStarBagPriceCornProductCardBinding,
    private val onProductCardPopUpMenuClick: (
        anchorView: View,
        item: MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem,
        menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>,
    ) -> Unit,
    private val onItemQtyClick: ((item: MyBagUIModel.MyBagUIProductItem) -> Unit)?,
    private val onProductClick: ((item: MyBagUIModel.MyBagUIProductItem) -> Unit)?,
    private val onInfoActionClicked: (() -> Unit)?,
    private val onSavingsBagPriceCornClick: ((item: MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn) -> Unit)?,
    private val onDropshipItemInfoIconClick: (() -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by bind and read by the click listeners, so bind must run before any click is handled.
     */
    private lateinit var item: MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem
    /**
     * Stays true once set, so the notifications list gets one item decoration for the life of this
     * holder.
     */
    private var isDecorationAdded = false
    /**
     * Created once in setUpViews and reused by every bind through submitList.
     */
    private lateinit var notificationsAdapter: MyBagNorthStarProductNotificationsAdapter

    /**
     * Views are set up before the listeners, and both run once per holder rather than once per
     * bind.
     */
    init {
        setUpViews()
        setUpClickListeners()
    }

    private fun setUpViews() {

        binding.tvPriceStrikethrough.apply {
            // ORs in the strike-through flag so the paint flags the view already has are kept.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        notificationsAdapter = MyBagNorthStarProductNotificationsAdapter(onInfoActionClicked)
        binding.recyclerNotifications.adapter = notificationsAdapter
    }

    private fun setUpClickListeners() {
        binding.root.debounceClick {
            onProductClick?.invoke(item)
        }

        binding.tvProductCount.debounceClick {
            onItemQtyClick?.invoke(item)
        }

        // The savings text and the expand icon both call the same callback, and only when the
        // current item has a saving object.
        binding.tvSaving.debounceClick {
            item.saving?.let { onSavingsBagPriceCornClick?.invoke(it) }
        }

        binding.expandIcon.debounceClick {
            item.saving?.let { onSavingsBagPriceCornClick?.invoke(it) }
        }

        binding.buttonThreeDots.debounceClick {
            // The three-dots button is passed as the anchor, together with the menu options of the
            // current item.
            onProductCardPopUpMenuClick.invoke(binding.buttonThreeDots, item, item.menuOptions)
        }
        binding.tvSeller.debounceClick {
            onDropshipItemInfoIconClick?.invoke()
        }
    }

    fun bind(item: MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem) {
        this.item = item

        with(binding) {
            // The logo is hidden when there is no brand icon and only set when one exists.
            ivBrandLogo.visibility = if (item.brandIcon != null) View.VISIBLE else View.GONE
            item.brandIcon?.let {
                ivBrandLogo.setImageResource(it)
            }
            tvProductCount.text = item.quantityText
            ivProductName.text = item.productName
            // Text is lowercased before capitalizeWords, so all-caps input is normalized first.
            tvColorSize.text = item.sizeAndColorText?.lowercase()?.capitalizeWords()
            bindMainImage(item.productImage)
            bindSellerName(item.soldAndShippedByText, item.sellerText)
            bindPriceStrikethroughOrEach(item.productPriceStrikethrough, item.productPriceEach)
            bindSavingsStyledText(item.saving)
            bindTotalPrice(item.productTotalPrice)
            bindNotifications(item.productNotifications)
            // Runs on every bind, so the count background always matches the current brand.
            bindProductCountBg(tvProductCount)
        }
    }

    private fun ItemNorthStarBagPriceCornProductCardBinding.bindProductCountBg(tvProductCount: TextView) {
        // Gap gets a plain white background; every other brand gets the ripple drawable.
        if (BrandManager.INSTANCE.getCurrentBrand() == Brand.GAP) {
            tvProductCount.setBackgroundColor(
                root.context.resources.getColor(
                    R.color.white_color,
                )
            )
        } else {
            tvProductCount.background = ResourcesCompat.getDrawable(
                root.context.resources,
                R.drawable.ripple_product_card_count_background,
                null,
            )
        }
    }

    private fun ItemNorthStarBagPriceCornProductCardBinding.bindMainImage(productImage: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductImage?) {
        // The image loads only when the model has one, using its own corner radius.
        productImage?.let {
            ivProductImage.loadImageCroppedFromUrl(
                url = it.url,
                cornerRadius = it.cornerRadius,
            )
        }
        if (productImage == null) ivProductImage.setImageDrawable(null)
    }

    private fun ItemNorthStarBagPriceCornProductCardBinding.bindSellerName(
        soldAndShippedByText: String?,
        sellerText: String?,
    ) {
        // A null or blank value hides the label.
        if (!soldAndShippedByText.isNullOrBlank()) {
            tvSoldAndShippedBy.text = soldAndShippedByText
            tvSoldAndShippedBy.visible()
        } else {
            tvSoldAndShippedBy.gone()
        }

        if (!sellerText.isNullOrBlank()) {
            tvSeller.text = sellerText
            tvSeller.visible()
            // When a seller is shown, tapping the sold-and-shipped-by label opens the same
            // dropship info as tapping the seller name.
            tvSoldAndShippedBy.debounceClick {
                onDropshipItemInfoIconClick?.invoke()
            }
        } else {
            tvSeller.gone()
            tvSoldAndShippedBy.setOnClickListener(null)
        }
    }

    private fun ItemNorthStarBagPriceCornProductCardBinding.bindPriceStrikethroughOrEach(
        priceStrikethrough: String?,
        priceEach: String?,
    ) {
        // Only null hides these prices; an empty string leaves the view visible with no text.
        if (priceStrikethrough != null) {
            tvPriceStrikethrough.text = priceStrikethrough
            tvPriceStrikethrough.visible()
        } else {
            tvPriceStrikethrough.gone()
        }

        if (priceEach != null) {
            tvPriceEach.text = priceEach
            tvPriceEach.visible()
        } else {
            tvPriceEach.gone()
        }
    }

    private fun ItemNorthStarBagPriceCornProductCardBinding.bindSavingsStyledText(styledText: MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem.SavingBagPriceCorn?) {
        // Hidden when the saving object is null or its text is null or blank.
        if (styledText != null && !styledText.savingsText.isNullOrBlank()) {
            tvSaving.text = styledText.savingsText
            tvSaving.visible()
        } else {
            tvSaving.gone()
        }
    }

    private fun ItemNorthStarBagPriceCornProductCardBinding.bindTotalPrice(productTotalPrice: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductTotalPrice) {
        // The total price is always shown, in the color int that the model supplies.
        tvPriceNormal.text = productTotalPrice.formattedPrice
        tvPriceNormal.setTextColor(productTotalPrice.color)
    }

    private fun bindNotifications(productNotifications: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications?) {
        productNotifications?.let {
            // The decoration comes from the first non-null notifications this holder binds;
            // decorations from later items are not added.
            if (!isDecorationAdded) {
                binding.recyclerNotifications.addItemDecoration(it.itemDecoration)
                isDecorationAdded = true
            }
        }
        // Submitted even when null, so a card without notifications passes null to the adapter.
        notificationsAdapter.submitList(productNotifications?.productNotificationItems)
    }
}
