/*
 * Renders one shipping product card in the bag list and forwards taps on the card, its menu
 * button, its shop-similar button and its save-for-later text to the callbacks passed in. The
 * constructor applies fixed styling and attaches the click listeners once, and bind then stores
 * the item and pushes each of its parts into the views. The listeners read the stored item when
 * tapped, so a tap before the first bind would hit the uninitialized lateinit field. Each bind
 * rebuilds the save-for-later constraints, depending on whether the item's brand matches the
 * current brand.
 */
package app.mybag.viewholder

import android.graphics.Paint
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.mybag2.ProductNotificationAdapter
import app.ui.common2.BrandConfig
import app.ui.extensions.loadImageWithCallbacks

import com.valvirex.velmedex.databinding.ItemNorthStarOutOfStockBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.paypal.pyplcheckout.R

class MyBagNorthStarProductViewHolder(
        private val binding: ItemNorthStarOutOfStockBinding,
        private val onProductCardPopUpMenuClick: (View, MyBagUIModel.MyBagShippingNorthStarProductCardItem, List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>) -> Unit,
        private val onProductClick: (MyBagUIModel.MyBagUIProductItem) -> Unit,
        private val onShopSimilarClick: (MyBagUIModel.MyBagShippingNorthStarProductCardItem) -> Unit,
    private val onSaveForLaterClick: (MyBagUIModel.MyBagUIProductItem) -> Unit
)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created in setupViews before any bind and reused for every item this holder shows.
     */
    private lateinit var notificationsAdapter: ProductNotificationAdapter
    /**
     * Replaced on each bind, so the click lambdas act on the most recently bound item rather than
     * on the item present when they were attached.
     */
    private lateinit var item: MyBagUIModel.MyBagShippingNorthStarProductCardItem
    /**
     * Keeps a recycled holder from stacking decorations, so only the first non-null notifications
     * decoration is added and later ones are ignored.
     */
    private var notificationsAttached = false

    /**
     * setupViews must run before any bind because bindNotifications uses the adapter it creates.
     */
    init {
        setupViews()
        setClickListeners()
    }

    private fun bindProductImage(productImage: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductImage?) {
        // With a null image, the view is cleared so it does not keep the last image it showed.
        if (productImage != null) {
            binding.ivProductImage.loadImageWithCallbacks(url = productImage.url, cornerRadius = productImage.cornerRadius)
        } else {
            binding.ivProductImage.setImageDrawable(null)
        }
    }

    private fun bindTotalPrice(productTotalPrice: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductTotalPrice) {
        binding.tvTotalPrice.apply {
            text = productTotalPrice.formattedPrice
            setTextColor(productTotalPrice.color)
        }
    }

    private fun bindSellerText(sellerText: String?) {
        binding.tvSeller.apply {
            // Blank text such as "  " hides the view as well as null does.
            if (sellerText.isNullOrBlank()) {
                hideView()
            } else {
                text = sellerText
                showView()
            }
        }
    }

    private fun bindPriceStrikethrough(priceStrikethrough: String?) {
        binding.tvPriceStrikethrough.apply {
            // Only null hides this view, so an empty string still shows an empty struck-through
            // label.
            if (priceStrikethrough != null) {
                text = priceStrikethrough
                showView()
            } else {
                hideView()
            }
        }
    }

    private fun bindNotifications(productNotifications: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications?) {
        // The item decoration is attached only once per view holder
        if (productNotifications != null && !notificationsAttached) {
            binding.recyclerNotifications.addItemDecoration(productNotifications.itemDecoration)
            notificationsAttached = true
        }
        // A null notifications value submits a null list, which clears rows left from a previous
        // item.
        notificationsAdapter.submitList(productNotifications?.productNotificationItems)
    }

    private fun updateShopSimilarLayout(isCurrentBrand: Boolean) {
        val constraintSet = ConstraintSet()
        // getDimension returns pixels as a float, and toInt drops the fraction.
        val horizontalMargin = binding.root.context.resources.getDimension(R.dimen.margin_8x).toInt()
        val horizontalLeftMargin = binding.root.context.resources.getDimension(R.dimen.margin_12x).toInt()

        // Cloning copies the current constraints, so only the save-for-later bottom constraint
        // changes below.
        constraintSet.clone(binding.root)

        if (isCurrentBrand) {
            binding.btnShopSimilar.showView()
            // Set padding around the save for later button next to the shop similar button
            binding.textSaveForLater.setPadding(
                horizontalLeftMargin,
                horizontalMargin,
                horizontalLeftMargin,
                horizontalMargin
            )
            // Aligns the bottom of the save-for-later text with the bottom of the shop-similar
            // button.
            constraintSet.connect(binding.textSaveForLater.id, ConstraintSet.BOTTOM, binding.btnShopSimilar.id, ConstraintSet.BOTTOM)
        } else {
            binding.btnShopSimilar.hideView()
            binding.textSaveForLater.setPadding(
                0,
                horizontalMargin,
                0,
                horizontalMargin
            )
            // With the button hidden, the text keeps only its other constraints and sizes to its
            // padded content.
            constraintSet.clear(binding.textSaveForLater.id, ConstraintSet.BOTTOM)
        }
        // Visibility and padding are already set, so the new constraints lay out against the final
        // view state.
        constraintSet.applyTo(binding.root)
    }

    private fun setClickListeners() {
        with(binding) {
            root.setDebouncedClickListener {
                onProductClick(item)
            }

            buttonThreeDots.setDebouncedClickListener {
                onProductCardPopUpMenuClick(buttonThreeDots, item, item.menuOptions)
            }

            btnShopSimilar.setDebouncedClickListener {
                onShopSimilarClick(item)
            }

            textSaveForLater.setDebouncedClickListener {
                onSaveForLaterClick(item)
            }
        }
    }

    private fun setSaveForLaterUnderline(currentBrand: Brand) {
        // Set underline for save for later button on all brands except Old Navy
        if (currentBrand != Brand.OldNavy) {
            // The or keeps any existing paint flags and adds the underline.
            binding.textSaveForLater.paintFlags =
                binding.textSaveForLater.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private fun setupViews() {
        // The strikethrough flag never changes between items, so it is set once here and not in
        // bind.
        binding.tvPriceStrikethrough.paintFlags =
            binding.tvPriceStrikethrough.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        notificationsAdapter = ProductNotificationAdapter()
        binding.recyclerNotifications.adapter = notificationsAdapter
        // The brand is read once per holder, so a later change to the configured brand does not
        // restyle this holder.
        setSaveForLaterUnderline(BrandConfig.instance.brand)
    }

    fun bind(item: MyBagUIModel.MyBagShippingNorthStarProductCardItem) {
        // For example, if both values are the same brand, isCurrentBrand is true and the
        // shop-similar button shows; if they differ, it is hidden.
        val isCurrentBrand = item.currentBrand == item.brand

        this.item = item
        with(binding) {
            // With no icon, the old image stays in the view but the view is hidden.
            ivBrandLogo.isVisible = item.brandIcon != null
            item.brandIcon?.let {
                ivBrandLogo.setImageResource(it)
            }
            ivProductName.text = item.productName
            tvColorSize.text = item.sizeAndColorText
            // updateShopSimilarLayout sets the same visibility again from the same flag.
            btnShopSimilar.isVisible = isCurrentBrand

            bindProductImage(item.productImage)
            bindSellerText(item.sellerText)
            bindPriceStrikethrough(item.productPriceStrikethrough)
            bindTotalPrice(item.productTotalPrice)
            updateShopSimilarLayout(isCurrentBrand)
            bindNotifications(item.productNotifications)
        }
    }
}
