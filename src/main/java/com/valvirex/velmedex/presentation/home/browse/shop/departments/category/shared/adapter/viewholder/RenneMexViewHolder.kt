/*
 * Binds one recommended product card: name, image and favorite toggle always, plus price, rating
 * and marketing flag depending on two feature flags and the A/B variant passed in. Click listeners
 * are attached once in init and read the Item stored by bind, so each tap acts on whatever product
 * was bound last. Colors for text and the rating bar come from the current brand. A favorite
 * change mutates the Item, asks the binding adapter to rebind this position and then reports the
 * Item through onFavoriteClicked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.adapter.viewholder

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.databinding.ViewHolderRenneMexBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.certona.compose.getFavoriteIconColorResource
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.dialog.showImageLongPressContextMenuRenneMex
import com.valvirex.velmedex.presentation.productrecommendation.ProductRecommendationPDPABTest
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrlWithShimmering
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.debounceLongClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class RenneMexViewHolder(
    binding: ViewHolderRenneMexBinding,
    private val activeVariant: ProductRecommendationPDPABTest,
    private val onItemClick: (position: Int) -> Unit,
    private val onFavoriteClicked: ((Item) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {
    private val ivProductImage: ImageView = binding.productImage
    private val tvProductName: TextView = binding.productText
    private val shimmerImage: ShimmerFrameLayout = binding.shimmerImage
    private val favoriteButton: AppCompatImageView = binding.favoriteButton
    private val tvProductPrice: TextView = binding.productPriceText
    private val tvProductRatingCount: TextView = binding.ratingCountText
    private val ratingBar: RatingBar = binding.ratingBar
    private val txtMarketingFlag: TextView = binding.marketingFlagText
    /**
     * Set by bind and read by the favorite click and long-press callbacks, so bind must run before
     * any of those taps.
     */
    private lateinit var product: Item

    /**
     * Defaults that the init block overwrites; init must stay below these declarations, because
     * Kotlin runs initializers in source order and a later false default would reset the flags.
     */
    private var showPrice: Boolean = false
    private var showRating: Boolean = false
    private var showMarketingFlag: Boolean = false

    fun bind(recommendedItem: Item) {
        product = recommendedItem
        favoriteButton.visible()

        // A null isFavorite is treated as not favorite for both the icon and the accessibility
        // text.
        favoriteButton.setImageResource(getFavoriteImage(product.isFavorite ?: false))

        if (product.isFavorite == true) {
            favoriteButton.setColorFilter(ContextCompat.getColor(favoriteButton.context, getFavoriteIconColorResource()))
        } else {
            favoriteButton.clearColorFilter()
        }

        favoriteButton.contentDescription =
            getMyFavoritesDescriptionText(product.isFavorite == true)

        shimmerImage.visible()
        shimmerImage.startShimmer()
        // The image URL is the constant host prefix followed by imageURL, so imageURL must be a
        // path starting with a slash, e.g. "/a.jpg" appended directly.
        ivProductImage.loadImageFromUrlWithShimmering(
            END_POINT + recommendedItem.imageURL, shimmerImage,
        )

        // The long-press menu's callback rebinds this position and then passes the same Item
        // instance to onFavoriteClicked, matching the favorite button's order.
        ivProductImage.debounceLongClick {
            itemView.context.showImageLongPressContextMenuRenneMex(
                recommendedItem,
            ) {
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                onFavoriteClicked?.invoke(product)
            }
        }

        // Returns the brand's text color for name, price and marketing flag, and tints the rating
        // bar as a side effect; Old Navy keeps the layout's default rating tint.
        val color = when (BrandManager.INSTANCE.currentBrand) {
            Brand.GAP -> {
                ratingBar.progressTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        tvProductName.resources,
                        R.color.gp_neutral,
                        null,
                    ),
                )
                ResourcesCompat.getColor(tvProductName.resources, R.color.mine_shaft, null)
            }

            Brand.Athleta -> {
                ratingBar.progressTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        tvProductName.resources,
                        R.color.athleta_new_wave_color,
                        null,
                    ),
                )
                // Only Athleta re-chains the constraints so the price sits under the name and the
                // rating bar under the price.
                tvProductPrice.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = tvProductName.id
                }
                ratingBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToBottom = tvProductPrice.id
                }
                ResourcesCompat.getColor(tvProductName.resources, R.color.black_color, null)
            }

            Brand.BananaRepublic -> {
                ratingBar.progressTintList =
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            tvProductName.resources,
                            R.color.banana_republic_dark_primary_color,
                            null,
                        ),
                    )
                ResourcesCompat.getColor(tvProductName.resources, R.color.banana_republic_dark_primary_color, null)
            }

            Brand.OldNavy -> ResourcesCompat.getColor(tvProductName.resources, R.color.mine_shaft, null)
        }

        tvProductName.text =
            HtmlCompat.fromHtml(recommendedItem.productName, HtmlCompat.FROM_HTML_MODE_LEGACY)
                .toString()
        tvProductName.setTextColor(color)

        // Price appears when the variant is NONE and the price flag is on, or for either variant
        // containing PRICE regardless of the flag.
        if ((showPrice && activeVariant == ProductRecommendationPDPABTest.NONE) ||
            activeVariant == ProductRecommendationPDPABTest.PRODUCTNAME_PRICE ||
            activeVariant == ProductRecommendationPDPABTest.PRODUCTNAME_PRICE_MARKETINGFLAG
        ) {
            tvProductPrice.visible()
            // The prices are compared as text, so a sale is detected only when the two strings
            // differ.
            val productPriceSpannable = if (product.currentPrice != product.originalPrice) {
                // Example: original "49.99" and current "29.99" give "$49.99 $29.99";
                // originalPrice.length + 1 is 6, covering "$49.99".
                val price = "$${product.originalPrice} $${product.currentPrice}"
                SpannableString(price).apply {
                    // The first span colors the original price, including its dollar sign, in the
                    // brand color, and the second strikes it through.
                    setSpan(
                        ForegroundColorSpan(color),
                        0,
                        product.originalPrice.length + 1,
                        0,
                    )
                    setSpan(
                        StrikethroughSpan(),
                        0,
                        product.originalPrice.length + 1,
                        0,
                    )
                    // Everything from the space after the original price to the end, e.g. "
                    // $29.99", is drawn in the error red.
                    setSpan(
                        ForegroundColorSpan(
                            ResourcesCompat.getColor(
                                tvProductName.resources,
                                R.color.red_error,
                                null,
                            ),
                        ),
                        product.originalPrice.length + 1,
                        this.length,
                        0,
                    )
                }
            } else {
                val price = "$${product.currentPrice}"
                SpannableString(price).apply {
                    setSpan(
                        ForegroundColorSpan(color),
                        0,
                        this.length,
                        0,
                    )
                }
            }
            tvProductPrice.setText(productPriceSpannable, TextView.BufferType.SPANNABLE)
        }

        // Rating depends only on its feature flag, not on the A/B variant; a reviewCount of 12 is
        // shown as "(12)".
        if (showRating) {
            ratingBar.visible()
            tvProductRatingCount.visible()
            ratingBar.rating = recommendedItem.rating.toFloat()
            tvProductRatingCount.text = "(" + product.reviewCount + ")"
        }

        // The marketing flag shows only for the two variants that include MARKETINGFLAG and is
        // hidden for all others.
        showMarketingFlag =
            (((activeVariant == ProductRecommendationPDPABTest.PRODUCTNAME_MARKETINGFLAG) || (activeVariant == ProductRecommendationPDPABTest.PRODUCTNAME_PRICE_MARKETINGFLAG)))
        if (showMarketingFlag) {
            txtMarketingFlag.visible()
            txtMarketingFlag.text = product.marketingFlag
        } else {
            txtMarketingFlag.gone()
        }
        txtMarketingFlag.setTextColor(color)
    }

    /**
     * Produces the accessibility label that matches the favorite state shown by the icon.
     */
    private fun getMyFavoritesDescriptionText(isFavorite: Boolean): String =
        itemView.context.getString(
            if (isFavorite) {
                R.string.text_my_favorites_accessibility_added_to_favorites
            } else {
                R.string.text_my_favorites_accessibility_add_to_favorites
            },
        )

    @DrawableRes
    private fun getFavoriteImage(isAddedToFavorite: Boolean): Int =
        if (isAddedToFavorite) {
            R.drawable.ic_pdp_favourite_selected_at
        } else {
            R.drawable.ic_pdp_favourite_unselected
        }

    companion object {
        private const val END_POINT = "https://www.valvirex.com"
    }

    /**
     * Runs once per holder, so every listener uses bindingAdapterPosition and product at tap time
     * instead of capturing the values from a particular bind.
     */
    init {
        itemView.debounceClick {
            onItemClick(bindingAdapterPosition)
        }

        ivProductImage.debounceClick {
            onItemClick(bindingAdapterPosition)
        }

        favoriteButton.debounceClick {
            // Flips the stored flag on the shared Item; a null value counts as not favorite, so it
            // becomes true.
            product.isFavorite = product.isFavorite != true
            // Rebinding redraws the icon and label from the mutated Item before the callback is
            // told about the change.
            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            onFavoriteClicked?.invoke(product)
        }

        // Both flags are read once when the holder is created, so holders already built keep their
        // values until new ones are made.
        showPrice = AppContainer.getInstance(itemView.context).featureFlagHelper.isShopRecommendationPriceEnabled()
        showRating = AppContainer.getInstance(itemView.context).featureFlagHelper.isShopRecommendationRatingEnabled()
    }
}
