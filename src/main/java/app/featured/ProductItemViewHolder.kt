/*
 * Binds one product tile in a carousel: image with a shimmer placeholder, name, optional
 * description, favorite toggle, price and rating, with fonts and colors switched by the brand in
 * BrandConfig. bind stores the product and its id in fields that the click listeners, set up once
 * in init, read at click time, so a click acts on the product last bound. The favorite button
 * flips isFavorite on that shared model object, asks the owning adapter to rebind this position,
 * and then reports the updated product.
 */
package app.featured

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.price.buildPriceRangeText
import app.ui.common2.BrandConfig
import app.ui.extensions.loadImageWithShimmerAndTransforms
import com.valvirex.velmedex.databinding.RecyclerProductCarouselBinding
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.mobile.bananarepublic.R

 class ProductItemViewHolder(
    private val binding: RecyclerProductCarouselBinding,
    private val onProductCarouselItemSelected: (productId: String, isFavorite: Boolean, carouselIndex: Int?) -> Unit,
    private val onFavoriteClicked: (product: ProductUiModel.ProductItemUiModel) -> Unit,
    private val carouselIndex: Int?
) : RecyclerView.ViewHolder(binding.root) {
    private val rootLayout = binding.root
    /**
     * Stays null until the first bind, so a row click before then is ignored.
     */
    private var productId: String? = null
    /**
     * The favorite listener reads this field, so bind must run before that button can be clicked.
     */
    private lateinit var product : ProductUiModel.ProductItemUiModel
    init {
        rootLayout.setDebouncedClickListener {
            productId?.let {
                onProductCarouselItemSelected(it,product.isFavorite,carouselIndex)
            }
        }
        binding.favoriteButton.setDebouncedClickListener {
            product.isFavorite = !product.isFavorite
            // The rebind runs bind again, which redraws the icon and content description from the
            // flipped flag. When bindingAdapter is null, only the callback fires.
            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            onFavoriteClicked(product)
        }
    }

    @DrawableRes
    private fun getFavoriteIconResource(isFavorite: Boolean): Int {
        return if (isFavorite) R.drawable.ic_favorite_selected else R.drawable.ic_favorite_unselected
    }

    /**
     * The description announces the current state, added or not added, to match the icon.
     */
    private fun getFavoriteContentDescription(isFavorite: Boolean): String {
        return itemView.context.getString(
            if (isFavorite) R.string.text_my_favorites_accessibility_added_to_favorites
            else R.string.text_my_favorites_accessibility_add_to_favorites
        )
    }

    fun bind(productItem: ProductUiModel.ProductItemUiModel, showPrice: Boolean?) {
        this.product = productItem
        this.productId = productItem.id

        val isAthletaBrand = BrandConfig.getInstance().brand == Brand.Athleta

        // For this brand, the title, price and rating count get their own text appearances and the
        // rating bar gets a brand tint.
        if (isAthletaBrand) {
            binding.txtLabelName.setTextAppearance(R.style.TextAppearance_CertonaCarousel_ProductTitle_Text_AT_New)
            binding.ratingBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(rootLayout.context, R.color.athleta_wave_color))
            binding.txtPrice.setTextAppearance(R.style.TextAppearance_CertonaCarousel_ProductPrice_Text_AT_New)
            binding.txtRatingCount.setTextAppearance(R.style.TextAppearance_CertonaCarousel_ProductRatingCount_Text_AT_New)
        }

        // The image loads only when a URL exists, and the shimmer view passed to the loader is
        // shown and started while the image loads.
        productItem.imageUrl?.let { imageUrl ->
            binding.imgProduct.loadImageWithShimmerAndTransforms(
                imageUrl,
                binding.shimmerImg,
                cornerRadius = productItem.imageCornerRadius
            )
            with(binding.shimmerImg) {
                visibility = VISIBLE
                startShimmer()
            }
        }
        // Clears the image view so a recycled holder doesn't keep the previous product's picture
        // when this one has no URL.
        if (productItem.imageUrl == null) {
            binding.imgProduct.setImageDrawable(null)
        }



        binding.txtLabelName.text = productItem.name

        // The description is hidden when null or empty.
        binding.txtDescription.isVisible=productItem.description.isNullOrEmpty().not()
        binding.txtDescription.text = productItem.description

        binding.favoriteButton.showView()
        binding.favoriteButton.setImageResource(getFavoriteIconResource(productItem.isFavorite))
        binding.favoriteButton.contentDescription = getFavoriteContentDescription(productItem.isFavorite)

        // Only this brand switches the price font.
        if(BrandConfig.getInstance().brand == Brand.OldNavy){
            binding.txtPrice.typeface = ResourcesCompat.getFont(binding.root.context, R.font.gotham_medium_500)
        }

        // showPrice is nullable, and only true shows the price; null and false both hide it.
        if (showPrice == true) {
            binding.txtPrice.showView()

            if (BrandConfig.getInstance().brand == Brand.Athleta) {

                // The price text is built by hand. For example, current "$20" and regular "$30"
                // give "$20 $30": characters 0–3 are red, and 4–7 are neutral with strikethrough.
                // A missing regular price becomes "", which, like a regular price equal to the
                // current one, falls to the black current-price-only branch.
                val currentPrice = product.priceRange.current.value
                val regularPrice = product.priceRange.regular?.value ?: ""
                var formattedPrice: SpannableString

                if (regularPrice.isNotEmpty() && currentPrice != regularPrice) {
                    formattedPrice =
                        SpannableString("$currentPrice $regularPrice")
                    formattedPrice.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(rootLayout.context, R.color.athleta_red_color)
                        ),
                        0,
                        currentPrice.length,
                        0
                    )
                    formattedPrice.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(rootLayout.context, R.color.athleta_neutral_color)
                        ),
                        currentPrice.length + 1,
                        formattedPrice.length,
                        0
                    )
                    formattedPrice.setSpan(
                        StrikethroughSpan(),
                        currentPrice.length + 1,
                        formattedPrice.length,
                        0
                    )

                } else {
                    formattedPrice = SpannableString(currentPrice)
                    formattedPrice.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(rootLayout.context, R.color.black_color)
                        ),
                        0,
                        formattedPrice.length,
                        0
                    )
                }
                binding.txtPrice.setText(formattedPrice, TextView.BufferType.SPANNABLE)
            } else {
                // Other brands format the full price range through buildPriceRangeText.
                binding.txtPrice.text =
                    buildPriceRangeText(productItem.priceRange, binding.root.context)
            }

        } else {
            binding.txtPrice.hideView()
        }
        // Both review views are hidden first and shown again only when a score exists, so a
        // recycled tile never shows an old rating.
        hideReviewViews()
        if (productItem.isReviewScoreAvailable) {
            binding.ratingBar.showView()
            binding.ratingBar.rating = productItem.reviewScore
            binding.txtRatingCount.showView()
            binding.txtRatingCount.text = productItem.reviewCount
        }
    }

    private fun hideReviewViews() {
        binding.ratingBar.hideView()
        binding.txtRatingCount.hideView()
    }

}
