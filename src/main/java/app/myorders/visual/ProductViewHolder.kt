/*
 * Binds one purchased-product row: the image, an optional brand logo, name, SKU, quantity, size
 * and color, a promo line and the price. The whole row forwards its item to onItemClick through a
 * listener set once in init, which reads the lateinit productItem that bind assigns first. Prices
 * switch between a single regular price and a struck-through original shown beside a discounted
 * price.
 */
package app.myorders.visual

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.ext.formatCurrency
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.extensions.loadImageWithCallbacks
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualTrackerProductBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductImage
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsProductItem

class ProductViewHolder(
    private val binding: ItemMyOrdersVisualTrackerProductBinding,
    private val onItemClick: (MyOrderDetailsProductItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var productItem: MyOrderDetailsProductItem

    init {
        binding.root.setDebouncedClickListener { onItemClick(productItem) }
        // The strike-through flag is set once at creation, so the old-price view keeps it across
        // every rebind.
        binding.textStrikethroughPrice.paintFlags =
            binding.textStrikethroughPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * A failed product image load also hides the brand logo, even if bind has just shown it.
     */
    private fun onProductImageLoadFailure() {
        binding.imageBrandLogo.hideView()
    }

    fun bind(productItem: MyOrderDetailsProductItem) {
        // Assigned first, so the click listener set in init has the current item to pass.
        this.productItem = productItem

        bindProductImage(image = productItem.image)

        if (productItem.brandIcon == null) {
            binding.imageBrandLogo.hideView()
        } else {
            binding.imageBrandLogo.setImageResource(productItem.brandIcon)
            binding.imageBrandLogo.showView()
        }

        binding.textProductName.text = productItem.name
        binding.textSkuId.text = productItem.skuId
        binding.textProductQuantity.text = productItem.quantity
        binding.textProductSizeAndColor.text = productItem.sizeAndColor

        bindPromo(productItem.promoText)
        bindPrices(price = productItem.price, discountedPrice = productItem.discountedPrice)
    }

    private fun bindProductImage(image: MyOrderDetailsProductImage) {
        binding.imageProductItem.loadImageWithCallbacks(
            url = image.url,
            placeHolder = image.placeholderImageRes,
            cornerRadius = image.cornerRadius,
            onLoadFailed = ::onProductImageLoadFailure
        )
    }

    private fun bindPrices(price: Double, discountedPrice: Double?) {
        // A discount is shown only when it is strictly lower than the price. For example, price
        // 50.0 with discountedPrice 40.0 shows 50.0 struck through and 40.0 beside it. A
        // discountedPrice of 50.0, or null, shows just 50.0 as the regular price.
        if (discountedPrice != null && discountedPrice < price) {
            binding.textStrikethroughPrice.text = price.formatCurrency()
            binding.textStrikethroughPrice.showView()
            binding.textDiscountedPrice.text = discountedPrice.formatCurrency()
            binding.textDiscountedPrice.showView()
            binding.textRegularPrice.hideView()
        } else {
            binding.textRegularPrice.text = price.formatCurrency()
            binding.textRegularPrice.showView()
            binding.textStrikethroughPrice.hideView()
            binding.textDiscountedPrice.hideView()
        }
    }

    private fun bindPromo(promoText: String?) {
        binding.textPromos.apply {
            // Null and empty promo text both hide the promo text and its green check together.
            if (promoText.isNullOrEmpty()) {
                hideView()
                binding.imagePromosGreenCheck.hideView()
            } else {
                text = promoText
                showView()
                binding.imagePromosGreenCheck.showView()
            }
        }
    }
}
