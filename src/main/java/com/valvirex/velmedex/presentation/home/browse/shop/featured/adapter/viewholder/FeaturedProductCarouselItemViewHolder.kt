/*
 * Shows one product tile in a featured carousel: image, name, description, favorite toggle,
 * brand-styled price, rating and marketing flag. Click listeners are set once in init. They read
 * productId and product, which bind replaces each time the holder is reused. Favorite changes
 * update the shared product model in place, ask the binding adapter to redraw this position, then
 * report the product through onFavoriteClicked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.RecyclerProductCarouselBinding
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel.ProductItemUiModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.extensions.spanPrice
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.dialog.showImageLongPressContextMenuCertonas
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageNoCropFromUrlWithShimmering
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.debounceLongClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

/**
 * View holder for the ProductCarouselItem
 */
class FeaturedProductCarouselItemViewHolder(
    private val binding: RecyclerProductCarouselBinding,
    private val onProductCarouselItemSelected: (itemId: String, isFavorite: Boolean, carouselIndex: Int?) -> Unit,
    private val onFavoriteClicked: (favoriteProductItem: ProductItemUiModel) -> Unit,
    private val carouselIndex: Int?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the first bind, which blocks selection callbacks for a holder that has not
     * been bound.
     */
    private var productId: String? = null
    private val root = binding.root
    /**
     * Must be set by bind before the favorite button is tapped, because that handler reads it with
     * no check.
     */
    private lateinit var product: ProductItemUiModel

    init {
        root.debounceClick { onProductCarouselItemSelected() }

        binding.imgProduct.debounceClick { onProductCarouselItemSelected() }
        binding.imgProduct.debounceLongClick { onProductCarouselItemLongPressed() }
        // The flag is flipped before notifyItemChanged, so the rebind shows the new icon and
        // description. The callback then gets the already-toggled product.
        binding.favoriteButton.debounceClick {
            product.isFavorite = !product.isFavorite
            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            onFavoriteClicked(product)
        }
    }

    /**
     * Passes the current favorite state and this holder's carouselIndex along with the id. The
     * index may be null.
     */
    private fun onProductCarouselItemSelected() {
        productId?.let {
            onProductCarouselItemSelected(it, product.isFavorite, carouselIndex)
        }
    }

    /**
     * showPrice is nullable, and only true shows the price. Both null and false hide it.
     */
    fun bind(
        productItem: ProductItemUiModel,
        showPrice: Boolean?,
    ) {
        product = productItem
        productId = productItem.id
        // Athleta gets its own text appearances and rating tint. Other brands keep the layout
        // defaults.
        if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
            binding.txtLabelName.setTextAppearance(R.style.TextAppearance_CertonaCarousel_ProductTitle_Text_AT_New)
            binding.ratingBar.progressTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    root.context,
                    R.color.athleta_wave_color
                )
            )
            binding.txtPrice.setTextAppearance(R.style.TextAppearance_CertonaCarousel_ProductPrice_Text_AT_New)
            binding.txtRatingCount.setTextAppearance(R.style.TextAppearance_CertonaCarousel_ProductRatingCount_Text_AT_New)
        }
        // With no image URL, the image view is cleared and the shimmer keeps its state.
        if (productItem.imageUrl == null) binding.imgProduct.setImageDrawable(null)
        productItem.imageUrl?.let {
            binding.imgProduct.loadImageNoCropFromUrlWithShimmering(
                it,
                binding.shimmerImg,
                imageCornerRadius = productItem.imageCornerRadius
            )
            binding.shimmerImg.apply {
                visibility = View.VISIBLE
                startShimmer()
            }
        }
        binding.txtLabelName.setText(productItem.name)
        // Both null and an empty description hide the field. setText still runs with the value.
        binding.txtDescription.visibility =
            if (productItem.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.txtDescription.setText(productItem.description)
        binding.favoriteButton.visible()
        binding.favoriteButton.setImageResource(getFavoriteImage(productItem.isFavorite))
        binding.favoriteButton.contentDescription =
            getMyFavoritesDescriptionText(productItem.isFavorite)

        if (BrandManager.INSTANCE.currentBrand == Brand.OldNavy) {
            binding.txtPrice.typeface = ResourcesCompat.getFont(binding.root.context, R.font.on_sans_regular)
        }

        // Athleta builds its own spans. Every other brand uses the shared spanPrice extension.
        if (showPrice == true) {
            binding.txtPrice.visible()
            if(BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
                val currentPrice = product.priceRange.current.value
                // A missing regular price becomes an empty string, which sends the code to the
                // single-price branch.
                val regularPrice = product.priceRange.regular?.value ?: ""
                // A sale shows as "current regular". For example, current "$30" and regular "$50"
                // give "$30 $50". Red covers 0 to 3, and the neutral colour and strikethrough
                // cover 4 to 7, skipping the space. The spans are exclusive-end.
                val spannablePriceText = if (regularPrice.isNotEmpty() && currentPrice != regularPrice) {
                    SpannableString("$currentPrice $regularPrice").apply {
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(root.context, R.color.athleta_red_color)),
                            0,
                            currentPrice.length,
                            0
                        )

                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(root.context, R.color.athleta_neutral_color)),
                            currentPrice.length + 1,
                            this.length,
                            0
                        )

                        setSpan(
                            StrikethroughSpan(),
                            currentPrice.length + 1,
                            this.length,
                            0
                        )
                    }
                } else {
                    // With no distinct regular price, the whole current price is drawn in black.
                    SpannableString(currentPrice).apply {
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(root.context, R.color.black_color)),
                            0,
                            this.length,
                            0
                        )
                    }
                }
                binding.txtPrice.setText(spannablePriceText, TextView.BufferType.SPANNABLE)
            } else {
                binding.txtPrice.text = productItem.priceRange.spanPrice(binding.root.context)
            }
        } else {
            binding.txtPrice.gone()
        }

        // Hiding first makes sure a reused holder never keeps an earlier product's rating when
        // this product has none.
        hideReviewScore()
        if (productItem.isReviewScoreAvailable) {
            binding.ratingBar.visible()
            binding.ratingBar.rating = productItem.reviewScore
            binding.txtRatingCount.visible()
            binding.txtRatingCount.text = productItem.reviewCount
        }

        // The marketing flag is only shown or hidden for Old Navy. For other brands its visibility
        // is never set here.
        if (BrandManager.INSTANCE.currentBrand == Brand.OldNavy) {
            if (productItem.marketingFlag != null) {
                binding.txtProductMarketingFlag.visible()
                binding.txtProductMarketingFlag.text = productItem.marketingFlag
            } else {
                binding.txtProductMarketingFlag.gone()
            }
        }
    }

    /**
     * The menu callback redraws this position and reports the product, the same as a favorite tap.
     * The menu receives the product itself.
     */
    private fun onProductCarouselItemLongPressed() {
        if (productId != null) {
            showImageLongPressContextMenuCertonas(binding.root.context, product) {
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                onFavoriteClicked(product)
            }
        }
    }

    private fun hideReviewScore() {
        binding.ratingBar.gone()
        binding.txtRatingCount.gone()
    }

    /**
     * Chooses the accessibility text for the current state, so screen readers hear "added" or
     * "add" to match the icon.
     */
    private fun getMyFavoritesDescriptionText(isFavorite: Boolean): String = itemView.context.getString(
        if (isFavorite) R.string.text_my_favorites_accessibility_added_to_favorites
        else R.string.text_my_favorites_accessibility_add_to_favorites
    )

    /**
     * Returns a drawable resource id that matches the favorite state, for setImageResource.
     */
    @DrawableRes
    private fun getFavoriteImage(isFavorite: Boolean) =
        if (isFavorite) R.drawable.ic_favorite_selected else R.drawable.ic_favorite_unselected
}
