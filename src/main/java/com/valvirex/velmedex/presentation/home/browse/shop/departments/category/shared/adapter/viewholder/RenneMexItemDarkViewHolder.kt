/*
 * Binds a recommended Item into a dark-themed card whose visible fields depend on an A/B variant
 * and on feature flags. The price and rating flags are read once in init, while the variant checks
 * run on every bind. Row and image taps report only the adapter position to onItemClick. A long
 * press on the image opens a context menu whose callback redraws the row and reports the item to
 * onFavoriteClicked. The price text is built by hand as a SpannableString, with a struck-through
 * original price and a red sale price.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.adapter.viewholder

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.databinding.ViewHolderRenneMexDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.dialog.showImageLongPressContextMenuRenneMex
import com.valvirex.velmedex.presentation.productrecommendation.ProductRecommendationPDPABTest
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrlWithShimmering
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.debounceLongClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

/**
 * Host prefix added to imageURL to form the full address passed to the image loader.
 */
private const val IMAGE_SERVER_DOMAIN = "https://www.store.example"

class RenneMexItemDarkViewHolder(
    binding: ViewHolderRenneMexDarkBinding,
    private val activeVariant: ProductRecommendationPDPABTest,
    private val onItemClick: (position: Int) -> Unit,
    private val onFavoriteClicked: (item: Item) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val ivProductImage: ImageView = binding.productImage
    private val tvProductName: TextView = binding.productNameText
    private val shimmerImage: ShimmerFrameLayout = binding.shimmerImageLayout
    private val tvProductPrice: TextView = binding.priceText
    private val tvProductRatingCount: TextView = binding.ratingCountText
    private val ratingBar: RatingBar = binding.ratingBar
    private val txtMarketingFlag: TextView = binding.marketingFlagText

    /**
     * Holds the item from the latest bind. The long-press callback reports this field.
     */
    private lateinit var product: Item
    private var showMarketingFlag: Boolean = false
    private var showPrice: Boolean = false
    private var showRating: Boolean = false

    init {
        itemView.debounceClick {
            // Sends the position rather than the item. The value is RecyclerView.NO_POSITION (-1)
            // while the holder has no adapter position, so the receiver has to handle that case.
            onItemClick(bindingAdapterPosition)
        }
        ivProductImage.debounceClick {
            onItemClick(bindingAdapterPosition)
        }

        // Both flags are read once per holder, so a later flag change only affects holders created
        // after it.
        showPrice = AppContainer.getInstance(itemView.context).featureFlagHelper.isShopRecommendationPriceEnabled()
        showRating = AppContainer.getInstance(itemView.context).featureFlagHelper.isShopRecommendationRatingEnabled()
    }

    fun bind(recommendedItem: Item) {
        product = recommendedItem
        // The shimmer is shown and started before the load begins and is passed to the loader
        // together with the URL.
        with(shimmerImage) {
            visible()
            startShimmer()
        }
        ivProductImage.loadImageFromUrlWithShimmering(
            IMAGE_SERVER_DOMAIN + recommendedItem.imageURL,
            shimmerImage
        )

        // The listener is replaced on every bind, so the menu always receives the item of the
        // current bind.
        ivProductImage.debounceLongClick {
            itemView.context.showImageLongPressContextMenuRenneMex(recommendedItem) {
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                onFavoriteClicked(product)
            }
        }

        val resources = tvProductName.resources
        val textColor: Int = ResourcesCompat
            .getColor(resources, R.color.banana_republic_dark_primary_color, null)

        // Parses productName as HTML and keeps only its plain text, so markup never appears in the
        // visible name.
        tvProductName.text = HtmlCompat.fromHtml(recommendedItem.productName, HtmlCompat.FROM_HTML_MODE_LEGACY)
            .toString()
        tvProductName.setTextColor(textColor)

        // Price is shown when the flag is on and no variant is active, and always for either
        // variant that includes price.
        val isShowPriceWhenAbTestIsNone = showPrice && activeVariant == ProductRecommendationPDPABTest.NONE
        val mustShowPrice = activeVariant == ProductRecommendationPDPABTest.PRODUCTNAME_PRICE ||
            activeVariant == ProductRecommendationPDPABTest.PRODUCTNAME_PRICE_MARKETINGFLAG

        if (isShowPriceWhenAbTestIsNone || mustShowPrice) {
            tvProductPrice.visible()
            val spannablePrice: SpannableString
            // Example: originalPrice "30" and currentPrice "20" give "$30 $20". The range 0 to 3
            // covers "$30" and gets the dark color and a strike-through. The range from 3 to the
            // end covers " $20" and is colored red.
            if (product.currentPrice != product.originalPrice) {
                val originalPriceWithSale = "$" + product.originalPrice + " $" + product.currentPrice
                spannablePrice = SpannableString(originalPriceWithSale)
                var spannableSpan = ForegroundColorSpan(textColor)
                spannablePrice.setSpan(spannableSpan, 0, product.originalPrice.length + 1, 0)
                val spannableSpan2 = StrikethroughSpan()
                spannablePrice.setSpan(spannableSpan2, 0, product.originalPrice.length + 1, 0)
                val colorRed = ResourcesCompat
                    .getColor(tvProductName.resources, R.color.red_error, null)
                spannableSpan = ForegroundColorSpan(colorRed)
                spannablePrice.setSpan(
                    spannableSpan,
                    product.originalPrice.length + 1,
                    spannablePrice.length,
                    0
                )
            } else {
                val spannablePriceString = "$" + product.currentPrice
                spannablePrice = SpannableString(spannablePriceString)
                spannablePrice.setSpan(ForegroundColorSpan(textColor), 0, spannablePrice.length, 0)
            }
            tvProductPrice.setText(spannablePrice, TextView.BufferType.SPANNABLE)
        }

        // Rating and count are only made visible here, on each bind while the flag is on. The
        // count shows reviewCount in parentheses.
        if (showRating) {
            ratingBar.visible()
            tvProductRatingCount.visible()
            ratingBar.rating = recommendedItem.rating.toFloat()
            tvProductRatingCount.text = "(${product.reviewCount})"
        }

        // Unlike price, the marketing flag is hidden explicitly when no matching variant is
        // active, so a reused holder does not keep the old text.
        showMarketingFlag = activeVariant == ProductRecommendationPDPABTest.PRODUCTNAME_MARKETINGFLAG ||
            activeVariant == ProductRecommendationPDPABTest.PRODUCTNAME_PRICE_MARKETINGFLAG

        if (showMarketingFlag) {
            txtMarketingFlag.visible()
            txtMarketingFlag.text = product.marketingFlag
        } else {
            txtMarketingFlag.gone()
        }
    }
}
