/*
 * Binds one recommended product into a RecyclerView card: image with a shimmer placeholder, name,
 * favorite toggle, and a brand-specific price, rating and marketing-flag layout. bind stores the
 * Item in product, which the click handlers and the price builders read later, so bind must run
 * before any click is handled. The current brand picks one of three paths. The GAP and Athleta
 * paths end in updateUi, which applies certonaPriceRatingDisplayKey to show or hide price and
 * rating. The OldNavy path sets only price and marketing flag.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ViewHolderFeaturedRenneMexBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.dialog.showImageLongPressContextMenuRenneMex
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.isValidColor
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrlWithShimmering
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.ui.extensions.setTextAsHtml
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.debounceLongClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

private const val IMAGE_SERVER_DOMAIN = "https://www.storefront.example"

/**
 * Prefix of every lookup key into certonaATDerivationsMap; generateKey appends the carousel number
 * and then one of the suffixes below.
 */
private const val CERTONA_COMPONENT = "at_certona_app_component_"

private const val TEXT = "_text"

private const val RATING = "_rating"

private const val PRICE = "_rating_price"

/**
 * The three accepted values of certonaPriceRatingDisplayKey, matched exactly in updateUi.
 */
private const val DISPLAY_RATING_PRICE = "display_rating_price"

private const val DISPLAY_HIDE_RATING_PRICE = "hide_rating_price"

private const val DISPLAY_RATING = "display_rating"

/**
 * Clicks report the adapter position through onItemClick, while favorite changes report the Item
 * itself through onFavoriteClicked. The derivation map and carousel number are read only on the
 * Brand.Athleta path.
 */
