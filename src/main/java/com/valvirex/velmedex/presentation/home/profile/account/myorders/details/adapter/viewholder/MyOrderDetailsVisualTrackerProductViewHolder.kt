/*
 * Shows one product row of an order, with its image, an optional brand logo, name, SKU, quantity,
 * size and color, an optional promo line and either a regular price or a struck-through price with
 * a discounted one. Work that does not depend on the item is done once in the constructor: the
 * click listener, the strikethrough paint flag and the brand-specific text styles. bind must run
 * before any click, because it stores the item that the listener reports. Every branch in bind
 * sets the visibility of each optional view, so a recycled holder shows nothing left over from its
 * previous item.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerProductBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductImage
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageCroppedFromUrl
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class MyOrderDetailsVisualTrackerProductViewHolder(
    private val binding: ItemMyOrdersVisualTrackerProductBinding,
    onItemClick: (MyOrderDetailsProductItem) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by bind and read by the click listener, so a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var productItem: MyOrderDetailsProductItem

    init {
        // The listener is registered once, and because it reads the field at click time it always
        // reports the item that was bound most recently.
        binding.root.debounceClick {
            onItemClick.invoke(productItem)
        }
        // OR-ing the flag in keeps whatever paint flags the view already has.
        binding.textStrikethroughPrice.paintFlags =
            binding.textStrikethroughPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The brand is read once at construction, so a holder keeps the text styles of the brand
        // that was current when it was created.
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
            binding.textProductName.setTextAppearance(R.style.TextAppearance_MyOrders_Product_Name_Gap)
            binding.textSkuId.setTextAppearance(R.style.TextAppearance_MyOrders_Product_Sku_Gap)
            binding.textRegularPrice.setTextAppearance(R.style.TextAppearance_MyOrders_Product_RegularPrice_Gap)
            binding.textDiscountedPrice.setTextAppearance(R.style.TextAppearance_MyOrders_Product_DiscountedPrice_Gap)
            binding.textPromos.setTextAppearance(R.style.TextAppearance_MyOrders_Product_Promo_Gap)
        } else {
            binding.textProductName.setTextAppearance(R.style.TextAppearance_MyOrders_Product_Name)
            binding.textSkuId.setTextAppearance(R.style.TextAppearance_MyOrders_Product_Sku)
            binding.textRegularPrice.setTextAppearance(R.style.TextAppearance_MyOrders_Product_RegularPrice)
            binding.textDiscountedPrice.setTextAppearance(R.style.TextAppearance_MyOrders_Product_DiscountedPrice)
            binding.textPromos.setTextAppearance(R.style.TextAppearance_MyOrders_Product_Promo)
        }
    }

    fun bind(productItem: MyOrderDetailsProductItem) {
        this.productItem = productItem
        bindImage(productItem.image)
        // brandIcon is a nullable resource id, so the null check lets it be passed straight to
        // setImageResource.
        if (productItem.brandIcon == null) {
            binding.imageBrandLogo.gone()
        } else {
            binding.imageBrandLogo.setImageResource(productItem.brandIcon)
            binding.imageBrandLogo.visible()
        }
        binding.textProductName.text = productItem.name
        binding.textSkuId.text = productItem.skuId
        binding.textProductQuantity.text = productItem.quantity
        binding.textProductSizeAndColor.text = productItem.sizeAndColor
        bindPromosText(productItem.promoText)
        bindPriceDetails(productItem.price, productItem.discountedPrice)
    }

    private fun bindImage(image: MyOrderDetailsProductImage) {
        binding.imageProductItem.loadImageCroppedFromUrl(
            image.url,
            placeHolder = image.placeholderImageRes,
            cornerRadius = image.cornerRadius,
            onLoadFailed = ::onProductImageLoadFailure
        )
    }

    /**
     * When the product image fails to load, the brand logo is hidden as well, and a later bind
     * with a non-null brandIcon shows it again.
     */
    private fun onProductImageLoadFailure() {
        binding.imageBrandLogo.gone()
    }

    private fun bindPromosText(promoText: String?) {
        // Both null and empty text hide the promo text together with its check icon.
        if (promoText.isNullOrEmpty()) {
            binding.textPromos.gone()
            binding.imagePromosGreenCheck.gone()
        } else {
            binding.textPromos.text = promoText
            binding.textPromos.visible()
            binding.imagePromosGreenCheck.visible()
        }
    }

    private fun bindPriceDetails(price: Double, discountedPrice: Double?) {
        // With price 50.0 and discountedPrice 35.0, 50.0 is shown struck through and 35.0 as the
        // discounted price, and the regular price is hidden. If discountedPrice is 50.0, 60.0 or
        // null, only the regular price of 50.0 is shown.
        if (discountedPrice != null && discountedPrice < price) {
            binding.textStrikethroughPrice.text = price.dollarFormat()
            binding.textStrikethroughPrice.visible()
            binding.textDiscountedPrice.text = discountedPrice.dollarFormat()
            binding.textDiscountedPrice.visible()
            binding.textRegularPrice.gone()
        } else {
            binding.textRegularPrice.text = price.dollarFormat()
            binding.textRegularPrice.visible()
            binding.textStrikethroughPrice.gone()
            binding.textDiscountedPrice.gone()
        }
    }
}