class FeaturedRenneMexItemViewHolder(
    binding: ViewHolderFeaturedRenneMexBinding,
    private val imageCornerRadius: Int?,
    private val onItemClick: (Int) -> Unit,
    private val onFavoriteClicked: ((product: Item) -> Unit)?,
    private val certonaATDerivationsMap: Map<String, String?>,
    private val certonaCarouselNumber: String,
    private val certonaPriceRatingDisplayKey: String,
) :
    RecyclerView.ViewHolder(binding.root) {

    private val root: ConstraintLayout = binding.root
    private val image: ImageView = binding.imgProductRecommendation
    private val tvProductName: TextView = binding.txtProductRecommendationName
    private val tvProductPrice: TextView = binding.txtProductRecommendationPrice
    private val tvProductMarketingFlag: TextView = binding.txtMarketingFlag
    private val tvProductRatingCount: TextView = binding.tvRatingCountProductRecommendation
    private val shimmerImage: ShimmerFrameLayout = binding.shimmerImgProductRecommendation
    private val favoriteButton: AppCompatImageView = binding.favoriteButton
    private val ratingBar: RatingBar = binding.ratingBarProductRecommendation

    /**
     * Replaced on every bind, so the constructor's click handlers always act on the item currently
     * shown in this recycled holder.
     */
    private lateinit var product: Item

    init {
        itemView.debounceClick {
            onItemClick(bindingAdapterPosition)
        }

        image.debounceClick {
            onItemClick(bindingAdapterPosition)
        }

        // Toggles in place and rebinds this row so bind redraws the icon and its description from
        // the new value. A null isFavorite counts as not favorite, so it becomes true.
        favoriteButton.debounceClick {
            product.isFavorite = product.isFavorite != true
            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
            onFavoriteClicked?.invoke(product)
        }
    }

    fun bind(recommendedItem: Item) {
        product = recommendedItem

        favoriteButton.visible()
        // A null isFavorite compares unequal to true, so it shows the unselected icon.
        favoriteButton.setImageResource(getFavoriteImage(product.isFavorite == true))
        favoriteButton.contentDescription =
            getMyFavoritesDescriptionText(
                product.isFavorite == true,
            )
        // The shimmer is restarted on each bind because a recycled holder may still show the
        // previous product's image. The loader is handed shimmerImage to end it once the image
        // arrives.
        shimmerImage.visible()
        shimmerImage.startShimmer()
        image.loadImageFromUrlWithShimmering(
            IMAGE_SERVER_DOMAIN + recommendedItem.imageURL,
            shimmerImage,
            imageRadius = imageCornerRadius,
        )
        // Set here rather than in init, so each bind replaces the listener and the menu gets the
        // current recommendedItem.
        image.debounceLongClick {
            itemView.context.showImageLongPressContextMenuRenneMex(
                product = recommendedItem,
            ) {
                bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                onFavoriteClicked?.invoke(product)
            }
        }
        tvProductName.setTextAsHtml(recommendedItem.productName)
        // Any other brand leaves price, rating and flag views as the previous binding left them.
        when (BrandManager.INSTANCE.currentBrand) {
            Brand.GAP -> updateUi(getProductPrice(), recommendedItem.rating)
            Brand.OldNavy -> updateONMarketingPriceUI(
                getProductPrice(),
                recommendedItem.marketingFlag,
            )

            Brand.Athleta -> updateATPriceRatingUI(recommendedItem.rating)
            else -> {}
        }
    }

    /**
     * Colors come from certonaATDerivationsMap using keys built for this carousel. Each color is
     * checked with isValidColor; a missing or invalid one is skipped or replaced by the price
     * view's current text color.
     */
    private fun updateATPriceRatingUI(rating: String) {
        val textKeyWord = TEXT
        val ratingKeyWord = RATING
        val priceRatingKeyWord = PRICE
        val textKey = generateKey(textKeyWord, certonaCarouselNumber)
        val ratingKey = generateKey(ratingKeyWord, certonaCarouselNumber)
        val priceRatingKey = generateKey(priceRatingKeyWord, certonaCarouselNumber)
        // Text appearances are applied before the colors below, because setTextAppearance can also
        // set a text color and would override them if run later.
        tvProductName.setTextAppearance(R.style.TextAppearance_CertonaCarousel_ProductTitle_Text_AT_New)
        tvProductPrice.setTextAppearance(R.style.TextAppearance_CertonaCarousel_ProductPrice_Text_AT_New)
        tvProductRatingCount.setTextAppearance(R.style.TextAppearance_CertonaCarousel_ProductRatingCount_Text_AT_New)
        val textColor = certonaATDerivationsMap[textKey]
        if (textColor != null && textColor.isValidColor()) {
            tvProductName.setTextColor(Color.parseColor(textColor))
        }
        val ratingColor = certonaATDerivationsMap[ratingKey]
        if (ratingColor != null && ratingColor.isValidColor()) {
            ratingBar.progressTintList =
                ColorStateList.valueOf(Color.parseColor(ratingColor))
        }
        if (textColor != null && textColor.isValidColor()) {
            tvProductRatingCount.setTextColor(Color.parseColor(textColor))
        }
        // Prices are compared as strings. For currentPrice "19.99" and originalPrice "29.99", the
        // text is "19.99 29.99". The span [0, 6) gets the derived price color. The span [6, 11)
        // gets the neutral color and a strikethrough.
        val priceString: SpannableString = if (product.currentPrice != product.originalPrice) {
            SpannableString("${product.currentPrice} ${product.originalPrice}").apply {
                setSpan(
                    ForegroundColorSpan(
                        parseDerivedColor(certonaATDerivationsMap[priceRatingKey]),
                    ),
                    0,
                    product.currentPrice.length + 1,
                    0,
                )
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(root.context, R.color.athleta_neutral_color),
                    ),
                    product.currentPrice.length + 1,
                    length,
                    0,
                )
                setSpan(
                    StrikethroughSpan(),
                    product.currentPrice.length + 1,
                    length,
                    0,
                )
            }
        } else {
            // When the prices match, only the single price is shown, in the same derived color as
            // the product name.
            SpannableString("$${product.currentPrice}").apply {
                setSpan(
                    ForegroundColorSpan(
                        parseDerivedColor(
                            certonaATDerivationsMap[textKey],
                        ),
                    ),
                    0,
                    length,
                    0,
                )
            }
        }
        updateUi(priceString, rating)
    }

    /**
     * Example: "19.99" and "29.99" give "$19.99 $29.99". Red spans [0, 6), which is "$19.99",
     * since the added "$" makes up for the length counting only the digits.
     */
    private fun getProductPrice(): SpannableString {
        // Sale price is highlighted, the original price after it is struck through
        return if (product.currentPrice != product.originalPrice) {
            SpannableString("$${product.currentPrice} $${product.originalPrice}").apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            tvProductPrice.context,
                            R.color.guardsman_red,
                        ),
                    ),
                    0,
                    product.currentPrice.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // Starting at length + 2 skips the leading "$" and the separating space, so the
                // strikethrough covers exactly "$29.99".
                setSpan(
                    StrikethroughSpan(),
                    product.currentPrice.length + 2,
                    length,
                    0,
                )
            }
        } else {
            SpannableString("$${product.currentPrice}")
        }
    }

    private fun getFavoriteImage(favorite: Boolean): Int {
        return if (favorite) R.drawable.ic_favorite_selected else R.drawable.ic_favorite_unselected
    }

    private fun getMyFavoritesDescriptionText(isProductFavorite: Boolean): String {
        return itemView.context.getString(
            if (isProductFavorite) {
                R.string.text_my_favorites_accessibility_added_to_favorites
            } else {
                R.string.text_my_favorites_accessibility_add_to_favorites
            },
        )
    }

    /**
     * With id "3" and TEXT, the key is the prefix followed by "3_text".
     */
    private fun generateKey(
        keyWord: String,
        id: String,
    ): String {
        return CERTONA_COMPONENT + id + keyWord
    }

    private fun parseDerivedColor(color: String?): Int {
        return if (color != null && color.isValidColor()) {
            Color.parseColor(color)
        } else {
            tvProductPrice.currentTextColor
        }
    }

    private fun updateONMarketingPriceUI(
        price: SpannableString,
        marketingFlag: String?,
    ) {
        // Bold is added on top of the view's current typeface. The rating views are never touched
        // on this path.
        tvProductPrice.setTypeface(tvProductPrice.typeface, Typeface.BOLD)
        tvProductPrice.setText(price, TextView.BufferType.SPANNABLE)
        tvProductPrice.visible()
        // With a null or empty flag the view is set to gone, so the row takes no space for it.
        if (!marketingFlag.isNullOrEmpty()) {
            tvProductMarketingFlag.text = marketingFlag.toCase(CaseType.SENTENCE)
            tvProductMarketingFlag.setTextAppearance(R.style.ProductList_Item_Description_ON)
            tvProductMarketingFlag.visible()
        } else {
            tvProductMarketingFlag.gone()
        }
    }

    /**
     * The text and rating are always set, and only their visibility depends on the display key. A
     * value other than the three constants leaves visibility as a previous bind left it.
     */
    private fun updateUi(price: SpannableString, rating: String) {
        tvProductPrice.setText(price, TextView.BufferType.SPANNABLE)
        // An empty or non-numeric rating is shown as zero stars.
        ratingBar.rating = rating.toFloatOrNull() ?: 0f
        tvProductRatingCount.text = "(${product.reviewCount})"
        // DISPLAY_RATING hides only the price and keeps both the stars and the review count.
        when (certonaPriceRatingDisplayKey) {
            DISPLAY_RATING_PRICE -> {
                tvProductPrice.visible()
                tvProductRatingCount.visible()
                ratingBar.visible()
            }

            DISPLAY_HIDE_RATING_PRICE -> {
                tvProductPrice.gone()
                tvProductRatingCount.gone()
                ratingBar.gone()
            }

            DISPLAY_RATING -> {
                tvProductPrice.gone()
                tvProductRatingCount.visible()
                ratingBar.visible()
            }
        }
    }
}
